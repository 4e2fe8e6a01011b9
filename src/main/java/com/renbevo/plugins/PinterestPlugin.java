/*
 * A lazily made singleton plugin that keeps every UnityPlugin hook and only gives itself a log
 * tag.
 */
package com.renbevo.plugins;

public class PinterestPlugin extends UnityPlugin {

	private static PinterestPlugin instance;

	private PinterestPlugin() {
		super();
		TAG = "PinterestPlugin";
	}

	public static PinterestPlugin instance() {
		if(instance == null) {
			instance = new PinterestPlugin();
		}
		return instance;
	}
}
