/*
 * Stand-in for Google Play services' app index, which no registry serves. Started views stay on
 * the client until they are ended; each start and end is logged.
 */
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {

	public static final String APP_INDEX_API = "AppIndex.API";

	public static final class AppIndexApi {

		private static final String TAG = "AppIndex";

		/**
		 * Returns nothing; Play services returns a PendingResult.
		 */
		public static void start(GoogleApiClient client, Action action) {
			client.getStartedViews().add(action);
			Log.i(TAG, "start " + action + " (" + client.getStartedViews().size() + " started)");
		}

		public static void end(GoogleApiClient client, Action action) {
			client.getStartedViews().remove(action);
			Log.i(TAG, "end " + action + " (" + client.getStartedViews().size() + " started)");
		}
	}
}
