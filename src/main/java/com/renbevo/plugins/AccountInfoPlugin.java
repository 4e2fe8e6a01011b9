/*
 * Singleton plugin that looks up the device user's email address once, at creation, and holds it
 * for getEmail. onCreate runs the lookup only when the permission check passes. getUserProfile
 * first scans accounts of type "com.google"; on ICE_CREAM_SANDWICH or later it falls back to the
 * contacts profile when that scan found nothing. Both lookups accept a candidate only if it
 * matches Patterns.EMAIL_ADDRESS, and both swallow every exception. A failure therefore leaves
 * email at its previous value, which is the empty string if nothing was ever found.
 */
package com.renbevo.plugins;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.Patterns;

import com.unity3d.player.UnityPlayer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountInfoPlugin extends UnityPlugin {

	private static AccountInfoPlugin instance;
	private String email = "";

	private AccountInfoPlugin() {
		super();
		TAG = "AccountInfoPlugin";
	}

	public static AccountInfoPlugin instance() {
		if(instance == null) {
			instance = new AccountInfoPlugin();
		}
		return instance;
	}

	/**
	 * Passes without asking when allowedSDK approves LOLLIPOP_MR1; otherwise it passes only when
	 * READ_CONTACTS has been granted.
	 */
	private boolean checkContactsPermissions() {
        return (allowedSDK(Build.VERSION_CODES.LOLLIPOP_MR1) || ContextCompat.checkSelfPermission(unityActivity, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }
	
	@Override
	public void onCreate(Activity unityActivity, UnityPlayer unityPlayer) {
		super.onCreate(unityActivity, unityPlayer);
        if (checkContactsPermissions()) {
            // The lookup runs synchronously on the thread calling onCreate; without permission
            // email stays empty.
            getUserProfile(getRootContext());
        }
	}

	private void getUserProfile(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Gingerbread style
			getUserProfileOnGingerbreadDevices(context);
			// An empty result from the account scan is the only trigger for the profile query, so
			// an address found among the accounts is never replaced by it.
			if (email.length() == 0) {
				// Ice Cream Sandwich style
				getUserProfileOnIceCreamSandwichDevice(context);
			}
		} else {
			// Just Gingerbread
			getUserProfileOnGingerbreadDevices(context);
		}
	}

	@SuppressWarnings("deprecation")
	private void getUserProfileOnGingerbreadDevices(Context context) {
		try{
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;

		Matcher emailMatcher = emailPattern.matcher("");
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		for (Account account : accounts) {
			if (emailMatcher.reset(account.name).matches()) {
				email = account.name;
				Log.i(TAG, "Gingerbread method email:" + email );
				}
			}
		}
		catch(Exception ex) {
			// ignored, email stays as it was
		}
	}

	private void getUserProfileOnIceCreamSandwichDevice(Context context) {
		try {
			Log.i(TAG, "getUserProfileOnIceCreamSandwichDevice");
			String fetchedEmail = null;
			ContentResolver cr = context.getContentResolver();
			// Reads the user's own profile data rows, limited to email and structured-name MIME
			// types, with primary rows sorted first.
			Cursor cursor = cr.query(
					Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, "data"), ProfileQuery.PROJECTION,
					// Select only email
					ContactsContract.Contacts.Data.MIMETYPE + "=? OR " + ContactsContract.Contacts.Data.MIMETYPE
							+ "=? ",
					new String[] { ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
							ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE },
					// Show primary email first and secondary emails after
					ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");
			while (cursor.moveToNext()) {
				// Structured-name rows pass the query filter but are skipped here; only email rows
				// can supply a candidate.
				if (cursor.getString(ProfileQuery.MIME_TYPE).equals(
						ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {
					// get first email or change to the primary email
					if (fetchedEmail == null) {
						// The first email row is taken, and a later row replaces it only when
						// flagged primary. Rows ordered primary(1) then plain(0) keep the primary
						// address.
						fetchedEmail = cursor.getString(ProfileQuery.EMAIL);
					} else {
						if (cursor.getInt(ProfileQuery.IS_PRIMARY_EMAIL) > 0) {
							fetchedEmail = cursor.getString(ProfileQuery.EMAIL);
						}
					}
				}
			}
			cursor.close();
			Log.i(TAG, "Ice Cream Sandwich method email:" + fetchedEmail );
			// A null or empty result, or a string that fails the address pattern, leaves the
			// current email untouched.
			if (fetchedEmail != null && fetchedEmail.length() > 0) {
				Matcher emailMatcher = Patterns.EMAIL_ADDRESS.matcher("");
				if (emailMatcher.reset(fetchedEmail).matches()) {
					email = fetchedEmail;
					Log.i(TAG, "Ice Cream Sandwich method email:" + email );
					}
			}
		} catch (Exception ex) {
			// ignored, email stays as it was
		}
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Each index constant below must equal its column's position in PROJECTION; MIME_TYPE, 7, is
	 * the last of the eight columns.
	 */
	private interface ProfileQuery {
		String[] PROJECTION = {
				ContactsContract.CommonDataKinds.Email.DATA1,
				ContactsContract.CommonDataKinds.Email.IS_PRIMARY,
				ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
				ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.IS_PRIMARY,
				ContactsContract.CommonDataKinds.Email.PHOTO_URI,
				ContactsContract.CommonDataKinds.Email.MIMETYPE
		};

		int EMAIL = 0;
		int IS_PRIMARY_EMAIL = 1;
		int FAMILY_NAME = 2;
		int GIVEN_NAME = 3;
		int PHONE_NUMBER = 4;
		int IS_PRIMARY_PHONE_NUMBER = 5;
		int PHOTO = 6;
		int MIME_TYPE = 7;
	}

}
