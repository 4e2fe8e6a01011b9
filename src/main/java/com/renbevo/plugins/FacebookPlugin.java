/*
 * Holds one instance, created on the first call to instance(), with its own TAG and no overridden
 * hooks.
 */
package com.renbevo.plugins;

public class FacebookPlugin extends UnityPlugin {

	private static FacebookPlugin instance;

	private FacebookPlugin() {
		super();
		TAG = "FacebookPlugin";
	}

	public static FacebookPlugin instance() {
		if(instance == null) {
			instance = new FacebookPlugin();
		}
		return instance;
	}
}
