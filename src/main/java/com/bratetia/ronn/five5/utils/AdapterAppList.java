/*
 * Binds a JSONArray of app entries to ad_items_list rows. Each row shows the title from "app_name"
 * and the package from "p_name", with an icon that Picasso loads from "icon_url". The button reads
 * "Rate Us" when the package matches this app's own package name, and "Download" otherwise.
 * getItem returns null and getItemId returns 0, so callers cannot get entry data through the
 * adapter.
 */
package com.bratetia.ronn.five5.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetia.ronn.five5.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterAppList extends BaseAdapter {	
	
	private LayoutInflater l_Inflater;
	private JSONArray apps;
	/**
	 * Reassigned on each getView; if the lookup for a position fails, the previous value stays in
	 * place.
	 */
	private JSONObject currentApp = null;
	private Context context;
	
	public AdapterAppList(Context context, JSONArray apps) {
		this.apps = apps;
		l_Inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return apps.length();
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.ad_items_list, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.txtAdAppTitle);
			holder.packageView = (TextView) convertView.findViewById(R.id.txtAdAppPackage);
			holder.logoView = (ImageView) convertView.findViewById(R.id.imgAdAppLogo);
			holder.installButton = (TextView) convertView.findViewById(R.id.btnAdAppInstall);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		try {
			currentApp = apps.getJSONObject(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Each key is read in its own try, so a missing key leaves only that view untouched (a
		// recycled row keeps its old text) while the rest still fill.
		try {
			holder.titleView.setText(currentApp.getString("app_name"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			holder.packageView.setText(currentApp.getString("p_name"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Stays null if "icon_url" is missing and is then passed to Picasso as is.
		String logoStr = null;
		
		try {
			logoStr = currentApp.getString("icon_url");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Compares the text just written to packageView, which is the "p_name" value when that
		// read succeeded.
		if (holder.packageView.getText().toString().equals(context.getPackageName())) {
			holder.installButton.setText("Rate Us");
		} else {
			holder.installButton.setText("Download");
		}
		// fit() scales the image to the ImageView's measured size.
		Picasso.get().load(logoStr).fit().into(holder.logoView);
		
		return convertView;
	}	
	
	private class ViewHolder {
		ImageView logoView;
		TextView titleView;
		TextView packageView;
		TextView installButton;
	}
}
