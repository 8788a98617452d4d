/*
 * Shares the fetched app list through a static field and names the response keys used to read it.
 */
package com.bratetia.ronn.five5.utils;

import org.json.JSONArray;

public class AppUtil {	
	
	/**
	 * Assigned by FetchAppListTask only when the response reports success.
	 */
	public static JSONArray apps;
	/** JSON Response node names */
	public static final String TAG_SUCCESS = "success";
	public static final String TAG_ALL = "app_list";	
}
