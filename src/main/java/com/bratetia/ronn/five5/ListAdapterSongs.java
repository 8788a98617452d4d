/*
 * Binds a list of SongsData to row_songs rows, filling six text views per row. The name and artist
 * views use a font loaded from assets. The adapter sets no click handlers; SongsActivity reads the
 * id, lyrics, link and fav text back out of a tapped row. As in ListAdapterFavs, the list is
 * static, so the newest adapter's list is shared by all instances.
 */
package com.bratetia.ronn.five5;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapterSongs extends BaseAdapter {
	/**
	 * Static: each construction overwrites it for every existing adapter too.
	 */
	private static ArrayList<SongsData> itemDetailsArrayList;

	private LayoutInflater l_Inflater;
	Context context;

	public ListAdapterSongs(Context context, ArrayList<SongsData> results) {
		itemDetailsArrayList = results;
		l_Inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return itemDetailsArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemDetailsArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// For a new row the views are looked up and the font is loaded once, then kept in the
		// holder; recycled rows reuse both.
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.row_songs, null);
			holder = new ViewHolder();
			holder.songNameView = (TextView) convertView.findViewById(R.id.txtSongName);
			holder.idView = (TextView) convertView.findViewById(R.id.txtSongid);
			holder.lyricsView = (TextView) convertView.findViewById(R.id.txtSonglyrics);
			holder.vlinkView = (TextView) convertView.findViewById(R.id.txtSongvlink);
			holder.favView = (TextView) convertView.findViewById(R.id.txtSongfav);
			holder.artistView = (TextView) convertView.findViewById(R.id.txtSongArt);
			convertView.setTag(holder);
			holder.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/AveriaSansLibre-Light.ttf");
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.songNameView.setTypeface(holder.typeface);
		// Every text is set on each bind because a recycled row still shows the previous item's
		// values.
		holder.songNameView.setText(itemDetailsArrayList.get(position).getSname());
		holder.idView.setText(itemDetailsArrayList.get(position).getSid());
		holder.lyricsView.setText(itemDetailsArrayList.get(position).getLyrics());
		holder.vlinkView.setText(itemDetailsArrayList.get(position).getSvlink());
		holder.favView.setText(itemDetailsArrayList.get(position).getFav());
		holder.artistView.setText(itemDetailsArrayList.get(position).getBy());
		holder.artistView.setTypeface(holder.typeface);
		return convertView;
	}

	class ViewHolder {
		TextView songNameView;
		TextView idView;
		TextView lyricsView;
		TextView vlinkView;
		TextView favView;
		TextView artistView;
		Typeface typeface;
	}
}
