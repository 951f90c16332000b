/*
 * Shows an activity wired to the WanpuAd singleton. onCreate registers the activity as status
 * listener, sets the static AdStyle values and adds the view from getAdView, if there is one.
 * Three clickable views either start a switch request, with 0 or 1 as the fourth argument, or open
 * the offer wall. Switch results come back as toasts in onActionResult or onCancel. Points are
 * queried again on every resume, and onDestroy releases the singleton.
 */
package com.fentalix.adwrapper.demo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fentalix.ad.wrapper.AdCallback;
import com.fentalix.ad.wrapper.AdStatusListener;
import com.fentalix.ad.wrapper.AdStyle;
import com.fentalix.ad.wrapper.wanpu.WanpuAd;
import com.fentalix.livewallpaper.htzt2.R;

/**
 * 广告使用示例
 */
public class WanpuMobiADSwitcherActivity extends Activity 
		implements View.OnClickListener, AdStatusListener, AdCallback {
	
	private View bannerView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_pattern_set);
		WanpuAd.getInstance(this).setStatusListener(this);
		findViewById(R.color.red).setOnClickListener(this);
		findViewById(R.color.white).setOnClickListener(this);
		findViewById(R.color.black).setOnClickListener(this);
		// 需要设置的部分
		AdStyle.sideDrawable   		   = R.drawable.lock_password_8;
		AdStyle.textColor  	   			= 0xff222222;
		AdStyle.frameColor  	   		= Color.BLACK;
		AdStyle.iconDrawable = R.drawable.gif1_f02;
		AdStyle.backgroundDrawable  			   	= R.drawable.detail_bg;
		
		bannerView = WanpuAd.getInstance(this).getAdView(this);
	    // getAdView may return null, and then nothing is added; otherwise the view is laid over
	    // the existing content at full width and height.
	    if (bannerView != null) addContentView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This releases AppConnect and clears the singleton, so the next getInstance call runs the
		// SDK setup again.
		WanpuAd.getInstance(this).finalize();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.color.white: WanpuAd.getInstance(this).requestSwitch(this, "BoBoAdParams", "1", 0, this);
			break;
		case R.color.black: WanpuAd.getInstance(this).requestSwitch(this, "BoBoAdParams", "1", 1, this);
			break;
		case R.color.red:	WanpuAd.getInstance(this).showOffers(this);
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		WanpuAd.getInstance(this).queryPoints();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Default back handling still runs afterwards, because the super result is returned either
		// way.
		if (keyCode == KeyEvent.KEYCODE_BACK) WanpuAd.getInstance(this).handleBackKey(this);
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onCancel() {
		Toast.makeText(this, "流量交换取消！", Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onActionResult(int actionId) {
		Toast.makeText(this, "可以用第" + actionId + "个锁屏，还剩" + WanpuAd.getInstance(this).getPoints() 
				+ "个积分", Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onAdInitialized() {
		Toast.makeText(this, "广告初始化完毕", Toast.LENGTH_LONG).show();
	}
	
}
