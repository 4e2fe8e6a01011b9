/*
 * Stand-in for Google Play services' API client: the served one works only with the Play services
 * app on a device. It logs connecting and disconnecting, and keeps the views started
 * on it.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

	private static final String TAG = "GoogleApiClient";

	private final List<Object> startedViews = new ArrayList<Object>();

	private GoogleApiClient() {
	}

	public void connect() {
		Log.i(TAG, "connected");
	}

	public void disconnect() {
		Log.i(TAG, "disconnected");
	}

	public List<Object> getStartedViews() {
		return startedViews;
	}

	public static final class Builder {

		public Builder(Context context) {
		}

		/**
		 * The api is ignored; Play services adds it.
		 */
		public Builder addApi(Object api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
