/*
 * Opens the lock setup screen chosen by LockFlags when the settings item is clicked.
 */
package com.fentalix.common.settings;

import android.content.Intent;
import android.view.View;

import com.fentalix.core.config.LockFlags;

/**
 * 设置的监听方式
 */
final class SettingClickListener implements View.OnClickListener {

	private SettingsMenuView settingsMenu;

	SettingClickListener(SettingsMenuView settingsMenu) {
		this.settingsMenu = settingsMenu;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = LockFlags.setScreen(settingsMenu.getContext());
		// setScreen returns null when no lock kind is enabled, and then nothing is started.
		if (intent != null) settingsMenu.getContext().startActivity(intent);
	}
}
