/*
 * Shows the songs of one album. It reads the album id, name, image link and album link from the
 * launching intent, then loads that album's songs through DatabaseHelper into a ListAdapterSongs.
 * Tapping a row copies the text of that row's views into an intent for DIsplaySongActivity. The
 * intent also carries "chk" set to "1" and the album link, and goes to
 * AdUtil.displayInterstitialR. The first back-key press finishes the activity.
 */
package com.bratetia.ronn.five5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class SongsActivity extends Activity {

	ListView songsListView;
	int albumId;
	String imageLink;
	String albumName;
	String albumLink;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_songs);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdUtil.loadBanner(this, mAdView);
		
		songsListView = (ListView) findViewById(R.id.listSongs);
		final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AveriaSansLibre-Light.ttf");
		Intent intent = getIntent();
		// "aid" must hold a decimal integer; Integer.valueOf throws NumberFormatException
		// otherwise, including when the extra is absent and null.
		albumId = Integer.valueOf(intent.getStringExtra("aid"));
		imageLink = intent.getStringExtra("imglink");
		albumName = intent.getStringExtra("aname");
		albumLink = intent.getStringExtra("alblink");
		// Must run after albumId is set and songsListView is found, since the query and setAdapter
		// use both.
		getSongList();
		TextView albumTitle = (TextView) findViewById(R.id.txtAlmTitle);
		albumTitle.setText(albumName);
		albumTitle.setTypeface(typeface);
		songsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				// Values are read from the tapped row's views, so they are the text
				// ListAdapterSongs last wrote for that position.
				TextView sidView = (TextView) v.findViewById(R.id.txtSongid);
				TextView snameView = (TextView) v.findViewById(R.id.txtSongName);
				TextView slyricsView = (TextView) v.findViewById(R.id.txtSonglyrics);
				TextView slinkView = (TextView) v.findViewById(R.id.txtSongvlink);
				TextView sfavView = (TextView) v.findViewById(R.id.txtSongfav);
				Intent DisplaySong = new Intent(getApplicationContext(), DIsplaySongActivity.class);
				DisplaySong.putExtra("sid", sidView.getText().toString());
				DisplaySong.putExtra("sname", snameView.getText().toString());
				DisplaySong.putExtra("slyrics", slyricsView.getText().toString());
				DisplaySong.putExtra("slink", slinkView.getText().toString());
				DisplaySong.putExtra("sfav", sfavView.getText().toString());
				DisplaySong.putExtra("chk", "1");
				DisplaySong.putExtra("alblink", albumLink);
				AdUtil.displayInterstitialR(DisplaySong, SongsActivity.this);
				
			}

		});
	}

	private void getSongList() {
		DatabaseHelper myDbSong = new DatabaseHelper(getApplicationContext());
		try {
			// An Error here is printed and ignored, and the song query still runs.
			myDbSong.createDataBase();
		} catch (Error e1) {
			e1.printStackTrace();
		}
		List<SongsData> results = myDbSong.getSongsList(albumId);
		ArrayList<SongsData> itemDetailsArrayList = new ArrayList<SongsData>();
		// Copies the query result into an ArrayList, which the ListAdapterSongs constructor takes.
		for (SongsData songsDt : results) {
			songsDt.setSid(songsDt.getSid());
			songsDt.setSname(songsDt.getSname());
			songsDt.setLyrics(songsDt.getLyrics());
			songsDt.setSvlink(songsDt.getSvlink());
			songsDt.setSaid(songsDt.getSaid());
			songsDt.setBy(songsDt.getBy());
			itemDetailsArrayList.add(songsDt);
		}		

		// Each call builds a new adapter, which also replaces the static list shared by all
		// ListAdapterSongs instances.
		songsListView.setAdapter(new ListAdapterSongs(SongsActivity.this, itemDetailsArrayList));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first event of a held key; other keys go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
