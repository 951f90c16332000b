/*
 * Registers a screen-off receiver on the application context while the screensaver is on, and each
 * screen-off starts ScreensaverActivity.
 */
package com.fentalix.screensaver.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** 屏保开关：开启时灭屏后显示屏保 */
public final class ScreensaverController extends BroadcastReceiver {

	private static ScreensaverController receiver;

	public static void enable(Context context) {
		// The receiver is kept in a static field so that disable can unregister the same object;
		// using the application context keeps it registered beyond the calling activity.
		receiver = new ScreensaverController();
		context.getApplicationContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	public static void disable(Context context) {
		// Calling disable without an earlier enable does nothing.
		if (receiver == null) return;
		context.getApplicationContext().unregisterReceiver(receiver);
		receiver = null;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// NEW_TASK is required because the receiver's context is not an activity.
		context.startActivity(new Intent(context, ScreensaverActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
