/*
 * A Robolectric smoke test that launches both activities and prints the text of every TextView in
 * their view trees.
 */
package com.fentalix;

import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import com.fentalix.adwrapper.demo.WanpuMobiADSwitcherActivity;
import com.fentalix.livewallpaper.htzt2.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		print(Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView());
		print(Robolectric.setupActivity(WanpuMobiADSwitcherActivity.class).getWindow().getDecorView());
	}

	static void print(View view) {
		if (view instanceof TextView) System.out.println(((TextView) view).getText());
		// Walks the tree depth first; the instanceof test in the loop condition stops the loop at
		// leaf views.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
	}
}
