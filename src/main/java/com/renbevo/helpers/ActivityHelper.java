/*
 * Lazily created singleton that forwards Android activity callbacks to a fixed list of plugin
 * singletons. The constructor registers twenty plugins in a set order, and each forwarding method
 * walks that list in the same order, so earlier plugins see each event first. init is meant to run
 * before the other callbacks: it stores the activity, saves the current locale tag in the
 * package's private preferences, then calls each plugin's onCreate. Some plugins, such as
 * AppIndexingPlugin, build state in onCreate that their later callbacks use. A plugin added
 * through addPlugin after init joins the end of the list and never gets onCreate.
 */
package com.renbevo.helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.renbevo.plugins.AccountInfoPlugin;
import com.renbevo.plugins.AdIdPlugin;
import com.renbevo.plugins.AmplitudeExtensionPlugin;
import com.renbevo.plugins.AppIndexingPlugin;
import com.renbevo.plugins.AppRaterPlugin;
import com.renbevo.plugins.DeeplinkPlugin;
import com.renbevo.plugins.DeviceIdPlugin;
import com.renbevo.plugins.DeviceProperties;
import com.renbevo.plugins.FacebookPlugin;
import com.renbevo.plugins.GoogleAnalyticsPlugin;
import com.renbevo.plugins.GooglePlusOnePlugin;
import com.renbevo.plugins.HelpshiftPlugin;
import com.renbevo.plugins.InstalledAppsPlugin;
import com.renbevo.plugins.IntentPlugin;
import com.renbevo.plugins.LoadingDialogPlugin;
import com.renbevo.plugins.LocalNotificationsPlugin;
import com.renbevo.plugins.PinterestPlugin;
import com.renbevo.plugins.UnityPlugin;
import com.renbevo.plugins.contacts.ContactsPlugin;
import com.renbevo.plugins.gcm.RemoteNotificationPlugin;
import com.renbevo.plugins.webview.WebviewPlugin;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityHelper {
	
	public static String TAG = "ActivityHelper";
	
	private static ActivityHelper instance;
	private String gameObjectName = "GAME_OBJECT_NAME";
	private String githubLog = "TODO-implement more reliable escaping";
	
	//This is Context of Unity activity
	private Activity unityActivity;
	//Instance of the UnityPlayer
	private UnityPlayer unityPlayer;
	//The list of objects that will manage current android plugins
	private ArrayList<UnityPlugin> plugins;
	
	/**
	 * Registration order here is the dispatch order for every callback below, so reordering these
	 * lines changes which plugin handles an event first.
	 */
	private ActivityHelper() {
		plugins = new ArrayList<UnityPlugin>();
		addPlugin(PinterestPlugin.instance());
		addPlugin(LocalNotificationsPlugin.instance());
        addPlugin(LoadingDialogPlugin.instance());
        addPlugin(IntentPlugin.instance());
        addPlugin(InstalledAppsPlugin.instance());
        addPlugin(HelpshiftPlugin.instance());
        addPlugin(GooglePlusOnePlugin.instance());
        addPlugin(RemoteNotificationPlugin.instance());
		addPlugin(GoogleAnalyticsPlugin.instance());
		addPlugin(DeviceProperties.instance());
		addPlugin(AccountInfoPlugin.instance());
		addPlugin(AdIdPlugin.instance());
		addPlugin(DeviceIdPlugin.instance());
		addPlugin(DeeplinkPlugin.instance());
		addPlugin(ContactsPlugin.instance());
		addPlugin(AppRaterPlugin.instance());
		addPlugin(AppIndexingPlugin.instance());
		addPlugin(AmplitudeExtensionPlugin.instance());
		addPlugin(WebviewPlugin.instance());
		addPlugin(FacebookPlugin.instance());
	}
	
	public static ActivityHelper instance() {
		if(instance == null) {
			instance = new ActivityHelper();
		}
		return instance;
	}
	
	public void init(Activity activity, UnityPlayer player) {
		unityActivity = activity;

		// Builds a tag such as "en-US" from language and country; when the country is empty, as
		// with a bare "en" locale, the tag stays "en".
		String i18n = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();
		if(!"".equals(country)) {
			i18n += "-" + country;
		}
		SharedPreferences settings = unityActivity.getSharedPreferences(unityActivity.getPackageName(), Activity.MODE_PRIVATE);
		// The stored tag is rewritten only when it differs, which avoids a write on unchanged
		// launches. The one-space default makes a missing key count as different.
		String storedI18n = settings.getString("i18n", " ");
		if(!i18n.equals(storedI18n)) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("i18n", i18n);
			// commit writes synchronously, so the new tag is saved before any plugin's onCreate
			// runs below.
			editor.commit();
		}

		// Each plugin receives the activity and player here and sets up the state its other
		// callbacks rely on.
		for (UnityPlugin plugin : plugins) {
			plugin.onCreate(unityActivity, player);
		}
	}
	
	public void onClick(View view) {
		for (UnityPlugin plugin : plugins) {
			plugin.onClick(view);
		}
	}
	
	public void onDestroy() {
		for (UnityPlugin plugin : plugins) {
			plugin.onDestroy();
		}
	}

	public void onPause() {
		for (UnityPlugin plugin : plugins) {
			plugin.onPause();
		}
	}

	public void onResume() {
		for (UnityPlugin plugin : plugins) {
			plugin.onResume();
		}
	}

	public void onStart() {
		for (UnityPlugin plugin : plugins) {
			plugin.onStart();
		}
	}

	public void onStop() {
		for (UnityPlugin plugin : plugins) {
			plugin.onStop();
		}
	}

	/**
	 * Every plugin is offered every result, whatever the requestCode, so request codes must not
	 * clash between plugins.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (UnityPlugin plugin : plugins) {
			plugin.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onNewIntent(Intent intent) {
		for (UnityPlugin plugin : plugins) {
			plugin.onNewIntent(intent);
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, "onRequestPermissionsResult");
		for (UnityPlugin plugin : plugins) {
			plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Appends to the end of the dispatch list without a duplicate check, so a plugin added twice
	 * receives each callback twice.
	 */
	public void addPlugin(UnityPlugin plugin) {
		plugins.add(plugin);
	}
	
	
	public String getGitHubLog() {
		return githubLog;
	}
	
}
