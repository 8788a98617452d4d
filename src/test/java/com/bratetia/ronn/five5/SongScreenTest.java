/*
 * Opens the first song of the first album through the same taps a user makes. It then checks the
 * song screen's three buttons: the favourite toggle against the database, the share chooser's text
 * and the play button's video link. songs is kept as a field so a test can go back and tap the
 * same row again.
 */
package com.bratetia.ronn.five5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4, 5 and 6: the song screen's favourite, share and play buttons. */
@RunWith(RobolectricTestRunner.class)
public class SongScreenTest {

	private SongsActivity songs;

	/** Opens the first album (Paper Kites) and its first song (Windy Hill, sid 5). */
	private DIsplaySongActivity openSong() {
		MainActivity main = Screens.launch();
		Screens.tap(main.albumListView, 0);
		songs = Screens.next(main, SongsActivity.class);
		Screens.tap(songs.songsListView, 0);
		return Screens.next(songs, DIsplaySongActivity.class);
	}

	private static int icon(DIsplaySongActivity song) {
		return shadowOf(song.favButton.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void favouriteButtonWritesTheDatabaseThenFlipsTheIcon() {
		DIsplaySongActivity song = openSong();
		DatabaseHelper helper = new DatabaseHelper(song.getApplicationContext());
		song.favButton.performClick();
		// 1 confirms that the click wrote the database, not just that the icon changed.
		assertEquals(1, helper.getSong(5));
		assertEquals(R.drawable.remove_fav, icon(song));

		// The songs list still carries sfav 0 for this row; the icon follows the database.
		song.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Screens.tap(songs.songsListView, 0);
		DIsplaySongActivity again = Screens.next(songs, DIsplaySongActivity.class);
		assertEquals("0", again.getIntent().getStringExtra("sfav"));
		assertEquals(R.drawable.remove_fav, icon(again));

		again.favButton.performClick();
		// The toggle also works on the screen reopened after back, so it does not depend on the
		// first screen's state.
		assertEquals(0, helper.getSong(5));
		assertEquals(R.drawable.add_fav, icon(again));
	}

	@Test
	public void shareSendsNameTitleLyricsAndStoreLink() {
		DIsplaySongActivity song = openSong();
		song.shareButton.performClick();
		Intent chooser = shadowOf(song).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The text is built from the song name, the literal tag [Lyrics], a blank line, the
		// lyrics, another blank line and this app's store link. The whole string is compared, so
		// any change in spacing breaks the test.
		assertEquals("Windy Hill [Lyrics] \n\nRun the string out, let it climb,\npaper wings and borrowed time.\n\n"
						+ "https://play.google.com/store/apps/details?id=com.bratetia.ronn.five5",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void playOpensTheSongsVideo() {
		DIsplaySongActivity song = openSong();
		song.playButton.performClick();
		Intent view = shadowOf(song).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The song's stored video id is appended to the YouTube watch address as v.
		assertEquals("https://www.youtube.com/watch?v=vid0000005e", view.getDataString());
	}
}
