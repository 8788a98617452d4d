/*
 * Starts the app-list server on port 8765, the default WebRequest uses, and resolves the launcher
 * activity from the package manager instead of naming it. It builds that activity with Robolectric
 * and prints every visible, non-empty text in its view tree. When the first screen is
 * MainActivity, it waits for the app-list fetch and idles the main looper first, so the app rows
 * are printed as well.
 */
package com.bratetia.ronn.five5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does, under Robolectric (the Android host here), with the app-list
 * stand-in on this machine, and prints what the first screen shows. Not a test: the README's start
 * command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		applist.AppListServer.start(8765);
		Screens.startHost();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity first = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		if (first instanceof MainActivity) {
			((MainActivity) first).appListTask.get();
		}
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen: " + first.getClass().getSimpleName());
		print(first.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A view that is not visible hides its whole subtree, so it returns before visiting any
		// children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A TextView with text is printed and not descended into. Empty TextViews and other leaf
		// views print nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
