package cn.waps;

/** 替身：积分墙的视图类 */
public class OffersWebView {
}
