/*
 * Called by AdBase.setPoints once points arrive with status HAVE_GOT and no unlock is pending.
 */
package com.fentalix.ad.wrapper;

public interface AdStatusListener {
	void onAdInitialized();
}
