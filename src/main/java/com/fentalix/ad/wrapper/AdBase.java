/*
 * Wraps an ad and points service behind abstract hooks that a concrete subclass implements, and
 * the final public methods forward to those hooks. The point balance and the fetch status live
 * here. The subclass reports results through setPoints and setPointsStatus, which may arrive after
 * the request that caused them. requestSwitch ties these together: it checks a stored unlock flag,
 * and otherwise spends points and parks the unlock in pendingSwitch until the next setPoints call
 * applies it.
 */
package com.fentalix.ad.wrapper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AdBase {

	private AdStatusListener statusListener;
	private int points;
	/**
	 * Starts as GETTING, so the status listener hears nothing about a balance until a subclass
	 * marks the fetch as HAVE_GOT.
	 */
	private PointsStatus pointsStatus = PointsStatus.GETTING;
	/** 积分消耗确认后执行的解锁 */
	private Runnable pendingSwitch;

	protected AdBase(Context context, String name) {
	}

	protected abstract void showFeedback2();
	protected abstract View getPopAdView2(Context context);
	protected abstract void onResume();
	protected abstract void onPause();
	protected abstract void onDestroy();
	protected abstract View getBannerView(Context context);
	protected abstract void showBanner(LinearLayout bannerContainer);
	protected abstract void showMore2(Context context);
	protected abstract void showOffers2(Context context);
	protected abstract void spendPoints2(int points);
	protected abstract void showPopAd2(Context context);
	public abstract void queryPoints();
	public abstract void finalize();

	public final void showOffers(Context context) {
		showOffers2(context);
	}

	public final void spendPoints(int points) {
		spendPoints2(points);
	}

	public final void showPopAd(Context context) {
		showPopAd2(context);
	}

	public final View getAdView(Context context) {
		// The layout must hold a descendant tagged "banner", as the view from
		// AdExtension.createView does; the ad goes into that child, and the outer view is
		// returned.
		View view = getBannerView(context);
		showBanner(view.findViewWithTag("banner"));
		return view;
	}

	public final void setStatusListener(AdStatusListener statusListener) {
		this.statusListener = statusListener;
	}

	public final int getPoints() {
		return points;
	}

	/**
	 * A pending unlock consumes this update and the listener is skipped; otherwise the listener
	 * fires only when the status is HAVE_GOT. Clearing the field before running it makes each
	 * unlock run once.
	 */
	protected final void setPoints(int points) {
		this.points = points;
		Runnable done = pendingSwitch;
		pendingSwitch = null;
		if (done != null) done.run();
		else if (statusListener != null && pointsStatus == PointsStatus.HAVE_GOT) statusListener.onAdInitialized();
	}

	protected final void setPointsStatus(PointsStatus pointsStatus) {
		this.pointsStatus = pointsStatus;
		// A failed fetch or spend drops the parked unlock, so a later successful setPoints will
		// not apply it.
		if (pointsStatus == PointsStatus.GET_FAILED) pendingSwitch = null;
	}

	/** 用积分解锁一项，已解锁的记在名为 paramKey 的 SharedPreferences 里 */
	public final void requestSwitch(Context context, String paramKey, String paramValue, int actionId, AdCallback callback) {
		SharedPreferences params = context.getSharedPreferences(paramKey, Context.MODE_PRIVATE);
		// The flag name joins the value and the action, so value "1" with action 1 gives "1_1".
		String item = paramValue + "_" + actionId;
		if (params.getBoolean(item, false)) {
			callback.onActionResult(actionId);
		} else if (points >= AdConfig.cost) {
			pendingSwitch = () -> {
				params.edit().putBoolean(item, true).apply();
				callback.onActionResult(actionId);
			};
			spendPoints(AdConfig.cost);
		} else {
			// With too few points, the dialog either opens the offer wall or reports a cancel
			// through the callback.
			new AlertDialog.Builder(context).setMessage("积分不足" + AdConfig.cost + "个")
				.setPositiveButton("获取积分", (dialog, which) -> showOffers(context))
				.setNegativeButton("取消", (dialog, which) -> callback.onCancel()).show();
		}
	}

	public final void handleBackKey(Context context) {
		showPopAd(context);
	}
}
