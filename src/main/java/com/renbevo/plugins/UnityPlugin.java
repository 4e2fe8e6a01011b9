package com.renbevo.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.unity3d.player.UnityPlayer;

/**
 * Base of every plugin: ActivityHelper hands each activity callback to it. The hooks do nothing
 * here; a plugin overrides the ones it needs.
 */
public class UnityPlugin {

	protected String TAG = "UnityPlugin";

	//This is Context of Unity activity
	protected Activity unityActivity;
	//Instance of the UnityPlayer
	protected UnityPlayer unityPlayer;

	/**
	 * Stores the activity and player for subclasses. An override must call super, or both stay
	 * null.
	 */
	public void onCreate(Activity unityActivity, UnityPlayer unityPlayer) {
		this.unityActivity = unityActivity;
		this.unityPlayer = unityPlayer;
	}

	public void onClick(View view) {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	/**
	 * The Unity activity, so dialogs can be built on it.
	 */
	protected Context getRootContext() {
		// Null until onCreate has run.
		return unityActivity;
	}

	/**
	 * True when the device runs the given API level or a later one.
	 */
	protected boolean allowedSDK(int sdkVersion) {
		// For example, on API 23 allowedSDK(21) is true and allowedSDK(26) is false.
		return Build.VERSION.SDK_INT >= sdkVersion;
	}
}
