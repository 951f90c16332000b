/*
 * A row with a label and an icon that switches drawables while pressed; both children get
 * caller-chosen ids for later lookup.
 */
package com.fentalix.ui.widget;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 菜单项：图标（按下时换图）和文字 */
public class MenuItemView extends LinearLayout {

	public MenuItemView(Context context, int iconNormal, int iconPressed, int iconId, int textRes, int textId) {
		super(context);
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, context.getDrawable(iconPressed));
		// StateListDrawable uses the first entry that matches, and the empty state set matches
		// every state, so it must come after the pressed entry.
		states.addState(new int[0], context.getDrawable(iconNormal));
		ImageView icon = new ImageView(context);
		icon.setId(iconId);
		icon.setImageDrawable(states);
		// The icon copies the row's pressed state, so pressing anywhere on the row swaps the icon.
		icon.setDuplicateParentStateEnabled(true);
		addView(icon);
		TextView text = new TextView(context);
		text.setId(textId);
		text.setText(textRes);
		addView(text);
	}
}
