/*
 * Started by ScreensaverController after the screen turns off, it shows the first saved background
 * above the keyguard and closes only when the lock screen reports success.
 */
package com.fentalix.screensaver.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fentalix.common.util.ResourceUtils;
import com.fentalix.common.util.WallpaperConstants;
import com.fentalix.core.config.LockFlags;

/** 屏保：全屏显示选中的背景，点击后用设置界面校验解锁 */
public class ScreensaverActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the window appear above the keyguard.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		ImageView background = new ImageView(this);
		// Only the first of the comma-separated names is used; an empty selection yields the name
		// "", whose lookup returns 0.
		String selected = SettingsStore.getInstance(this).getString(WallpaperConstants.wallpaperKey).split(",")[0];
		background.setImageResource(ResourceUtils.getDrawableId(this, selected));
		background.setOnClickListener(v -> {
			Intent intent = LockFlags.setScreen(this);
			// With no lock enabled, a tap simply closes the screen; otherwise the entry screen
			// opens in check mode and its result arrives in onActivityResult.
			if (intent == null) finish();
			else startActivityForResult(intent.putExtra("check", true), 0);
		});
		setContentView(background);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as backing out, keeps the screensaver up; the
		// request code is not checked.
		if (resultCode == RESULT_OK) finish();
	}
}
