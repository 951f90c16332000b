/*
 * Counts the comma-separated entries stored under a key.
 */
package com.fentalix.core.wallpaper.util;

import android.content.Context;

import com.fentalix.screensaver.core.SettingsStore;

public final class WallpaperUtils {
	public static int getSelectedCount(Context context, String key) {
		String selected = SettingsStore.getInstance(context).getString(key);
		// The empty check is needed because splitting "" yields one empty entry;
		// "background_1,background_3" counts as 2.
		return selected.isEmpty() ? 0 : selected.split(",").length;
	}
}
