/*
 * Exposes GCM registration to Unity as a single shared plugin. onCreate starts
 * RegistrationIntentService and prepares a receiver for the service's completion broadcast.
 * onResume and onPause register and unregister that receiver, so a result is captured only while
 * it is registered. The receiver stores the token only on success. getRegistrationToken returns
 * whatever has been stored.
 */
package com.renbevo.plugins.gcm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.renbevo.plugins.UnityPlugin;
import com.unity3d.player.UnityPlayer;

public class RemoteNotificationPlugin extends UnityPlugin {

    private static RemoteNotificationPlugin instance;

	private BroadcastReceiver mRegistrationBroadcastReceiver;

	/**
	 * Stays "" until a successful broadcast arrives. A failed registration leaves the previous
	 * value in place.
	 */
	private String token = "";

    private RemoteNotificationPlugin(){
		TAG = "[ RemoteNotificationPlugin ]";
    }

    @Override
    public void onCreate(Activity unityActivity, UnityPlayer unityPlayer) {
        super.onCreate(unityActivity, unityPlayer);

		// Receiver waiting for a message from the service that registration with GCM is complete.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {

				boolean success = intent.getBooleanExtra(RegistrationIntentService.REGISTRATION_SUCCESS, false);

				if (success) {
					token = intent.getStringExtra(RegistrationIntentService.TOKEN);
				}
			}
        };

        Intent intent = new Intent(unityActivity, RegistrationIntentService.class);

            this.unityActivity.startService(intent);
    }

    @Override
	public void onResume() {
		// LocalBroadcastManager delivers only to receivers registered at send time, so a result
		// sent while paused is lost.
		LocalBroadcastManager.getInstance(unityActivity).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter(RegistrationIntentService.REGISTRATION_COMPLETE));
    }

    @Override
    public void onPause() {
		LocalBroadcastManager.getInstance(unityActivity).unregisterReceiver(mRegistrationBroadcastReceiver);
    }

		public String getRegistrationToken() {

			return token;
		}

    /**
     * Created on the first call. The private constructor makes this the only way to get the
     * plugin.
     */
    public static RemoteNotificationPlugin instance(){
        if(instance == null){
            instance = new RemoteNotificationPlugin();
        }
        return instance;
    }

}
