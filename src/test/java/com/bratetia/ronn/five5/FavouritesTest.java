/*
 * Drives the favourites screen. Songs are marked through DatabaseHelper.addFav after the launch,
 * then the launcher's favourites button opens FavActivity. The tests cover opening a favourite and
 * pressing back from it, removing one entry, which relaunches the screen, and clearing them all.
 */
package com.bratetia.ronn.five5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8, the favourites screen, and job 7's back from a song opened there. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	private FavActivity openFavourites(int... favouriteSids) {
		MainActivity main = Screens.launch();
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		// The marks are written after Screens.launch, whose onCreate has already run
		// createDataBase; this helper never calls it itself.
		for (int sid : favouriteSids) {
			helper.addFav(sid);
		}
		main.findViewById(R.id.bttnFavs).performClick();
		return Screens.next(main, FavActivity.class);
	}

	private static String name(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txtFavName)).getText().toString();
	}

	@Test
	public void favouriteOpensAndBackReturnsToFavourites() {
		FavActivity favs = openFavourites(3);
		assertEquals(1, favs.favListView.getAdapter().getCount());
		// Song id 3 is Lantern Boat in the shipped catalogue, the same song BrowseTest finds first
		// in River Lights.
		assertEquals("Lantern Boat", name(favs.favListView, 0));

		// The click goes to the row's name view, not to the list's item-click listener.
		favs.favListView.getAdapter().getView(0, null, favs.favListView).findViewById(R.id.txtFavName).performClick();
		DIsplaySongActivity song = Screens.next(favs, DIsplaySongActivity.class);
		assertEquals("Lantern Boat", song.titleView.getText().toString());
		// The remove icon appears because the song's flag in the database is set.
		assertEquals(R.drawable.remove_fav, shadowOf(song.favButton.getDrawable()).getCreatedFromResId());

		song.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent back = shadowOf(song).getNextStartedActivity();
		// Back from a song opened here starts FavActivity with CLEAR_TOP instead of finishing,
		// unlike back from a song opened from an album.
		assertEquals(FavActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertFalse(song.isFinishing());
	}

	@Test
	public void removeUnmarksOneAndLeavesTheOthers() {
		FavActivity favs = openFavourites(2, 4, 6);
		assertEquals(3, favs.favListView.getAdapter().getCount());
		favs.favListView.getAdapter().getView(1, null, favs.favListView).findViewById(R.id.bttnRemfav).performClick();

		// Removing relaunches FavActivity instead of updating the list in place, so the check is
		// made on the next started screen.
		FavActivity relaunched = Screens.next(favs, FavActivity.class);
		ListView list = relaunched.favListView;
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Bus Stop Rain", name(list, 0));
		assertEquals("Tail of Ribbons", name(list, 1));
	}

	@Test
	public void clearEmptiesTheList() {
		FavActivity favs = openFavourites(1, 5);
		favs.clearButton.performClick();
		// Clearing updates the list on this same screen without a relaunch, and also empties the
		// stored favourites.
		assertEquals(0, favs.favListView.getAdapter().getCount());
		assertEquals(0, new DatabaseHelper(favs).getFavList().size());
	}
}
