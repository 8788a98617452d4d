/*
 * Copies a prebuilt SQLite file, lyrics.sqlite, from the app's assets into its databases folder on
 * first use, then reads and updates its album, songs, chkl and master tables. createDataBase must
 * run before anything else, because onCreate is empty: if getWritableDatabase ran first it would
 * create an empty file, checkDataBase would then find it, and the copy would never happen. Most
 * methods open a connection through getWritableDatabase and close it before returning, so each
 * call stands alone; getData and openDataBase open the file directly and leave it open.
 */
package com.bratetia.ronn.five5;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

	private String DB_PATH;
	/**
	 * Both the asset name and the file name on the device.
	 */
	private static String DB_NAME = "lyrics.sqlite";
	
	private SQLiteDatabase db;
	private final Context context;
	
	@SuppressLint("SdCardPath")
	public DatabaseHelper(Context context) {
		// Version 1 with empty onCreate and onUpgrade, so the schema comes only from the copied
		// asset.
		super(context, DB_NAME, null, 1);
		this.context = context;
		// The folder where SQLiteOpenHelper keeps DB_NAME. checkDataBase, copyDataBase and getData
		// use this path, while the other methods go through getWritableDatabase.
		DB_PATH=context.getDatabasePath(DB_NAME).getParent() +"/";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	public void createDataBase() {
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			// Opening first makes the helper create the databases folder, so the FileOutputStream
			// below can be opened. Closing it then drops the cached connection and its journal
			// files before the copy overwrites the file.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
			} catch (IOException e) {
				// An IOException during the copy is rethrown as an Error, which the callers here
				// do not catch.
				throw new Error("Error copying database");
			}
		}
	}

	private boolean checkDataBase() {
		// Only existence is checked, not content, so any file at this path, even an empty one,
		// skips the copy.
		File file = new File(DB_PATH + DB_NAME);
		return file.exists();
	}
	
	private void copyDataBase() throws IOException {
		InputStream input = context.getAssets().open(DB_NAME);
		String outputFileName = DB_PATH + DB_NAME;
		OutputStream output = new FileOutputStream(outputFileName);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1024-byte chunks until read returns -1 at the end of the asset.
		while ((length = input.read(buffer)) > 0)
			output.write(buffer, 0, length);
		output.flush();
		output.close();
		input.close();
	}
	
	public SQLiteDatabase openDataBase() {
		String path = DB_PATH + DB_NAME;
		// NO_LOCALIZED_COLLATORS without a read-only flag opens the file read-write and skips the
		// locale collator setup; the connection is also kept in db.
		db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		return db;
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	public Cursor getData(){
		// Opens read-only, outside the helper's cached connection; the caller owns the returned
		// cursor and must close it.
		db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READONLY);
		String query = "SELECT * FROM master";
		Cursor c = db.rawQuery(query, null);
		return c;
	}


	public void insertAlbum(int aid, String aname, String imglink, String alblink){

		db=this.getWritableDatabase();

		// Create a new map of values, where column names are the keys
		ContentValues contentValues = new ContentValues();
		contentValues.put("aid",aid);
		contentValues.put("aname",aname);
		contentValues.put("imglink",imglink);
		contentValues.put("alblink",alblink);


		Log.i("insert", "insert albums");
		db.insert("album",null, contentValues );
		db.close();
	}

	public void insertSongs(int sid, String sname, String slyrics, String svlink, int said, String by){

		db=this.getWritableDatabase();

		// Create a new map of values, where column names are the keys
		ContentValues contentValues = new ContentValues();
		contentValues.put("sid",sid);
		contentValues.put("sname",sname);
		contentValues.put("slyrics",slyrics);
		contentValues.put("svlink",svlink);
		contentValues.put("said",said);
		contentValues.put("by",by);


		Log.i("insert", "insert songs");
		db.insert("songs",null, contentValues );
		db.close();
	}



	/**
	 * Removes every album row; the table itself stays.
	 */
	public void deleteAlbum(){

		db=this.getWritableDatabase();
		String sql="DELETE FROM album";
		Log.i("delete", "DELETE FROM album");
		db.execSQL(sql);
		db.close();
	}

	public void deleteSongs(){

		db=this.getWritableDatabase();
		String sql="DELETE FROM songs";
		Log.i("delete", "DELETE FROM songs");
		db.execSQL(sql);
		db.close();
	}


	public List<AlbumData> getAlbumList(){


		List<AlbumData> albList=new ArrayList<AlbumData>();

		SQLiteDatabase db1=this.getWritableDatabase();
		// Sorted ascending and then read from the last row back to the first, so the list comes
		// out in descending aid order: aids 1, 2, 3 give 3, 2, 1.
		Cursor c = db1.rawQuery("SELECT * FROM album ORDER BY aid ASC", null);
		int rwCnt= c.getCount();

		int i = rwCnt -1;
		if(c.moveToLast()) {
			do{

				AlbumData alb=new AlbumData();
				alb.setAid(c.getString(c.getColumnIndex("aid")));
				alb.setAname(c.getString(c.getColumnIndex("aname")));
				alb.setImglink(c.getString(c.getColumnIndex("imglink")));
				alb.setAlblink(c.getString(c.getColumnIndex("alblink")));


				albList.add(alb);
				// After the first row, i becomes -1, and moveToPosition(-1) returns false, ending
				// the loop.
				i--;

			}while (c.moveToPosition(i));
		}

		// The cursor is closed before the connection it came from.
		c.close();
		db1.close();

		return albList;


	}
	public List<SongsData> getSongsList(int said){


		List<SongsData> sList=new ArrayList<SongsData>();
		// Without ORDER BY, rows come back in whatever order SQLite returns them.
		String selectQuery = "SELECT * FROM songs where said = "+said;

		SQLiteDatabase db2=this.getWritableDatabase();
		Cursor c= db2.rawQuery(selectQuery, null);
		if(c.moveToFirst()) {
			do{

				SongsData s=new SongsData();
				s.setSid(c.getString(c.getColumnIndex("sid")));
				s.setSname(c.getString(c.getColumnIndex("sname")));
				s.setLyrics(c.getString(c.getColumnIndex("slyrics")));
				s.setSvlink(c.getString(c.getColumnIndex("svlink")));
				s.setSaid(c.getString(c.getColumnIndex("said")));
				s.setFav(c.getString(c.getColumnIndex("fav")));
				s.setBy(c.getString(c.getColumnIndex("by")));


				sList.add(s);

			}while (c.moveToNext());
		}

		c.close();
		db2.close();


		return sList;


	}
	public List<FavsData> getFavList(){


		List<FavsData> favList=new ArrayList<FavsData>();

		SQLiteDatabase db1=this.getWritableDatabase();
		// Only rows whose fav is exactly 1 count; addFav writes 1, and removeFav and clearFav
		// write 0.
		Cursor c = db1.rawQuery("SELECT * FROM songs where fav = 1", null);
		if(c.moveToFirst()) {
			do{

				FavsData alb=new FavsData();
				// Columns map onto FavsData as sid to fid, sname to fname, slyrics to flyrics,
				// svlink to fvlink, said to faid and fav to ffav.
				alb.setFid(c.getString(c.getColumnIndex("sid")));
				alb.setFname(c.getString(c.getColumnIndex("sname")));
				alb.setFlyrics(c.getString(c.getColumnIndex("slyrics")));
				alb.setFvlink(c.getString(c.getColumnIndex("svlink")));
				alb.setFaid(c.getString(c.getColumnIndex("said")));
				alb.setFfav(c.getString(c.getColumnIndex("fav")));
				favList.add(alb);

			}while (c.moveToNext());
		}

		c.close();
		db1.close();


		return favList;


	}

	public int getSong(int sid){


		String selectQuery = "SELECT fav FROM songs where sid = "+sid;

		SQLiteDatabase db3=this.getWritableDatabase();
		Cursor c= db3.rawQuery(selectQuery, null);

		// Stays 0 when no song has this sid, so a missing song reads as not a favourite.
		int f = 0;

		if (c.getCount() > 0) {
			if(c.moveToFirst()) {
				f = c.getInt(c.getColumnIndex("fav"));
			}
		}
		c.close();
		db3.close();
		return f;


	}

	public void addFav(int sid){


		db=this.getWritableDatabase();

		String sql="UPDATE songs SET fav = 1 WHERE sid = "+sid;
		db.execSQL(sql);
		db.close();
	}

	public void removeFav(int sid){

		db=this.getWritableDatabase();

		String sql="UPDATE songs SET fav = 0 WHERE sid = "+sid;
		db.execSQL(sql);
		db.close();
	}

	public void clearFav(){

		db=this.getWritableDatabase();

		String sql="UPDATE songs SET fav = 0";
		db.execSQL(sql);
		db.close();
	}
	public void setLoad(){

		db=this.getWritableDatabase();

		// With no WHERE clause, every row of chkl gets chk = 1; resetLoad sets them all back to 0.
		String sql="UPDATE chkl SET chk = 1";
		db.execSQL(sql);
		db.close();
	}
	public void resetLoad(){

		db=this.getWritableDatabase();

		String sql="UPDATE chkl SET chk = 0";
		db.execSQL(sql);
		db.close();
	}



}
