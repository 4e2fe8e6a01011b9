/*
 * Stand-in for Google Play services' app indexing action, which no registry serves: a view of
 * one screen, named by its title, web URL and app URI.
 */
package com.google.android.gms.appindexing;

import android.net.Uri;

import java.util.Objects;

public final class Action {

	public static final String TYPE_VIEW = "http://schema.org/ViewAction";

	final String type;
	final String name;
	final Uri webUrl;
	final Uri appUri;

	private Action(String type, String name, Uri webUrl, Uri appUri) {
		this.type = type;
		this.name = name;
		this.webUrl = webUrl;
		this.appUri = appUri;
	}

	public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
		return new Action(type, name, webUrl, appUri);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Action)) {
			return false;
		}
		Action action = (Action) other;
		return type.equals(action.type) && name.equals(action.name) && webUrl.equals(action.webUrl) && appUri.equals(action.appUri);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, name, webUrl, appUri);
	}

	@Override
	public String toString() {
		return name + " " + webUrl;
	}
}
