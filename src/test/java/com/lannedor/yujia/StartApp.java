/*
 * Starts the launcher activity, prints its class name, and then prints every text in its window by
 * walking the view tree depth first.
 */
package com.lannedor.yujia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts the manifest's launcher activity and prints its texts. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity first = AppFlowTest.launcher();
		System.out.println("Started " + first.getClass().getName());
		print(first.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Any TextView, buttons included, prints its text and ends the walk on that branch; only
		// other ViewGroups are searched further.
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
