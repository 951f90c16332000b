/*
 * Static switches pick which lock screen setScreen opens; they are plain fields and can change at
 * runtime.
 */
package com.fentalix.core.config;

import android.content.Context;
import android.content.Intent;

import com.fentalix.screensaver.settings.LockPasswordSetActivity;
import com.fentalix.screensaver.settings.LockPatternSetActivity;

public final class LockFlags {
	public static boolean noLock = false;
	public static boolean patternLock = true;
	public static boolean passwordLock = false;

	public static Intent setScreen(Context context) {
		// Order matters: noLock wins, then the pattern lock beats the password lock. The "key"
		// extra names the SettingsStore entry that the screen saves to or checks against.
		if (noLock) return null;
		if (patternLock) return new Intent(context, LockPatternSetActivity.class).putExtra("key", "lock_pattern");
		if (passwordLock) return new Intent(context, LockPasswordSetActivity.class).putExtra("key", "lock_password");
		return null;
	}
}
