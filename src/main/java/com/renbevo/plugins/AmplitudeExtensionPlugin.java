/*
 * Lazily creates one instance and returns that same instance on later calls; its only change from
 * UnityPlugin is its log tag.
 */
package com.renbevo.plugins;

public class AmplitudeExtensionPlugin extends UnityPlugin {

	private static AmplitudeExtensionPlugin instance;

	private AmplitudeExtensionPlugin() {
		super();
		TAG = "AmplitudeExtensionPlugin";
	}

	public static AmplitudeExtensionPlugin instance() {
		if(instance == null) {
			instance = new AmplitudeExtensionPlugin();
		}
		return instance;
	}
}
