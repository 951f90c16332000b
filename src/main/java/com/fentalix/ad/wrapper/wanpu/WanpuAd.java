/*
 * Adapts the Wanpu SDK (AppConnect) to the AdBase contract as a lazily created singleton. The
 * constructor initializes the connection with the AdConfig credentials, prepares pop ads,
 * registers MyMobiView as the ad view class and turns off crash reporting. The hooks whose names
 * end in 2 then forward to AppConnect, looked up through the context of the first getInstance
 * call. Points work through callbacks: queryPoints and spendPoints2 hand this object to the SDK as
 * notifier, and getUpdatePoints or getUpdatePointsFailed record the outcome through the inherited
 * setPointsStatus and setPoints.
 */
package com.fentalix.ad.wrapper.wanpu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.waps.AdView;
import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.fentalix.ad.wrapper.AdBase;
import com.fentalix.ad.wrapper.AdConfig;
import com.fentalix.ad.wrapper.AdLogger;
import com.fentalix.ad.wrapper.PointsStatus;
import com.fentalix.extend.AdExtension;

public final class WanpuAd extends AdBase implements UpdatePointsNotifier {

	private static WanpuAd instance;
	private Context context = null;
	
	private WanpuAd(Context context) {
		super(context, "bobo");
		this.context = context;
	    // The three-argument call, which carries the credentials from AdConfig, runs before every
	    // single-argument AppConnect lookup in this class.
	    AppConnect.getInstance(AdConfig.appId, AdConfig.appPid, context);
	    AppConnect.getInstance(context).initPopAd(context);
	    // MyMobiView extends OffersWebView and adds nothing, so the registered class behaves as
	    // the stock offers web view.
	    AppConnect.getInstance(context).setAdViewClassName("com.fentalix.ad.wrapper.wanpu.MyMobiView");//使用自定义的广告视图
	    // 关闭万普的崩溃报告
	    AppConnect.getInstance(context).setCrashReport(false);
	}
	
	/**
	 * 获取单例对象
	 */
	public static WanpuAd getInstance(Context context){
		// Only the first caller's context is kept. Later calls return the cached instance and
		// ignore their argument, until finalize() releases it.
		if(instance == null) {
			instance = new WanpuAd(context);
		}
		return instance;
	}
	
	@Override
	protected final void showFeedback2() {
		AppConnect.getInstance(context).showFeedback();
	}
	
	@Override
	protected final View getPopAdView2(Context context){
		// The connection is found through the stored context, but the pop view itself is built
		// with the caller's context.
		return AppConnect.getInstance(this.context).getPopAdView(context);
	}
	
	@Override
	protected final void onResume() {}
	
	@Override
	protected final void onPause() {}
	
	@Override
	protected final void onDestroy() {}
	
	@Override
	protected final View getBannerView(Context context) {
		return AdExtension.getInstance().createView(context, 0, 0, 0);
    }
	
	@Override
	protected final void showBanner(LinearLayout bannerContainer) {
    	// The AdView is built against the given container, and no reference to it is kept.
    	new AdView(context, bannerContainer);
	}
	@Override
	protected final void showMore2(Context context) {
		AppConnect.getInstance(this.context).showMore(context);
	}
	
	@Override
	protected final void showOffers2(Context context) {
		AppConnect.getInstance(this.context).showOffers(context);
	}

	@Override
	public final void queryPoints(){
      	AppConnect.getInstance(context).getPoints(this);	
      	//积分获取成功时调用getUpdatePoints(String currencyName, int pointTotal)，
      	//失败时调用getUpdatePointsFailed(String error)。
      	setPointsStatus(PointsStatus.GETTING);
      	AdLogger.info(this, "正在获取万普积分");
	}
	@Override
	public final void finalize() {
		// 释放万普资源，下次 getInstance 重新创建；回收旧实例时不再释放
		if (instance != this) return;
		AppConnect.getInstance(context).finalize();
		instance = null;
	}
	
	/**
	 * Passing this as notifier means a spend reports back through getUpdatePoints or
	 * getUpdatePointsFailed, just as a query does.
	 */
	@Override
	protected final void spendPoints2(int points) {
		//消耗积分
		AppConnect.getInstance(context).spendPoints(points, this);
	}

	@Override
	public final void getUpdatePoints(String currencyName, int pointTotal) {
		setPointsStatus(PointsStatus.HAVE_GOT);
		setPoints(pointTotal);
		AdLogger.info(this, "获取万普积分成功：" + pointTotal);
	}

	@Override
	public final void getUpdatePointsFailed(String error) {
		//失败的时候提示
		setPointsStatus(PointsStatus.GET_FAILED);
		AdLogger.error(this, "获取万普积分失败，请检查网络或者软件串号");
	}
	
	@Override
	protected final void showPopAd2(Context context) {
		//显示pop广告
		AppConnect.getInstance(context).showPopAd(context, android.R.style.Theme_Translucent_NoTitleBar);
	}

}
