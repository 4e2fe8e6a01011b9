/*
 * Robolectric tests for the account, app indexing and rate-prompt plugins, each starting the game
 * through GameLauncher so static plugin state begins fresh. Accounts are added to the shadow
 * AccountManager before launch. AppIndex and GoogleApiClient record their work as log lines, which
 * the indexing test counts. showRater returns the newest dialog, so a null means none has appeared
 * yet, and getting the same object back means no new dialog was shown.
 */
package com.renbevo.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirelor.slotspharoahs.slots.android.free.GameLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

	private static final String URL = "market://details?id=com.mirelor.slotspharoahs.slots.android.free";

	private static void addAccounts(String type, String... names) {
		for (String name : names) {
			shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, type));
		}
	}

	@Test
	public void launchFindsTheLastGoogleAccountEmail() throws Exception {
		// Three Google-type names, one of them not an email; the last email-shaped name is
		// expected, and the account of the other type is ignored.
		addAccounts("com.google", "first@example.com", "player", "last@example.com");
		addAccounts("com.example", "other@example.com");
		GameLauncher.launch();
		assertEquals("last@example.com", AccountInfoPlugin.instance().getEmail());
	}

	@Test
	public void accountNamesThatAreNotEmailsLeaveNoEmail() throws Exception {
		addAccounts("com.google", "player");
		GameLauncher.launch();
		// With no email-shaped Google account, the plugin reports an empty string rather than
		// null.
		assertEquals("", AccountInfoPlugin.instance().getEmail());
	}

	@Test
	public void startAndStopIndexTheGameAndItsMachines() throws Exception {
		ActivityController<?> game = GameLauncher.launch();
		List<ShadowLog.LogItem> started = ShadowLog.getLogsForTag("AppIndex");
		// Each start logs the client's list size after adding, so the first line reads "(1
		// started)" and the eighteenth reads "(18 started)": the game's own view plus 17 machine
		// views.
		assertEquals(18, started.size());
		assertEquals("start Pharaoh's Plunder http://play.vendor.example/app (1 started)", started.get(0).msg);
		assertTrue(started.get(17).msg.startsWith("start Pharaoh's Plunder - PreciousArtifacts http://play.vendor.example/?g="));
		assertTrue(started.get(17).msg.endsWith("(18 started)"));

		game.pause().stop();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppIndex");
		assertEquals(36, logs.size());
		// Index 18 is the first end line: the game's view is ended first, and removing it from 18
		// leaves 17 on the client.
		assertEquals("end Pharaoh's Plunder http://play.vendor.example/app (17 started)", logs.get(18).msg);
		// The last end removes the final machine view, so the count falls to 0; each end line
		// matches its start line with "end" in place of "start".
		assertEquals(started.get(17).msg.replaceFirst("start", "end").replace("(18 started)", "(0 started)"), logs.get(35).msg);
		assertEquals("disconnected", ShadowLog.getLogsForTag("GoogleApiClient").get(1).msg);
	}

	private static Dialog showRater(int days) {
		AppRaterPlugin.instance().show("Pharaoh's Plunder", URL, days, 2, 500, "GameObject");
		return ShadowDialog.getLatestDialog();
	}

	private static LinearLayout dialogContent(Dialog dialog) {
		// The content frame holds one LinearLayout whose children are, in order, the message text,
		// the rate button and "No, thanks".
		return (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static boolean dontShowAgain(Context context) {
		// Both dialog choices set this flag; the default of false means it was never written.
		return context.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false);
	}

	@Test
	public void ratePromptShowsOnTheSecondLaunchAndOpensTheStore() throws Exception {
		Activity activity = GameLauncher.launch().get();
		// With 0 days, the first call shows nothing and the second shows the prompt.
		assertNull(showRater(0));
		Dialog dialog = showRater(0);

		assertEquals("Rate Pharaoh's Plunder", shadowOf(dialog).getTitle().toString());
		LinearLayout content = dialogContent(dialog);
		assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("If you enjoy playing"));
		assertEquals("No, thanks", ((TextView) content.getChildAt(2)).getText().toString());
		// Child 1 is the rate button: clicking it sets dontshowagain and starts an ACTION_VIEW on
		// the store URL.
		content.getChildAt(1).performClick();
		assertTrue(dontShowAgain(activity));
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(URL, store.getDataString());

		// After the rate choice, a further call shows no new dialog, so the latest dialog is still
		// the same object.
		assertSame(dialog, showRater(0));
	}

	@Test
	public void ratePromptWaitsForTheDaysAndStopsAfterNoThanks() throws Exception {
		Activity activity = GameLauncher.launch().get();
		showRater(1);
		// With days set to 1, the second call still shows nothing; the third call, with 0 days,
		// shows the prompt.
		assertNull(showRater(1));

		Dialog dialog = showRater(0);
		// Child 2 is "No, thanks": it sets dontshowagain too, but starts no activity.
		dialogContent(dialog).getChildAt(2).performClick();
		assertTrue(dontShowAgain(activity));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertSame(dialog, showRater(0));
	}
}
