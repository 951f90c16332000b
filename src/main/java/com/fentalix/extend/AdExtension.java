/*
 * Builds the bottom ad bar in code: a padded root, a bordered frame, a label, and a weighted
 * container tagged "banner" that AdBase.getAdView fills with the ad. Colors and drawables come
 * from AdStyle.
 */
package com.fentalix.extend;

import static android.view.ViewGroup.LayoutParams.*;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalix.ad.wrapper.AdStyle;

public final class AdExtension {

	private static AdExtension instance;

	public static AdExtension getInstance() {
		// Created on the first call and reused afterwards.
		if (instance == null) instance = new AdExtension();
		return instance;
	}

	/** 底部的广告条，left、right、bottom 为到屏幕边缘的距离 */
	public View createView(Context context, int left, int right, int bottom) {
		LinearLayout root = new LinearLayout(context);
		root.setGravity(Gravity.BOTTOM);
		// Padding on the root sets the bar's distance from the left, right and bottom edges, while
		// BOTTOM gravity pushes the frame down.
		root.setPadding(left, 0, right, bottom);
		LinearLayout frame = new LinearLayout(context);
		frame.setBackgroundColor(AdStyle.frameColor);
		// The 2-pixel padding lets frameColor show as a border around the label and the container.
		frame.setPadding(2, 2, 2, 2);
		root.addView(frame, MATCH_PARENT, WRAP_CONTENT);
		TextView label = new TextView(context);
		label.setBackgroundResource(AdStyle.backgroundDrawable);
		label.setCompoundDrawablesWithIntrinsicBounds(AdStyle.iconDrawable, 0, AdStyle.sideDrawable, 0);
		label.setTextColor(AdStyle.textColor);
		label.setText("广告");
		frame.addView(label, WRAP_CONTENT, MATCH_PARENT);
		LinearLayout container = new LinearLayout(context);
		container.setBackgroundResource(AdStyle.backgroundDrawable);
		container.setTag("banner");
		// Width 0 with weight 1 makes the container take all the width the label leaves.
		frame.addView(container, new LinearLayout.LayoutParams(0, MATCH_PARENT, 1));
		return root;
	}
}
