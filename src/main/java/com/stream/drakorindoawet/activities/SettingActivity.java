/*
 * Shows the settings screen from the preferences XML inside a material preference activity. When
 * it finishes, it restarts MainActivity in a fresh task so the main screen is rebuilt and reads
 * the preferences again.
 */
package com.stream.drakorindoawet.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.fnp.materialpreferences.PreferenceActivity;
import com.stream.drakorindoawet.R;

import unnamed.BasePreferenceFragment;

public class SettingActivity extends PreferenceActivity {
	/**
	 * Every finish, including one from back, applies the slide-out animation, clears the task and
	 * launches a new MainActivity.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setPreferenceFragment(new PreferencesFragment());

	}

	public static class PreferencesFragment extends BasePreferenceFragment {

		@Override
		public int getPreferencesResId() {
			return R.xml.preferences;//your XML file in res/xml
		}

		/**
		 * Looks up myPrefSettings and reads four stored values with their defaults: listPref 30,
		 * moviePref List, pref_fastMode false and pref_gdpr true.
		 */
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			Preference myPref = findPreference("myPrefSettings");
			myPref.getPreferenceManager().getSharedPreferences().getString("listPref", "30");
			myPref.getPreferenceManager().getSharedPreferences().getString("moviePref", "List");
			myPref.getPreferenceManager().getSharedPreferences().getBoolean("pref_fastMode", false);
			myPref.getPreferenceManager().getSharedPreferences().getBoolean("pref_gdpr", true);
		}
	}

}
