/*
 * Lazily built single instance that sets TAG and inherits every UnityPlugin hook.
 */
package com.renbevo.plugins;

public class IntentPlugin extends UnityPlugin {

	private static IntentPlugin instance;

	private IntentPlugin() {
		super();
		TAG = "IntentPlugin";
	}

	public static IntentPlugin instance() {
		if(instance == null) {
			instance = new IntentPlugin();
		}
		return instance;
	}
}
