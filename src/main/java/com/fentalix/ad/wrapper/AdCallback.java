/*
 * Receives the outcome of AdBase.requestSwitch: either the unlocked action id or a cancel.
 */
package com.fentalix.ad.wrapper;

public interface AdCallback {
	void onActionResult(int actionId);
	void onCancel();
}
