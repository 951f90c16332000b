/*
 * Resource ids and a color for the banner frame built by AdExtension; every field starts at 0.
 */
package com.fentalix.ad.wrapper;

public final class AdStyle {
	public static int backgroundDrawable, frameColor, iconDrawable, textColor, sideDrawable;
}
