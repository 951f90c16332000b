/*
 * Collects a numeric entry and either saves it under the intent's "key" or, when "check" is set,
 * compares it with the saved value. A save or a match returns RESULT_OK and finishes the screen.
 * createEntry is the hook that LockPatternSetActivity replaces with buttons while keeping enter.
 */
package com.fentalix.screensaver.settings;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalix.screensaver.core.SettingsStore;

/** 设置解锁密码，存在 intent 的 key 下；带 check 时只校验，对了才关闭 */
public class LockPasswordSetActivity extends Activity implements TextView.OnEditorActionListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(createEntry());
	}

	protected View createEntry() {
		EditText input = new EditText(this);
		// Accepts digits only and hides them as password characters.
		input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		input.setOnEditorActionListener(this);
		return input;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		enter(v.getText().toString());
		// The field is cleared after every action, so a wrong entry starts fresh.
		v.setText("");
		return true;
	}

	protected final void enter(String value) {
		String key = getIntent().getStringExtra("key");
		SettingsStore store = SettingsStore.getInstance(this);
		if (!getIntent().getBooleanExtra("check", false)) {
			// In set mode any value, even an empty one, overwrites the stored value without
			// confirmation.
			store.putString(key, value);
		} else if (!value.equals(store.getString(key))) {
			// A mismatch shows a toast and returns early, leaving the screen open with no result
			// set.
			Toast.makeText(this, "输入错误", Toast.LENGTH_SHORT).show();
			return;
		}
		setResult(RESULT_OK);
		finish();
	}
}
