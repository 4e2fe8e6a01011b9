/*
 * Stand-in for the Unity engine's player view: the engine is not rebuilt here. It is a plain,
 * empty view that the game activity shows as its content.
 */
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Context context) {
		super(context);
	}
}
