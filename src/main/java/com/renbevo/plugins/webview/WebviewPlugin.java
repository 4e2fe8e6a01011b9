/*
 * Kept as one static instance, made when first requested; its only difference from UnityPlugin is
 * the TAG it sets.
 */
package com.renbevo.plugins.webview;

import com.renbevo.plugins.UnityPlugin;

public class WebviewPlugin extends UnityPlugin {

	private static WebviewPlugin instance;

	private WebviewPlugin() {
		super();
		TAG = "WebviewPlugin";
	}

	public static WebviewPlugin instance() {
		if(instance == null) {
			instance = new WebviewPlugin();
		}
		return instance;
	}
}
