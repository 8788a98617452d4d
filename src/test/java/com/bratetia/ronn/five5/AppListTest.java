/*
 * Launches the app against a real local HTTP server and checks the other-apps list. The server is
 * either the app-list server or a throwaway one that answers a fixed body, and applist.url is
 * pointed at its port. launchWith must set the property before the launch, because the fetch
 * starts in onCreate. It then blocks on the task and idles the main looper before anything is
 * checked. After each test the server, the property and AppUtil.apps are all reset.
 */
package com.bratetia.ronn.five5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetia.ronn.five5.utils.AppUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/** Job 9: the maker's other apps on the launcher screen, from the app-list stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {

	/**
	 * Every test must call launchWith, which sets this, so that stopServer has a server to stop.
	 */
	private HttpServer server;

	@Before
	public void startHost() {
		// Picasso's provider is created before any screen is launched.
		Screens.startHost();
	}

	/** As at a new start of the app, no list has been fetched yet. */
	@After
	public void stopServer() {
		AppUtil.apps = null;
		server.stop(0);
		System.clearProperty("applist.url");
	}

	private MainActivity launchWith(HttpServer running) throws Exception {
		server = running;
		// A server created on port 0 binds a free port, so the URL is built from the port it
		// actually got.
		System.setProperty("applist.url", "http://localhost:" + server.getAddress().getPort() + "/app_list");
		MainActivity main = Screens.launch();
		// get() blocks until the background fetch has finished. Idling then runs the main-thread
		// work it left queued, before the list is read.
		main.appListTask.get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** A server that answers every request with this body. */
	private static HttpServer answering(String body) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// body.length() counts chars, which equals the byte count only for ASCII bodies; every
			// body sent here is ASCII.
			exchange.sendResponseHeaders(200, body.length());
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body.getBytes());
			}
		});
		server.start();
		return server;
	}

	private static String text(ListView list, int position, int id) {
		// A null convertView makes the adapter build a fresh row, so any position can be read
		// without the list being laid out.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void appsAreListedAndATapOpensTheStorePage() throws Exception {
		MainActivity main = launchWith(applist.AppListServer.start(0));
		ListView apps = main.appListView;
		assertEquals(View.VISIBLE, apps.getVisibility());
		// There are three rows, one per app the server lists. Row 0 carries this app's own package
		// and is expected to say Rate Us; the others say Download.
		assertEquals(3, apps.getAdapter().getCount());
		assertEquals("Lyrics", text(apps, 0, R.id.txtAdAppTitle));
		assertEquals("com.bratetia.ronn.five5", text(apps, 0, R.id.txtAdAppPackage));
		assertEquals("Rate Us", text(apps, 0, R.id.btnAdAppInstall));
		assertEquals("Download", text(apps, 1, R.id.btnAdAppInstall));

		Screens.tap(apps, 2);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Row 2 is the third app listed, so its package com.example.chords ends the store URL.
		assertEquals("https://play.google.com/store/apps/details?id=com.example.chords", store.getDataString());
	}

	@Test
	public void noListWhenTheAnswerIsNotJson() throws Exception {
		// The server still answers 200, so this tests a failed parse, not a failed connection.
		assertEquals(View.GONE, launchWith(answering("<html>busy</html>")).appListView.getVisibility());
		assertNull(AppUtil.apps);
	}

	@Test
	public void noListWhenSuccessIsNotOne() throws Exception {
		// success 0 is rejected even though app_list holds a usable entry.
		MainActivity main = launchWith(answering("{\"success\":0,\"app_list\":[{\"app_name\":\"A\"}]}"));
		assertEquals(View.GONE, main.appListView.getVisibility());
		assertNull(AppUtil.apps);
	}

	@Test
	public void anEntryWithoutAKeyLeavesThatViewAndTheOthersShow() throws Exception {
		// The first entry has no p_name, so its package text is expected to be empty and its
		// button to say Download; the second entry still shows normally.
		ListView apps = launchWith(answering("{\"success\":1,\"app_list\":["
				+ "{\"app_name\":\"No Package\",\"icon_url\":\"http://localhost:1/x.png\"},"
				+ "{\"app_name\":\"Other\",\"p_name\":\"com.example.other\"}]}")).appListView;
		assertEquals(2, apps.getAdapter().getCount());
		assertEquals("No Package", text(apps, 0, R.id.txtAdAppTitle));
		assertEquals("", text(apps, 0, R.id.txtAdAppPackage));
		assertEquals("Download", text(apps, 0, R.id.btnAdAppInstall));
		assertEquals("com.example.other", text(apps, 1, R.id.txtAdAppPackage));
	}
}
