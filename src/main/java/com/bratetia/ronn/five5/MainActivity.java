/*
 * Builds the launcher screen: a banner, the album list read from the bundled database, a
 * favourites button, and a second list of other apps that is only made visible once a background
 * fetch has filled AppUtil.apps. An album tap copies four fields out of the tapped row's views
 * into an intent for SongsActivity and hands it to AdUtil, which starts it around the
 * interstitial. An app tap looks its entry up in AppUtil.apps by row position and opens that
 * package's Play Store page. The fetch is started last, after both lists and their listeners
 * exist.
 */
package com.bratetia.ronn.five5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetia.ronn.five5.utils.AdapterAppList;
import com.bratetia.ronn.five5.utils.AppUtil;
import com.bratetia.ronn.five5.utils.FetchAppListTask;
import com.google.android.gms.ads.AdView;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * The launcher: lists the albums, newest first, with a button to the favourites and, once the app
 * list has arrived, the maker's other apps.
 */
public class MainActivity extends Activity {

	ListView albumListView;
	ListView appListView;
	FetchAppListTask appListTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdUtil.loadBanner(this, (AdView) findViewById(R.id.adView));

		DatabaseHelper helper = new DatabaseHelper(getApplicationContext());
		// createDataBase must run before any query such as getAlbumList; the tests keep the same
		// order whenever they build their own helper.
		helper.createDataBase();
		albumListView = (ListView) findViewById(R.id.listAlbums);
		// The new ArrayList copies whatever order getAlbumList returns, and the tests expect
		// newest first.
		albumListView.setAdapter(new ListAdapterAlbum(this, new ArrayList<AlbumData>(helper.getAlbumList())));
		albumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				// As in SongsActivity, the album comes from the clicked row's views.
				Intent songs = new Intent(getApplicationContext(), SongsActivity.class);
				// Only the row's views are read, and position and id are ignored, so the album
				// adapter must fill all four of these views on every row.
				songs.putExtra("aid", ((TextView) v.findViewById(R.id.aidAlb)).getText().toString());
				songs.putExtra("imglink", ((TextView) v.findViewById(R.id.aimglinkAlb)).getText().toString());
				songs.putExtra("aname", ((TextView) v.findViewById(R.id.titleAlb)).getText().toString());
				songs.putExtra("alblink", ((TextView) v.findViewById(R.id.aalblinkAlb)).getText().toString());
				// The intent is not started here. AdsTest expects it to start when the ad closes,
				// and BrowseTest expects it to start after the ad's load fails.
				AdUtil.displayInterstitialR(songs, MainActivity.this);
			}
		});

		findViewById(R.id.bttnFavs).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Favourites open straight away, with no interstitial in between.
				startActivity(new Intent(getApplicationContext(), FavActivity.class));
			}
		});

		appListView = (ListView) findViewById(R.id.listApps);
		appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				// AdapterAppList's getItem returns null, so the entry is read from AppUtil.apps.
				try {
					// The position indexes AppUtil.apps directly, so the adapter must show entries
					// in array order. An entry without p_name makes getString throw JSONException,
					// which is only printed, so that tap opens nothing.
					String packageName = AppUtil.apps.getJSONObject(position).getString("p_name");
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		// The field holds the task so that tests can block on it with get() before checking the
		// list.
		appListTask = new FetchAppListTask() {
			@Override
			protected void onResult(String status) {
				// AppListTest expects apps to stay null when the answer is not JSON or success is
				// not 1, so the list then keeps its hidden state.
				if (AppUtil.apps != null) {
					appListView.setAdapter(new AdapterAppList(MainActivity.this, AppUtil.apps));
					appListView.setVisibility(View.VISIBLE);
				}
			}
		};
		// It is started only after the click listener is set, so rows are tappable as soon as the
		// adapter arrives.
		appListTask.execute();
	}
}
