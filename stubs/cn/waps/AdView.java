package cn.waps;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 替身：往容器里放一条简单的横幅 */
public class AdView {
	public AdView(Context context, LinearLayout container) {
		TextView banner = new TextView(context);
		banner.setText("万普横幅广告");
		container.addView(banner);
	}
}
