/*
 * Lazy singleton whose static field is named instance, the name GameLauncher looks up by
 * reflection; it only sets TAG.
 */
package com.renbevo.plugins;

public class GoogleAnalyticsPlugin extends UnityPlugin {

	private static GoogleAnalyticsPlugin instance;

	private GoogleAnalyticsPlugin() {
		super();
		TAG = "GoogleAnalyticsPlugin";
	}

	public static GoogleAnalyticsPlugin instance() {
		if(instance == null) {
			instance = new GoogleAnalyticsPlugin();
		}
		return instance;
	}
}
