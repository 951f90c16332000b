/*
 * Replaces the text field with an inflated button layout and passes enter a pattern built from the
 * texts of the tapped buttons.
 */
package com.fentalix.screensaver.settings;

import android.view.View;
import android.widget.TextView;

import com.fentalix.livewallpaper.htzt2.R;

/** 设置解锁图案：依次点四下按钮 */
public class LockPatternSetActivity extends LockPasswordSetActivity implements View.OnClickListener {

	private final StringBuilder pattern = new StringBuilder();

	@Override
	protected View createEntry() {
		setTitle("依次点四下");
		View entry = getLayoutInflater().inflate(R.layout.activity_lock_pattern_set, null);
		entry.findViewById(R.color.red).setOnClickListener(this);
		entry.findViewById(R.color.white).setOnClickListener(this);
		entry.findViewById(R.color.black).setOnClickListener(this);
		return entry;
	}

	@Override
	public void onClick(View v) {
		pattern.append(((TextView) v).getText());
		// The length counts characters, so four taps complete a pattern only when each button text
		// is one character long; the buffer resets after every attempt, right or wrong.
		if (pattern.length() < 4) return;
		enter(pattern.toString());
		pattern.setLength(0);
	}
}
