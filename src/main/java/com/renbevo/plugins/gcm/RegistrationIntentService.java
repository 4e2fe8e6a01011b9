package com.renbevo.plugins.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.mirelor.slotspharoahs.slots.android.free.R;

public class RegistrationIntentService  extends IntentService {

	protected static String TAG = "RegistrationIntentService: ";
    private GoogleCloudMessaging gcm;

    public static final String REGISTRATION_COMPLETE = "Registration.registrationComplete";
    public static final String REGISTRATION_SUCCESS = "registration_success";
    public static final String TOKEN = "token";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

		String token = null;
		boolean success = false;

		try {

			// Any failure here, including a missing sender id or a network error from register, is
			// logged. A broadcast is still sent with success false and a null token.
			String senderId = getResources().getString(R.string.gcm_defaultSenderId);

			gcm = GoogleCloudMessaging.getInstance(getApplicationContext());

			// register blocks on the network, which is why it runs on the service worker thread
			// rather than the UI thread.
			token = gcm.register(senderId);

			Log.i(TAG, "GCM Registration Token " + senderId + " : received");

			success = true;
        } catch (Exception e) {
			Log.e(TAG, "GCM Registration failed", e);
        }

        // Notify listeners that registration is complete.
        Intent registrationComplete = new Intent(REGISTRATION_COMPLETE);
        registrationComplete.putExtra(REGISTRATION_SUCCESS, success);
        registrationComplete.putExtra(TOKEN, token);

        // Listeners must be registered at send time. A broadcast sent while no receiver is
        // registered is lost.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
