/*
 * Logs to Android Log, tagging each message with the simple class name of the given object, which
 * must not be null.
 */
package com.fentalix.ad.wrapper;

import android.util.Log;

public final class AdLogger {
	public static void info(Object source, String message) {
		Log.i(source.getClass().getSimpleName(), message);
	}

	public static void error(Object source, String message) {
		Log.e(source.getClass().getSimpleName(), message);
	}
}
