/*
 * Fetches one page of the app list with a plain HTTP GET to the getUrl address plus ?page=N, and
 * returns the body decoded as UTF-8.
 */
package com.bratetia.ronn.five5.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the maker's app list over HTTP. The address comes from the system property applist.url,
 * which defaults to the app-list stand-in in stubs/ on this machine.
 */
public class WebRequest {

	public static String getUrl() {
		// The property is read on every call, so setting or clearing it between launches, as
		// AppListTest does, takes effect at once.
		return System.getProperty("applist.url", "http://localhost:8765/app_list");
	}

	/**
	 * Returns the body of that page, or "" when the server can't be reached or answers an error,
	 * which FetchAppListTask then reads as no JSON.
	 */
	public String getResponse(String url, int pageNo) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url + "?page=" + pageNo).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			// getInputStream throws IOException on a refused connection, on either 5000 ms
			// timeout, or on an HTTP status of 400 or more, and each of these returns "".
			InputStream input = connection.getInputStream();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = input.read(buffer)) > 0)
				output.write(buffer, 0, length);
			input.close();
			return output.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
