/*
 * Returns one instance, made when instance() first finds the static field null; the constructor
 * only names the log tag.
 */
package com.renbevo.plugins;

public class LocalNotificationsPlugin extends UnityPlugin {

	private static LocalNotificationsPlugin instance;

	private LocalNotificationsPlugin() {
		super();
		TAG = "LocalNotificationsPlugin";
	}

	public static LocalNotificationsPlugin instance() {
		if(instance == null) {
			instance = new LocalNotificationsPlugin();
		}
		return instance;
	}
}
