/*
 * Walks the main browsing path. It covers the launcher's album list, a tapped album's songs after
 * its interstitial, a song's title, lyrics and favourite icon, and back-key handling on the song
 * and songs screens. The expected names and counts are those of the catalogue the app ships.
 */
package com.bratetia.ronn.five5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1, 2, 3 and 7: albums, an album's songs, a song, and back. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	private static String text(android.view.View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherListsAlbumsNewestFirst() {
		ListView albums = Screens.launch().albumListView;
		assertEquals(3, albums.getAdapter().getCount());
		// The names are compared row by row, so both the sort order and the titles are checked.
		String[] names = {"Paper Kites", "River Lights", "Morning Roads"};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], text(albums.getAdapter().getView(i, null, albums), R.id.titleAlb));
		}
	}

	@Test
	public void albumOpensItsSongsAfterTheInterstitial() {
		MainActivity main = Screens.launch();
		Screens.tap(main.albumListView, 1);
		// peek leaves the intent queued. Nothing starts until the interstitial's load fails, which
		// happens only when Screens.next idles the main looper.
		assertNull("waits for the ad", shadowOf(main).peekNextStartedActivity());
		SongsActivity songs = Screens.next(main, SongsActivity.class);

		// River Lights is row 1 in launcherListsAlbumsNewestFirst, so this checks that the tapped
		// row's title is carried through the intent.
		assertEquals("River Lights", ((TextView) songs.findViewById(R.id.txtAlmTitle)).getText().toString());
		ListView list = songs.songsListView;
		assertEquals(2, list.getAdapter().getCount());
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("Lantern Boat", text(row, R.id.txtSongName));
		assertEquals("The Quay Band", text(row, R.id.txtSongArt));
		// The two rows have different artists, so the artist is per song, not per album.
		assertEquals("Otto Marsh", text(list.getAdapter().getView(1, null, list), R.id.txtSongArt));
	}

	@Test
	public void songShowsTitleLyricsAndFavouriteIconAndBackCloses() {
		MainActivity main = Screens.launch();
		Screens.tap(main.albumListView, 2);
		SongsActivity songs = Screens.next(main, SongsActivity.class);
		Screens.tap(songs.songsListView, 1);
		DIsplaySongActivity song = Screens.next(songs, DIsplaySongActivity.class);

		assertEquals("Bus Stop Rain", song.titleView.getText().toString());
		assertTrue(song.lyricsView.getText().toString().startsWith("Umbrellas bloom along the line,\n"));
		assertEquals(R.drawable.add_fav, shadowOf(song.favButton.getDrawable()).getCreatedFromResId());

		// A held key's repeats are not taken; the first press closes the song, then the album.
		song.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
		assertFalse(song.isFinishing());
		song.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(song.isFinishing());
		songs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
		assertFalse(songs.isFinishing());
		songs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(songs.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		// Idling first would expose any start queued by either back press. A song opened from an
		// album starts nothing on back; compare FavouritesTest, where back starts FavActivity.
		assertNull(shadowOf(song).getNextStartedActivity());
	}

	@Test
	public void songIdWithNoRowReadsAsNotFavourite() {
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		helper.createDataBase();
		// An id with no row gives 0, the same value as a song that is not a favourite, rather than
		// an error.
		assertEquals(0, helper.getSong(999));
	}
}
