/*
 * Robolectric tests that start the game through GameLauncher, so ActivityHelper and the plugins it
 * lists begin fresh in each test. They check what launch and teardown leave behind: the
 * UnityPlayer as the first content view, a started RegistrationIntentService, GoogleApiClient log
 * lines, the stored language tag and ActivityHelper's log text.
 */
package com.mirelor.slotspharoahs.slots.android.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.renbevo.helpers.ActivityHelper;
import com.renbevo.plugins.gcm.RegistrationIntentService;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	/**
	 * JUnit builds a new test object for each test, so this captures the default before the test
	 * changes it, and restoreLocale puts it back.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	@Test
	public void launchShowsThePlayerAndHandsTheLifecycleToThePlugins() throws Exception {
		ActivityController<UnityPlayerActivity> game = GameLauncher.launch();
		Activity activity = game.get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
		// GoogleApiClient logs under this tag only in connect and disconnect, so one line here
		// means one connect; after teardown, index 1 must be the disconnect.
		assertEquals(1, ShadowLog.getLogsForTag("GoogleApiClient").size());

		game.pause().stop().destroy();
		assertEquals("disconnected", ShadowLog.getLogsForTag("GoogleApiClient").get(1).msg);
	}

	@Test
	public void launchStoresTheLanguageTag() throws Exception {
		Locale.setDefault(Locale.US);
		Activity activity = GameLauncher.launch().get();
		String packageName = activity.getPackageName();
		assertEquals("en-US", activity.getSharedPreferences(packageName, Activity.MODE_PRIVATE).getString("i18n", null));

		Locale.setDefault(new Locale("en"));
		// The second launch builds a new activity, but it writes to the same package-named
		// preferences, so the first activity reads the new "en" value.
		GameLauncher.launch();
		assertEquals("en", activity.getSharedPreferences(packageName, Activity.MODE_PRIVATE).getString("i18n", null));
	}

	@Test
	public void scriptsClickAndReadTheLog() throws Exception {
		Activity activity = GameLauncher.launch().get();
		ActivityHelper.instance().onClick(activity.findViewById(android.R.id.content));
		assertEquals("TODO-implement more reliable escaping", ActivityHelper.instance().getGitHubLog());
	}
}
