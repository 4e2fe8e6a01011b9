/*
 * A singleton made on the first instance() call; it sets its log tag and overrides no UnityPlugin
 * hook.
 */
package com.renbevo.plugins;

public class DeeplinkPlugin extends UnityPlugin {

	private static DeeplinkPlugin instance;

	private DeeplinkPlugin() {
		super();
		TAG = "DeeplinkPlugin";
	}

	public static DeeplinkPlugin instance() {
		if(instance == null) {
			instance = new DeeplinkPlugin();
		}
		return instance;
	}
}
