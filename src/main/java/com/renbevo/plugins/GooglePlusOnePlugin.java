/*
 * Creates its single instance on the first instance() call and changes nothing of UnityPlugin but
 * the log tag.
 */
package com.renbevo.plugins;

public class GooglePlusOnePlugin extends UnityPlugin {

	private static GooglePlusOnePlugin instance;

	private GooglePlusOnePlugin() {
		super();
		TAG = "GooglePlusOnePlugin";
	}

	public static GooglePlusOnePlugin instance() {
		if(instance == null) {
			instance = new GooglePlusOnePlugin();
		}
		return instance;
	}
}
