/*
 * Robolectric tests for push. The registration test runs RegistrationIntentService by hand and
 * checks that the token reaches RemoteNotificationPlugin. receive sends a RECEIVE broadcast and
 * idles the main looper so the receiver runs. It then runs the GcmMessageHandler service that the
 * receiver started and returns every notification posted so far. The wake lock is held between the
 * receiver and the handler and is released once the handler finishes.
 */
package com.renbevo.plugins.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.mirelor.slotspharoahs.slots.android.free.GameLauncher;
import com.mirelor.slotspharoahs.slots.android.free.R;
import com.mirelor.slotspharoahs.slots.android.free.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void registrationTokenReachesThePlugin() throws Exception {
		Intent started = shadowOf(GameLauncher.launch().get()).getNextStartedService();
		// Before the service has run, the token is an empty string rather than null.
		assertEquals("", RemoteNotificationPlugin.instance().getRegistrationToken());

		RegistrationIntentService service = Robolectric.buildService(RegistrationIntentService.class, started).create().get();
		service.onHandleIntent(started);
		// The token is read only after the main looper has been idled, so anything the service
		// posted there has run.
		shadowOf(Looper.getMainLooper()).idle();

		String token = RemoteNotificationPlugin.instance().getRegistrationToken();
		// GoogleCloudMessaging.register joins the package name, ":" and the comma-joined sender
		// ids, so with one sender id the token is the package name, a colon and that id.
		assertTrue(token.startsWith(app.getPackageName()));
		assertTrue(token.endsWith(app.getString(R.string.gcm_defaultSenderId)));
	}

	/** Sends the push as the push service does and runs the handler that the receiver starts. */
	private List<Notification> receive(Intent push) {
		// setAction changes and returns the same intent, so the caller's intent now carries the
		// RECEIVE action.
		app.sendBroadcast(push.setAction("com.google.android.c2dm.intent.RECEIVE"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent handed = shadowOf(app).getNextStartedService();
		assertEquals(GcmMessageHandler.class.getName(), handed.getComponent().getClassName());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		GcmMessageHandler handler = Robolectric.buildService(GcmMessageHandler.class, handed).create().get();
		handler.onHandleIntent(handed);
		// The handler must release the wake lock that the receiver took before handing the intent
		// over.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// This list keeps every notification posted in the test, so counts build up across several
		// receive calls.
		return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
	}

	@Test
	public void pushBecomesANotificationThatOpensTheGame() {
		List<Notification> shown = receive(new Intent().putExtra("title", "Bonus").putExtra("message", "Free spins await").putExtra("gameData", "{\"spins\":5}"));

		assertEquals(1, shown.size());
		Notification notification = shown.get(0);
		assertEquals("Bonus", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Free spins await", notification.extras.getString(Notification.EXTRA_TEXT));
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(UnityPlayerNativeActivity.class.getName(), opens.getComponent().getClassName());
		// The gameData extra is passed unchanged to the intent that opens the activity.
		assertEquals("{\"spins\":5}", opens.getStringExtra("gameData"));
	}

	@Test
	public void untitledPushesTakeTheGameNameWhileHelpshiftAndOtherTypesPostNothing() {
		List<Notification> shown = receive(new Intent().putExtra("message", "Come back"));
		// With no title extra, the notification takes the game_name string as its title.
		assertEquals(app.getString(R.string.game_name), shown.get(0).extras.getString(Notification.EXTRA_TITLE));

		// The size stays 1 because the list still holds only the first notification: the helpshift
		// push posts none and is handed to Helpshift, which logs it once.
		assertEquals(1, receive(new Intent().putExtra("origin", "helpshift").putExtra("message", "Reply")).size());
		assertEquals(1, ShadowLog.getLogsForTag("Helpshift").size());
		// getMessageType returns the message_type extra, here "deleted_messages" instead of the
		// default "gcm", and such a push posts nothing either.
		assertEquals(1, receive(new Intent().putExtra("message_type", "deleted_messages")).size());
	}
}
