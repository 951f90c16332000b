/*
 * Click handler for the screensaver toggle. It sets pendingAction to 2 before the switch request,
 * so that the menu (reached as rootView) knows to toggle the screensaver when onActionResult
 * fires.
 */
package com.fentalix.common.settings;

import android.view.View;

import com.fentalix.ad.wrapper.AdCallback;
import com.fentalix.ad.wrapper.wanpu.WanpuAd;

/**
 * 屏保的监听方式
 */
final class ScreensaverClickListener implements View.OnClickListener {
	
	private SettingsMenuView settingsMenu;
	
	ScreensaverClickListener(SettingsMenuView settingsMenu) {
		this.settingsMenu = settingsMenu;
	}
	
	@Override
	public final void onClick(View v) {
		settingsMenu.pendingAction = 2;
		WanpuAd.getInstance(settingsMenu.getContext())
			.requestSwitch(settingsMenu.getContext(), "BoBoAdParams", settingsMenu.getContext().getPackageName(), 0, (AdCallback) settingsMenu.rootView);
	}
}
