/*
 * Wraps one private SharedPreferences file that holds a single boolean under the key isRate.
 * createLoginSession writes the default false, setRated writes any value, and isRate reads it
 * back, returning false when nothing has been stored yet.
 */
package com.ValteVio.antimosquito;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	// Shared preferences file name
	private static final String PREF_NAME = "AndroidHivePref";
	
	private static boolean defaultRated = false;

	// All Shared Preferences Keys
	private static final String IS_Rated = "isRate";


	// Constructor
	public SessionManager(Context context) {

		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		// One editor is created per instance and reused; commit writes synchronously, so isRate
		// sees the new value right after setRated.
		editor = pref.edit();
	}

	/**
	 * Stores the default rated value
	 * */
	public void createLoginSession() {
		editor.putBoolean(IS_Rated, defaultRated);

		// commit changes
		editor.commit();
	}


	public boolean isRate(){
		return pref.getBoolean(IS_Rated, defaultRated);
	}

	public void setRated(boolean is){
		editor.putBoolean(IS_Rated, is);
		editor.commit();
	}

}
