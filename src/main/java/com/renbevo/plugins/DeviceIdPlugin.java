/*
 * One shared instance, made on first request, that differs from UnityPlugin only by its log tag.
 */
package com.renbevo.plugins;

public class DeviceIdPlugin extends UnityPlugin {

	private static DeviceIdPlugin instance;

	private DeviceIdPlugin() {
		super();
		TAG = "DeviceIdPlugin";
	}

	public static DeviceIdPlugin instance() {
		if(instance == null) {
			instance = new DeviceIdPlugin();
		}
		return instance;
	}
}
