/*
 * Singleton with a private constructor, so other classes get it through instance(); it sets just
 * TAG.
 */
package com.renbevo.plugins;

public class LoadingDialogPlugin extends UnityPlugin {

	private static LoadingDialogPlugin instance;

	private LoadingDialogPlugin() {
		super();
		TAG = "LoadingDialogPlugin";
	}

	public static LoadingDialogPlugin instance() {
		if(instance == null) {
			instance = new LoadingDialogPlugin();
		}
		return instance;
	}
}
