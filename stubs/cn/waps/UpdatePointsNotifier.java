package cn.waps;

/** 替身：积分查询与消耗的结果 */
public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);
	void getUpdatePointsFailed(String error);
}
