package com.mirelor.slotspharoahs.slots.android.free;

import com.renbevo.helpers.ActivityHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Launches the game as Android does. Robolectric keeps static fields from one test to the next,
 * so ActivityHelper and its plugins are made anew first, as in a new app process.
 */
public final class GameLauncher {

	public static ActivityController<UnityPlayerActivity> launch() throws Exception {
		Field helper = ActivityHelper.class.getDeclaredField("instance");
		helper.setAccessible(true);
		if (helper.get(null) != null) {
			Field plugins = ActivityHelper.class.getDeclaredField("plugins");
			plugins.setAccessible(true);
			// Each listed plugin must declare a static field named instance, or getDeclaredField
			// throws NoSuchFieldException.
			for (Object plugin : (List<?>) plugins.get(helper.get(null))) {
				Field instance = plugin.getClass().getDeclaredField("instance");
				instance.setAccessible(true);
				instance.set(null, null);
			}
			// Cleared last, because the plugin list is read through the helper.
			helper.set(null, null);
		}
		return Robolectric.buildActivity(UnityPlayerActivity.class).setup();
	}
}
