/*
 * Holds the SettingsStore key under which the chosen backgrounds are stored.
 */
package com.fentalix.common.util;

public final class WallpaperConstants {
	/** 选中的背景，逗号分隔 */
	public static final String wallpaperKey = "wallpaper";
}
