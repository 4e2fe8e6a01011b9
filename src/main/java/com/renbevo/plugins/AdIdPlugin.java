/*
 * Keeps one lazily made instance with its log tag set; every UnityPlugin hook is inherited
 * unchanged.
 */
package com.renbevo.plugins;

public class AdIdPlugin extends UnityPlugin {

	private static AdIdPlugin instance;

	private AdIdPlugin() {
		super();
		TAG = "AdIdPlugin";
	}

	public static AdIdPlugin instance() {
		if(instance == null) {
			instance = new AdIdPlugin();
		}
		return instance;
	}
}
