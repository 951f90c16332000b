/*
 * Shows the settings menu as the launch screen and refreshes the ad points each time the activity
 * returns to the foreground.
 */
package com.fentalix.livewallpaper.htzt2;

import android.app.Activity;
import android.os.Bundle;

import com.fentalix.ad.wrapper.wanpu.WanpuAd;
import com.fentalix.common.settings.SettingsMenuView;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new SettingsMenuView(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so a changed balance is fetched again whenever the user comes
		// back.
		WanpuAd.getInstance(this).queryPoints();
	}
}
