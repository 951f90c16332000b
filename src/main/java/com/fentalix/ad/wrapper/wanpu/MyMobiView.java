package com.fentalix.ad.wrapper.wanpu;

import cn.waps.OffersWebView;

/**
 * 自定义广告视图，由WanpuAd按类名注册给万普
 */
public class MyMobiView extends OffersWebView {
}
