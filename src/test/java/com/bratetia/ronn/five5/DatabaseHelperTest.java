/*
 * Exercises DatabaseHelper directly against the database that createDataBase copies. It covers
 * reading the first copy under write-ahead logging, replacing albums and songs, and switching the
 * load flag kept in chkl.
 */
package com.bratetia.ronn.five5;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 11: the catalogue maintenance calls on the shipped schema. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	private static int chk(DatabaseHelper helper) {
		// Reads the first chk value; the moveToFirst result is not checked, so chkl must hold a
		// row.
		Cursor c = helper.openDataBase().rawQuery("SELECT chk FROM chkl", null);
		c.moveToFirst();
		int chk = c.getInt(0);
		c.close();
		return chk;
	}

	@Test
	public void firstCopyIsReadUnderWriteAheadLogging() {
		// Android 9 and later open the helper's database in WAL mode by default.
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		// This is enabled before createDataBase, so the first copy is opened with WAL already on.
		helper.setWriteAheadLoggingEnabled(true);
		helper.createDataBase();
		assertEquals(3, helper.getAlbumList().size());
	}

	@Test
	public void catalogueIsReplacedAndLoadFlagSet() {
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		helper.createDataBase();
		Cursor master = helper.getData();
		// On a fresh copy, getData gives exactly one row.
		assertEquals(1, master.getCount());
		master.close();

		helper.deleteSongs();
		helper.deleteAlbum();
		helper.insertAlbum(10, "New Album", "img", "link");
		helper.insertAlbum(9, "Older Album", "img9", "link9");
		helper.insertSongs(100, "New Song", "la la", "vid", 10, "Someone");

		List<AlbumData> albums = helper.getAlbumList();
		assertEquals(2, albums.size());
		// aid comes back as a String, so the inserted int 10 reads as "10".
		assertEquals("10", albums.get(0).getAid());
		// Songs are looked up by album id, and album 1 has none after the delete.
		assertEquals(0, helper.getSongsList(1).size());
		List<SongsData> songs = helper.getSongsList(10);
		assertEquals(1, songs.size());
		assertEquals("Someone", songs.get(0).getBy());
		// A newly inserted song is not a favourite; the flag reads back as the string "0".
		assertEquals("0", songs.get(0).getFav());

		helper.setLoad();
		assertEquals(1, chk(helper));
		helper.resetLoad();
		assertEquals(0, chk(helper));
	}
}
