/*
 * Launches screens with Robolectric and follows the intents they start, so tests move through the
 * app as a user does. next must be called after the action that starts a screen. It flushes the
 * main looper, takes the next started intent, checks the intent's target class and builds that
 * activity from the intent.
 */
package com.bratetia.ronn.five5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/** Moves through the app's screens as a user does. */
class Screens {

	/** What Android does at an app's start and Robolectric leaves to the host: create Picasso's provider. */
	static void startHost() {
		Robolectric.setupContentProvider(PicassoProvider.class);
	}

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps a list row as the list shows it. */
	static void tap(ListView list, int position) {
		// The row view is built fresh, and the position is also passed as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Runs what is due on the main thread (the ad's failure among it), then opens the screen started from this one. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The test fails here if the started screen is of another class.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
