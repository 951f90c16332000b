/*
 * Shared mutable settings for the ad wrapper; cost is the number of points each unlock spends.
 */
package com.fentalix.ad.wrapper;

public final class AdConfig {
	public static String appId = "";
	public static String appPid = "";
	/** 每次解锁的积分 */
	public static int cost = 10;
}
