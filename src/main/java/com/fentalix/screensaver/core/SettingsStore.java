/*
 * A process-wide singleton over the "settings" SharedPreferences file, with defaults for missing
 * keys.
 */
package com.fentalix.screensaver.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {

	private static SettingsStore instance;
	private final SharedPreferences preferences;

	private SettingsStore(Context context) {
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public static SettingsStore getInstance(Context context) {
		// Keeps only the application context, so the singleton never holds on to an activity.
		if (instance == null) instance = new SettingsStore(context.getApplicationContext());
		return instance;
	}

	public boolean getBoolean(String key) {
		// Missing keys read as false.
		return preferences.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		// apply updates memory at once and writes to disk in the background, so a read right
		// afterwards sees the new value.
		preferences.edit().putBoolean(key, value).apply();
	}

	public String getString(String key) {
		// Missing keys read as an empty string, which WallpaperUtils treats as nothing selected.
		return preferences.getString(key, "");
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
