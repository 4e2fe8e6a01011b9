/*
 * Stand-in for the Helpshift support SDK, which no registry serves; its support service is not
 * rebuilt. It logs each push that it is handed.
 */
package com.helpshift;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class Helpshift {

	private static final String TAG = "Helpshift";

	public static void handlePush(Context context, Intent intent) {
		Log.i(TAG, "push handed to Helpshift: " + intent.getExtras());
	}
}
