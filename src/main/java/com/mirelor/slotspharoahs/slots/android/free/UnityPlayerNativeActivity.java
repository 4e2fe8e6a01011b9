/*
 * Hosts the game: onCreate builds a UnityPlayer view, makes it the whole content of the screen and
 * hands the activity and player to the ActivityHelper singleton. Each later lifecycle, result,
 * new-intent and permission callback runs the framework's version first and then forwards the same
 * arguments to ActivityHelper. onDestroy is the one exception: it forwards before calling super.
 */
package com.mirelor.slotspharoahs.slots.android.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renbevo.helpers.ActivityHelper;
import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: shows the UnityPlayer view and hands every activity callback to
 * ActivityHelper, which fans it out to the plugins.
 */
public class UnityPlayerNativeActivity extends Activity {

	/**
	 * Created in onCreate, so it is null before that callback runs.
	 */
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// onCreate is the first callback the activity receives, so this init reaches
		// ActivityHelper before any of the forwarded callbacks below.
		ActivityHelper.instance().init(this, mUnityPlayer);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityHelper.instance().onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityHelper.instance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityHelper.instance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHelper.instance().onStop();
	}

	@Override
	protected void onDestroy() {
		// The helper is told before the framework tears the activity down; every other callback
		// here calls super first.
		ActivityHelper.instance().onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityHelper.instance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ActivityHelper.instance().onNewIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		ActivityHelper.instance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
