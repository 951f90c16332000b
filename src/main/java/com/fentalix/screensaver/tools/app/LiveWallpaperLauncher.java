/*
 * Opens the system live wallpaper chooser limited to the given package; startActivity throws
 * ActivityNotFoundException if that package has no matching activity.
 */
package com.fentalix.screensaver.tools.app;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

public final class LiveWallpaperLauncher {
	public static void launch(Context context, String pickerPackage) {
		context.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER).setPackage(pickerPackage));
	}
}
