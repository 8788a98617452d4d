/*
 * Supplies album rows to a list view, inflating row_album once per recycled view and caching its
 * four text views in a ViewHolder stored as the view's tag. Each row shows the album name in the
 * custom font, plus its id and two links as text.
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

public class ListAdapterAlbum extends BaseAdapter {

	/**
	 * Static, so every instance shares one list: constructing a new adapter switches all existing
	 * ones to the new results.
	 */
	private static ArrayList<AlbumData> itemDetailsArrayList;

	private LayoutInflater l_Inflater;
	Context context;

	public ListAdapterAlbum(Context context, ArrayList<AlbumData> results) {
		itemDetailsArrayList = results;
		l_Inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public int getCount() {
		return itemDetailsArrayList.size();
	}

	public Object getItem(int position) {
		return itemDetailsArrayList.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the layout parameters on the row's root element in the
			// XML are not applied.
			convertView = l_Inflater.inflate(R.layout.row_album, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.titleAlb);
			holder.aidView = (TextView) convertView.findViewById(R.id.aidAlb);
			holder.imglinkView = (TextView) convertView.findViewById(R.id.aimglinkAlb);
			holder.alblinkView = (TextView) convertView.findViewById(R.id.aalblinkAlb);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/AveriaSansLibre-Light.ttf");
		holder.titleView.setTypeface(tf);
		holder.titleView.setText(itemDetailsArrayList.get(position).getAname());
        holder.aidView.setText(itemDetailsArrayList.get(position).getAid());
		holder.imglinkView.setText(itemDetailsArrayList.get(position).getImglink());
		holder.alblinkView.setText(itemDetailsArrayList.get(position).getAlblink());

		return convertView;
	}

	class ViewHolder {
		TextView titleView;
        TextView aidView;
        TextView imglinkView;
        TextView alblinkView;
	}
}
