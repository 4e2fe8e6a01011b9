/*
 * Turns each GCM intent that GcmReceiver hands over into a system notification, on the service's
 * worker thread. The notification opens the Unity activity when tapped. onHandleIntent checks the
 * message type and passes data messages to onMessageReceived. onMessageReceived skips messages
 * whose origin is "helpshift", because GcmReceiver already gave those to Helpshift. After the type
 * check, the receiver's wake lock is released whatever the type was.
 */
package com.renbevo.plugins.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.mirelor.slotspharoahs.slots.android.free.R;

public class GcmMessageHandler extends IntentService {

	protected static String TAG = "EV: GcmMessageHandler";

	public GcmMessageHandler() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		Bundle extras = intent.getExtras();

		Log.i(TAG, "Message received GcmMessageHandler");

		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);

		// Only plain data messages lead to a notification. Other message types are ignored but
		// still fall through to the wake-lock release.
		if (messageType.equals("gcm")) {
			onMessageReceived(extras);
		}

		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmReceiver.completeWakefulIntent(intent);
	}

	private void onMessageReceived(Bundle extras) {

		String origin = extras.getString("origin");

		if (origin != null && origin.equals("helpshift")) {
			// Do nothing, as the message will be handled by Helpshift
		} else {
			// build and show the notification on the device
			String title = extras.getString("title", null);
			String message = extras.getString("message", null);
			String gameData = extras.getString("gameData", null);

			// random id in [4000, 4450) so notifications do not replace each other
			int notificationID = (int) (Math.random() * 450 + 4000);

			// Without a title in the payload, the app's name resource is shown, so the title set
			// later is never empty.
			if (title == null) {
				title = getResources().getString(R.string.game_name);
			}

			try {

				// The activity class is looked up by name under the app's package. If no such
				// class exists, the catch below logs it and nothing is shown.
				Intent notificationIntent = new Intent(this, Class.forName(getPackageName() + ".UnityPlayerNativeActivity"));
				if (gameData != null) {
					notificationIntent.putExtra("gameData", gameData);
				}
				// If the activity is already in the task, activities above it are cleared so that
				// it receives the intent.
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// The random id is used as the request code, so different notifications get
				// separate pending intents and their gameData extras are not merged. FLAG_ONE_SHOT
				// lets each one fire only once.
				PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, notificationID, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
				int notificationIconBackground = getResources().getColor(R.color.notification_icon_background);
				Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

				NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.android_notification_icon)
					.setLargeIcon(bitmap)
					.setColor(notificationIconBackground)
					.setContentText(message)
					.setAutoCancel(true)
					.setSound(defaultSoundUri)
					.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);

					if (title != null) {
						mBuilder.setContentTitle(title);
					}

				mBuilder.setContentIntent(notificationPendingIntent);

				NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
				// A repeated random id replaces the earlier notification with the same id instead
				// of adding a new one.
				mNotificationManager.notify(notificationID, mBuilder.build());

			} catch (Exception ex) {
				// Any failure while building or posting the notification is only logged, and that
				// message is dropped.
				Log.w(TAG, "Exception found " + ex.toString() + " :: " + ex.getStackTrace());
			}
		}
	}
}
