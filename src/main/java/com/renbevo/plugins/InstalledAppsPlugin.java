/*
 * The first instance() call builds the object and later calls return it; only TAG differs from
 * UnityPlugin.
 */
package com.renbevo.plugins;

public class InstalledAppsPlugin extends UnityPlugin {

	private static InstalledAppsPlugin instance;

	private InstalledAppsPlugin() {
		super();
		TAG = "InstalledAppsPlugin";
	}

	public static InstalledAppsPlugin instance() {
		if(instance == null) {
			instance = new InstalledAppsPlugin();
		}
		return instance;
	}
}
