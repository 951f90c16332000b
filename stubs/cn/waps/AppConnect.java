package cn.waps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/** 替身：代替万普广告服务，不联网，积分存在本地 */
public class AppConnect {

	private static AppConnect instance;
	private final Context context;
	private int points;
	private String adViewClassName;
	private Dialog shown;

	private AppConnect(Context context) {
		this.context = context;
	}

	public static AppConnect getInstance(String appId, String appPid, Context context) {
		return instance = new AppConnect(context);
	}

	public static AppConnect getInstance(Context context) {
		return instance;
	}

	/**
	 * This does nothing in this stub, whereas the Wanpu SDK prepares its pop-up ads here.
	 */
	public void initPopAd(Context context) {
	}

	public void setAdViewClassName(String adViewClassName) {
		this.adViewClassName = adViewClassName;
	}

	public void setCrashReport(boolean crashReport) {
	}

	public void showFeedback() {
		Toast.makeText(context, "意见反馈", Toast.LENGTH_SHORT).show();
	}

	public View getPopAdView(Context context) {
		TextView view = new TextView(context);
		view.setText("插屏广告");
		return view;
	}

	public void showMore(Context context) {
		show(new AlertDialog.Builder(context).setTitle("更多应用").create());
	}

	public void showOffers(Context context) {
		try {
			Object view = Class.forName(adViewClassName).newInstance();
			show(new AlertDialog.Builder(context).setTitle("积分墙").setMessage(view.getClass().getSimpleName()).create());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		boolean online = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() != null;
		reply(notifier, online ? null : "没有网络");
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		boolean enough = amount <= points;
		if (enough) points -= amount;
		reply(notifier, enough ? null : "积分不足");
	}

	/** 结果稍后返回 */
	private void reply(UpdatePointsNotifier notifier, String error) {
		int total = points;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (error == null) notifier.getUpdatePoints("积分", total);
			else notifier.getUpdatePointsFailed(error);
		});
	}

	public void showPopAd(Context context, int theme) {
		Dialog dialog = new Dialog(context, theme);
		dialog.setContentView(getPopAdView(context));
		show(dialog);
	}

	/** 释放：关掉显示的广告 */
	public void finalize() {
		if (shown != null) shown.dismiss();
	}

	private void show(Dialog dialog) {
		shown = dialog;
		dialog.show();
	}
}
