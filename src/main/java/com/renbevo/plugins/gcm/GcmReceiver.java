package com.renbevo.plugins.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.helpshift.Helpshift;

/**
 * This {@code WakefulBroadcastReceiver} takes care of creating and managing a
 * partial wake lock for your app. It passes off the work of processing the GCM
 * message to an {@code IntentService}, while ensuring that the device does not
 * go back to sleep in the transition. The {@code IntentService} calls
 * {@code GcmReceiver.completeWakefulIntent()} when it is ready to release the
 * wake lock.
 */
public class GcmReceiver extends WakefulBroadcastReceiver {
    /**
     * Receives the GCM message and delegates handling to the
     * GcmMessageHandler.
     *
     * @param context
     *            the current application context
     * @param intent
     *            the Intent received with the GCM message
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    	// First check to see if this an Helpshift notification
    	Bundle extras = intent.getExtras();
    	// getExtras can return null for an intent without extras, which would throw here before
    	// the service is started.
    	String origin = extras.getString("origin");

    	if (origin != null && origin.equals("helpshift")) {
    		Helpshift.handlePush(context, intent);
    	}

    	// Explicitly specify that GcmMessageHandler will handle the intent.
    	ComponentName comp = new ComponentName(context.getPackageName(), GcmMessageHandler.class.getName());
    	// Helpshift pushes are forwarded to the handler too. It recognises the same origin value
    	// and skips them, but still releases the wake lock.
    	startWakefulService(context, intent.setComponent(comp));

    	// Set the result code such that the notification is shown even if the application is in foreground
    	setResultCode(Activity.RESULT_OK);
    }
}
