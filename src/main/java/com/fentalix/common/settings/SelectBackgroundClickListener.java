/*
 * Lets the user tick any of three background names in a multi-choice dialog. On OK, the ticked
 * names are saved comma-separated under the wallpaper key in SettingsStore, where WallpaperUtils
 * counts them and ScreensaverActivity shows the first.
 */
package com.fentalix.common.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.fentalix.common.util.WallpaperConstants;
import com.fentalix.screensaver.core.SettingsStore;

/**
 * 选择背景的监听方式
 */
final class SelectBackgroundClickListener implements View.OnClickListener {

	private static final String[] BACKGROUNDS = { "background_1", "background_2", "background_3" };

	private SettingsMenuView settingsMenu;

	SelectBackgroundClickListener(SettingsMenuView settingsMenu) {
		this.settingsMenu = settingsMenu;
	}

	@Override
	public final void onClick(View v) {
		Context context = settingsMenu.getContext();
		// A fresh array is made on each click, so the dialog never pre-checks earlier choices; the
		// array records ticks and is read only when OK is pressed.
		boolean[] checked = new boolean[BACKGROUNDS.length];
		new AlertDialog.Builder(context).setMultiChoiceItems(BACKGROUNDS, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
			.setPositiveButton(android.R.string.ok, (dialog, which) -> {
				String selected = "";
				// Ticking the first and third gives "background_1,background_3"; ticking none
				// stores an empty string.
				for (int i = 0; i < BACKGROUNDS.length; i++) if (checked[i]) selected += (selected.isEmpty() ? "" : ",") + BACKGROUNDS[i];
				SettingsStore.getInstance(context).putString(WallpaperConstants.wallpaperKey, selected);
			}).show();
	}
}
