/*
 * Click handler for the use-wallpaper item. It sets pendingAction to 1 before the switch request,
 * so that the menu (reached as rootView) launches the wallpaper picker when onActionResult fires.
 */
package com.fentalix.common.settings;

import android.view.View;

import com.fentalix.ad.wrapper.AdCallback;
import com.fentalix.ad.wrapper.wanpu.WanpuAd;

/**
 * 壁纸的监听方式
 */
final class WallpaperClickListener implements View.OnClickListener {

	private SettingsMenuView settingsMenu;
	
	WallpaperClickListener(SettingsMenuView settingsMenu) {
		this.settingsMenu = settingsMenu;
	}
	
	@Override
	public final void onClick(View v) {
		settingsMenu.pendingAction = 1;
		WanpuAd.getInstance(settingsMenu.getContext())
			.requestSwitch(settingsMenu.getContext(), "BoBoAdParams", settingsMenu.getContext().getPackageName(), 0, (AdCallback) settingsMenu.rootView);
	}
}
