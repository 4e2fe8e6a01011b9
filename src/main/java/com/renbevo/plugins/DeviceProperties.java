/*
 * Singleton UnityPlugin made lazily by instance(); only its TAG is set, and all hooks stay
 * inherited.
 */
package com.renbevo.plugins;

public class DeviceProperties extends UnityPlugin {

	private static DeviceProperties instance;

	private DeviceProperties() {
		super();
		TAG = "DeviceProperties";
	}

	public static DeviceProperties instance() {
		if(instance == null) {
			instance = new DeviceProperties();
		}
		return instance;
	}
}
