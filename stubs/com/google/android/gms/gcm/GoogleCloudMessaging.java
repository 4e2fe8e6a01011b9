/*
 * Stand-in for Google Play services' cloud messaging client, which no registry serves. It
 * registers without a push service: the token is made from the sender ids and the app's package.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;

public class GoogleCloudMessaging {

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		// Makes a new client on each call; Play services shares one.
		return new GoogleCloudMessaging(context);
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds.length == 0 || TextUtils.isEmpty(TextUtils.join("", senderIds))) {
			throw new IOException("MISSING_SENDER");
		}
		return context.getPackageName() + ":" + TextUtils.join(",", senderIds);
	}

	/**
	 * The received intent's message_type extra; a plain message carries none and is "gcm".
	 */
	public String getMessageType(Intent intent) {
		String messageType = intent.getStringExtra("message_type");
		return messageType == null ? "gcm" : messageType;
	}
}
