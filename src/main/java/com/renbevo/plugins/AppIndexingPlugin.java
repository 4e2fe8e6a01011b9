/*
 * Singleton plugin that reports app-indexing view actions through a GoogleApiClient built in
 * onCreate. onStart connects the client and starts one view action for the app itself, plus one
 * per slot machine that pairs machineTitles[i] with machineWebUrls[i]. onStop rebuilds the same
 * actions, ends each one, then disconnects the client. onCreate must come before onStart and
 * onStop, because both use mClient, which is null until onCreate runs.
 */
package com.renbevo.plugins;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.unity3d.player.UnityPlayer;

public class AppIndexingPlugin extends UnityPlugin {
    private static AppIndexingPlugin instance;

    private GoogleApiClient mClient;

    /**
     * Every action, whether for the app or a machine, uses this same app URI; only the title and
     * web URL differ.
     */
    static final Uri APP_URI = Uri.parse("android-app://com.mirelor.slotspharoahs.slots.android.free/superlucky/play.vendor.example");
    static final Uri WEB_URL = Uri.parse("http://play.vendor.example/app");

    private String title = "Pharaoh's Plunder";

    /**
     * Index-aligned with machineWebUrls, and both arrays hold seventeen entries. The loops are
     * bounded by this array's length and read the URL at the same index, so adding a title without
     * a URL throws ArrayIndexOutOfBoundsException.
     */
    private String[] machineTitles = {
        "Pharaoh's Plunder - EyeOfRa",
        "Pharaoh's Plunder - WingsOfIsis",
        "Pharaoh's Plunder - RiddleOfTheSphinx",
        "Pharaoh's Plunder - MysteriesOfDuat",
        "Pharaoh's Plunder - SecretsOfTheCanopic",
        "Pharaoh's Plunder - PharaohsRevenge",
        "Pharaoh's Plunder - OpenerOfTheWays",
        "Pharaoh's Plunder - WatersOfLife",
        "Pharaoh's Plunder - MysticalHieroglyphs",
        "Pharaoh's Plunder - GiftsOfTheGods",
        "Pharaoh's Plunder - LadiesOfHeaven",
        "Pharaoh's Plunder - BastetsGames",
        "Pharaoh's Plunder - CelestialBeings",
        "Pharaoh's Plunder - ChariotsWheel",
        "Pharaoh's Plunder - MummysCurse",
        "Pharaoh's Plunder - AnkhsMagic",
        "Pharaoh's Plunder - PreciousArtifacts"
    };

    /**
     * Entries are parsed with Uri.parse on every start and stop rather than cached.
     */
    private String[] machineWebUrls = {
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRXllT2ZSYSJ9",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiV2luZ3NPZklzaXMifQ%3d%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUmlkZGxlT2ZUaGVTcGhpbngifQ%3d%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTXlzdGVyaWVzT2ZEdWF0In0%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU2VjcmV0c09mVGhlQ2Fub3BpYyJ9",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUGhhcmFvaHNSZXZlbmdlIn0%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiT3BlbmVyT2ZUaGVXYXlzIn0%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiV2F0ZXJzT2ZMaWZlIn0%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTXlzdGljYWxIaWVyb2dseXBocyJ9",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiR2lmdHNPZlRoZUdvZHMifQ%3d%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTGFkaWVzT2ZIZWF2ZW4ifQ%3d%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQmFzdGV0c0dhbWVzIn0%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQ2VsZXN0aWFsQmVpbmdzIn0%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQ2hhcmlvdHNXaGVlbCJ9",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTXVtbXlzQ3Vyc2UifQ%3d%3d",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQW5raHNNYWdpYyJ9",
        "http://play.vendor.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUHJlY2lvdXNBcnRpZmFjdHMifQ%3d%3d"
    };
    

    //Singleton
    private AppIndexingPlugin() {
        // Private constructor, so the single shared instance comes only from instance().
        super();
        TAG = "AppIndexingPlugin";
    }
    
    public static AppIndexingPlugin instance() {
		if(instance == null) {
			instance = new AppIndexingPlugin();
		}
		return instance;
	}

    @Override
    public void onCreate(Activity unityActivity, UnityPlayer unityPlayer) {
        super.onCreate(unityActivity, unityPlayer);
        // Built from the application context rather than the activity, with App Indexing as its
        // only API; it is not connected until onStart.
        mClient = new GoogleApiClient.Builder(unityActivity.getApplicationContext()).addApi(AppIndex.APP_INDEX_API).build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The start calls below are issued to the client straight after connect is requested.
        mClient.connect();
        Action viewAction = Action.newAction(Action.TYPE_VIEW, title, WEB_URL, APP_URI);

        AppIndex.AppIndexApi.start(mClient, viewAction);

        for (int i = 0; i < machineTitles.length; i++) {
            // For i = 0 this starts a view of machineTitles[0] with machineWebUrls[0]; the same
            // pairing repeats for all seventeen machines.
            Action machineViewAction = Action.newAction(Action.TYPE_VIEW, machineTitles[i], Uri.parse(machineWebUrls[i]), APP_URI);
            AppIndex.AppIndexApi.start(mClient, machineViewAction);
        }
    }

    @Override
    public void onStop() {
        // A fresh Action with the same type, title and URLs is built to end the view begun in
        // onStart.
        Action viewAction = Action.newAction(Action.TYPE_VIEW, title, WEB_URL, APP_URI);

        AppIndex.AppIndexApi.end(mClient, viewAction);

        // Ends each machine view before the disconnect below, because every end call goes through
        // mClient.
        for (int i = 0; i < machineTitles.length; i++) {
            Action machineViewAction = Action.newAction(Action.TYPE_VIEW, machineTitles[i], Uri.parse(machineWebUrls[i]), APP_URI);
            AppIndex.AppIndexApi.end(mClient, machineViewAction);
        }

        // Call disconnect.
        mClient.disconnect();
        // The base onStop runs last, after the client has been disconnected.
        super.onStop();
    }
}
