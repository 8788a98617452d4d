/*
 * Binds a list of FavsData to row_fav rows and gives each row two click actions. Tapping the
 * remove icon deletes that entry from the database by its numeric id, then restarts FavActivity.
 * Tapping the name sends the entry's fields to DIsplaySongActivity through
 * AdUtil.displayInterstitialR. The list lives in a static field, so each new adapter replaces it
 * for every instance. getItemDetails and the click handlers of rows built earlier then read the
 * newest list.
 */
package com.bratetia.ronn.five5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapterFavs extends BaseAdapter {
	/**
	 * Static and replaced by each constructor call; getCount, getItem, getView and both click
	 * handlers read whatever list was stored last.
	 */
	private static ArrayList<FavsData> itemDetailsArrayList;

	private LayoutInflater l_Inflater;
	
	Context context;

	static ArrayList<FavsData> getItemDetails() {
		return itemDetailsArrayList;
	}

	public ListAdapterFavs(Context context, ArrayList<FavsData> results) {
		itemDetailsArrayList = results;
		l_Inflater = LayoutInflater.from(context);
		this.context = context;
		notifyDataSetChanged();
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
		// The id is the position itself, so it stays the same only while the list order does.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// kept in its tag.
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.row_fav, null);
			holder = new ViewHolder();
			holder.favLayout = (RelativeLayout) convertView.findViewById(R.id.myFav);
			holder.nameView = (TextView) convertView.findViewById(R.id.txtFavName);
			holder.idView = (TextView) convertView.findViewById(R.id.txtFavid);
			holder.lyricsView = (TextView) convertView.findViewById(R.id.txtFavlyrics);
			holder.vlinkView = (TextView) convertView.findViewById(R.id.txtFavvlink);
			holder.favView = (TextView) convertView.findViewById(R.id.txtFavfav);
			holder.removeButton = (ImageView) convertView.findViewById(R.id.bttnRemfav);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The font is loaded from assets again on every bind, recycled rows included.
		final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/AveriaSansLibre-Light.ttf");
		holder.nameView.setTypeface(typeface);
		holder.nameView.setText(itemDetailsArrayList.get(position).getFname());
		holder.idView.setText(itemDetailsArrayList.get(position).getFid());
		holder.lyricsView.setText(itemDetailsArrayList.get(position).getFlyrics());
		holder.vlinkView.setText(itemDetailsArrayList.get(position).getFvlink());
		holder.favView.setText(itemDetailsArrayList.get(position).getFfav());
		// The listener is replaced on each bind, so it captures the position this view now shows;
		// position is final so the anonymous class can use it.
		holder.removeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {			
				DatabaseHelper DbFavS = new DatabaseHelper(context);// My database Helper
				// An Error from createDataBase is printed and ignored, so removal is still
				// attempted; removal then parses fid with Integer.valueOf, which throws
				// NumberFormatException unless fid is a decimal integer.
				try {
					DbFavS.createDataBase();
				} catch (Error e) {
					e.printStackTrace();
				}

				// remove from fav list
					DbFavS.removeFav(Integer.valueOf(getItemDetails().get(position).getFid()));
				
				// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing FavActivity in
				// the task before it is shown again.
				Intent fav = new Intent(context, FavActivity.class);
				fav.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(fav);
			}
		});
		holder.nameView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// All values come from the stored list at this position; "chk" is "2" here, while
				// SongsActivity sends "1".
				Intent DisplaySong = new Intent(context, DIsplaySongActivity.class);
				DisplaySong.putExtra("sid", getItemDetails().get(position).getFid());
				DisplaySong.putExtra("sname", getItemDetails().get(position).getFname());
				DisplaySong.putExtra("slyrics", getItemDetails().get(position).getFlyrics());
				DisplaySong.putExtra("slink", getItemDetails().get(position).getFvlink());
				DisplaySong.putExtra("sfav", getItemDetails().get(position).getFfav());
				DisplaySong.putExtra("chk", "2");
				// The intent is passed to AdUtil.displayInterstitialR instead of being started
				// here.
				AdUtil.displayInterstitialR(DisplaySong, context);
			}
		});
		return convertView;
	}

	/**
	 * Caches one row's looked-up views so recycled rows skip findViewById.
	 */
	class ViewHolder {
		RelativeLayout favLayout;
		TextView nameView;
		TextView idView;
		TextView lyricsView;
		TextView vlinkView;
		TextView favView;
		ImageView removeButton;
	}
}
