/*
 * Singleton plugin that decides, on each show call, whether to display a rate-this-app dialog,
 * keeping the launch count and the user's choice in the "apprater" preferences. onCreate must run
 * first, since show reads those preferences through the context saved there. show copies its
 * arguments into fields, raises the launch count, records the first-launch time, and opens the
 * dialog once both the launch and the day thresholds are met. The dialog is built on the UI
 * thread, and either of its buttons sets dontshowagain, so later show calls return early.
 */
package com.renbevo.plugins;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirelor.slotspharoahs.slots.android.free.R;
import com.unity3d.player.UnityPlayer;

public class AppRaterPlugin extends UnityPlugin {
	
	private static AppRaterPlugin instance;
	private String APP_URL = "lol";	
	private int DAYS_UNTIL_PROMPT = 1;	
	private int LAUNCHES_UNTIL_PROMPT = 2;
	private int CREDITS_TO_AWARD = 500;
	private Context theContext;
	private String GAME_OBJECT_NAME;
	/**
	 * This static TAG hides the base-class TAG, so this class's Log calls use "AppRater" while the
	 * base field keeps its own value.
	 */
	protected static String TAG = "AppRater";
	/**
	 * Empty constructor; the implicit super() still runs, and setup waits for onCreate.
	 */
	private AppRaterPlugin() {
	
	}
	
	public static AppRaterPlugin instance() {
		if(instance == null) {
			instance = new AppRaterPlugin();
		}
		return instance;
	}
	
	@Override
	public void onCreate(Activity unityActivity, UnityPlayer unityPlayer) {
		super.onCreate(unityActivity, unityPlayer);
		// Saves the root context that show needs for its preferences, which is why show depends on
		// onCreate having run.
		instance.setTheContext(getRootContext());
	}
	
	/**
	 * APP_URL is a field read only when the rate button is clicked, so a later show call made
	 * before the click changes where that button leads.
	 */
	public void show(final String app_name, 
					 final String app_url, 
					 final int daysUntilPrompt, 
					 final int launchesUntilPrompt, 
					 final int creditsToAward,
					 final String gameObjectName) {
		APP_URL = app_url;
		DAYS_UNTIL_PROMPT = daysUntilPrompt;
		LAUNCHES_UNTIL_PROMPT = launchesUntilPrompt;
		CREDITS_TO_AWARD = creditsToAward;	
		GAME_OBJECT_NAME = gameObjectName;
		Log.i(TAG, "show "+ app_name+" "+app_url+" daysUntilPrompt "+daysUntilPrompt+" launchesUntilPrompt "
			+launchesUntilPrompt+" creditsToAward "+creditsToAward
		);
		final SharedPreferences prefs = theContext.getSharedPreferences("apprater", Context.MODE_PRIVATE); 
		// Once either dialog button has set this flag, show returns here without counting the
		// launch.
		if ( prefs.getBoolean("dontshowagain", false) ) {			
			return ;
		}
		final SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter		
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first launch has been stored yet, so the current time is recorded once and
		// kept from then on.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}								
				
		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// The 24L makes the product a long: as an int, 30 days would be 2,592,000,000 ms, past
			// the 2,147,483,647 limit. With 1 day and 2 launches, the dialog opens on the second
			// show call made at least 86,400,000 ms after the first.
			if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000)) {							
				showRateDialog( theContext, editor );
			}
		}
		// Commits the count and the first-launch time. The count keeps rising after the thresholds
		// are met, so every later show call reopens the dialog until a button is pressed.
		editor.commit();		
	}	
	private void showRateDialog(final Context mContext, 
						  		final SharedPreferences.Editor editor) {		
		// Dialog views are created inside runOnUiThread, so show may be called from a non-UI
		// thread; the captured editor is shared with the button handlers.
		super.unityActivity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {				
				final Dialog dialog = new Dialog(mContext);
				String rateTitle = unityActivity.getString(R.string.rate_game);
				String appName = unityActivity.getString(R.string.pharaoh_free_app_name);
				String gameRateDescription = unityActivity.getString(R.string.rate_game_description);
				String noThanks = unityActivity.getString(R.string.rate_game_no_thanks);				
				// rate_game is used as a format string with the app name as its argument; the
				// result serves as both the dialog title and the rate-button label.
				rateTitle = String.format(rateTitle, appName);
				dialog.setTitle(rateTitle);
				
				LinearLayout layout = new LinearLayout(mContext);
			    layout.setOrientation(LinearLayout.VERTICAL);			    
			    
			    TextView descriptionView = new TextView(mContext);
			    descriptionView.setText(gameRateDescription);
			    descriptionView.setWidth(240);
			    descriptionView.setPadding(4, 0, 4, 10);
			    layout.addView(descriptionView);
			    
			    Button rateButton = new Button(mContext);
			    rateButton.setText(rateTitle);
			    rateButton.setOnClickListener(new View.OnClickListener() {		            
		            @Override
		            public void onClick(View v) {
						// The flag is committed before the view intent for APP_URL is started.
						if (editor != null) {
							editor.putBoolean("dontshowagain", true);
							editor.commit();
						}
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APP_URL)));						
						dialog.dismiss();						
		            }
		        });		        
			    layout.addView(rateButton);
			    
			    Button noThanksButton = new Button(mContext);
			    noThanksButton.setText( noThanks );			    		            
		        noThanksButton.setOnClickListener(new View.OnClickListener() {		            
		            @Override
		            public void onClick(View v) {
						// Declining also sets dontshowagain; only closing the dialog without
						// pressing a button leaves the prompt able to return.
						if (editor != null) {
							editor.putBoolean("dontshowagain", true);
							editor.commit();							
						}
						dialog.dismiss();
		            }
		        });			        
			    layout.addView(noThanksButton);
		        
		        dialog.setContentView(layout);		        
		        dialog.show();		        
			}
		});		
	}
	
	 private void setTheContext(Context ctx) {
	    	theContext = ctx;    	
	    }
	

}
