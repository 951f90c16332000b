/*
 * Looks up resource ids at runtime by name and resource type within the app's own package.
 */
package com.fentalix.common.util;

import android.content.Context;

public final class ResourceUtils {
	public static int getLayoutId(Context context, String name) {
		return getId(context, name, "layout");
	}

	public static int getViewId(Context context, String name) {
		return getId(context, name, "id");
	}

	public static int getDrawableId(Context context, String name) {
		return getId(context, name, "drawable");
	}

	public static int getStringId(Context context, String name) {
		return getId(context, name, "string");
	}

	private static int getId(Context context, String name, String type) {
		// Resources.getIdentifier returns 0 when no resource of that name and type exists, so
		// callers get 0 rather than an exception.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
