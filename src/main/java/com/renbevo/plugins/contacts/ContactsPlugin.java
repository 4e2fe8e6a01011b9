/*
 * Single instance in its own package, made on the first instance() call, with a log tag and all
 * base hooks inherited.
 */
package com.renbevo.plugins.contacts;

import com.renbevo.plugins.UnityPlugin;

public class ContactsPlugin extends UnityPlugin {

	private static ContactsPlugin instance;

	private ContactsPlugin() {
		super();
		TAG = "ContactsPlugin";
	}

	public static ContactsPlugin instance() {
		if(instance == null) {
			instance = new ContactsPlugin();
		}
		return instance;
	}
}
