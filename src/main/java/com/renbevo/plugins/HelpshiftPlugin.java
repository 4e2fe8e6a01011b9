/*
 * One lazily created instance with its own log tag; the base hooks are kept as they are.
 */
package com.renbevo.plugins;

public class HelpshiftPlugin extends UnityPlugin {

	private static HelpshiftPlugin instance;

	private HelpshiftPlugin() {
		super();
		TAG = "HelpshiftPlugin";
	}

	public static HelpshiftPlugin instance() {
		if(instance == null) {
			instance = new HelpshiftPlugin();
		}
		return instance;
	}
}
