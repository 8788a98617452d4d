/*
 * Fetches the app list off the main thread. The background step requests page 1 of
 * WebRequest.getUrl() and parses the body as JSON. When "success" is 1, it stores the "app_list"
 * array in AppUtil.apps. loadApps always returns null, so onResult gets null, and callers
 * overriding that empty hook read AppUtil.apps instead.
 */
package com.bratetia.ronn.five5.utils;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchAppListTask extends AsyncTask<String, Object, String> {
	
	private WebRequest webRequest = new WebRequest();
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();		
	}

	@Override
	protected String doInBackground(String... urltest) {
		return loadApps(urltest);
	}

	@Override
	protected void onPostExecute(String result) {
		onResult(result);
	}

	protected void onResult(String status) {}
	
	/** Fetch apps */
	protected String loadApps(String... urltest) {
		
		int success = 0;
		
		// Stays null if the body is not valid JSON.
		JSONObject json = null;
		// Getting JSON from URL
		String url = WebRequest.getUrl();
		int pageNo = 1;	
		String res = webRequest.getResponse(url, pageNo);
		
		try {
			json = new JSONObject(res);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			// A null json counts as failure, and AppUtil.apps then keeps its earlier value.
			success = json != null ? json.getInt(AppUtil.TAG_SUCCESS) : 0;
			
			// apps found
			if (success == 1){
				
				AppUtil.apps = json.getJSONArray(AppUtil.TAG_ALL);
				
			}
		} catch(JSONException | NullPointerException e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
