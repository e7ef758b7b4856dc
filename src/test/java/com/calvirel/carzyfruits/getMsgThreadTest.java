/*
 * Checks the whole config path. A local HTTP server answers the config request, a fresh
 * FruitSugarSplash fetches from it through getMsgThread, and the test reads the banner added to
 * the content and the config kept by SharePreferenceUtil under "setting". The tests show that a
 * fetched config is stored and shown, that a failed or empty fetch falls back to the stored one,
 * and which configs give no banner. The config field is read when each request arrives, so a test
 * can change it between starts.
 */
package com.calvirel.carzyfruits;

import static org.junit.Assert.assertEquals;

import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class getMsgThreadTest {
	HttpServer server;
	String config;

	// serves config at the manifest's AD_CONFIG_URL
	void serve() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
		server.createContext("/adid", exchange -> {
			byte[] body = config.getBytes("UTF-8");
			// In HttpServer a length of 0 means a chunked body of any size, so an empty config is
			// sent as -1, meaning no body at all.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		if (server != null)
			server.stop(0);
	}

	static FruitSugarSplash start() throws InterruptedException {
		FruitSugarSplash activity = Robolectric.buildActivity(FruitSugarSplash.class).setup().get();
		StartGame.waitForConfig();
		return activity;
	}

	static void assertBanner(FruitSugarSplash activity, String sid, String adPlaceId) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The engine's FrameLayout is child 0, and the banner is added after it as child 1.
		assertEquals(2, content.getChildCount());
		AdView banner = (AdView) content.getChildAt(1);
		assertEquals(sid, banner.sid);
		assertEquals(adPlaceId, banner.adPlaceId);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
	}

	static String stored() {
		return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "setting").getAdId();
	}

	@Test
	public void fetchedConfigIsStoredAndShownUntilAnotherIsServed() throws Exception {
		serve();
		config = "app-sid-12345678&2015351\nsecond line\n";
		// Only the first line is used. In these cases the sid shown is the last 8 characters
		// before the ampersand with their halves swapped, so "12345678" gives "56781234". The ad
		// place id is whatever follows the ampersand.
		assertBanner(start(), "56781234", "2015351");
		assertEquals("app-sid-12345678&2015351", stored());
		config = "other-ABCDEFGH&42\n";
		assertBanner(start(), "EFGHABCD", "42");
		assertEquals("other-ABCDEFGH&42", stored());
	}

	@Test
	public void failedFetchShowsTheStoredConfig() throws Exception {
		new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "setting").setAdId("stored12345678&7");
		// no server
		assertBanner(start(), "56781234", "7");
		// an empty body
		serve();
		config = "";
		// The empty body leads to code 0, so the stored config is shown and left unchanged.
		assertBanner(start(), "56781234", "7");
		assertEquals("stored12345678&7", stored());
	}

	@Test
	public void handlerStoresCodesTwoAndThreeAndShowsOnlyAConfigWithAmpersandAndEightCharacterSid() throws Exception {
		serve();
		config = "no-ampersand\n";
		FruitSugarSplash activity = start();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// A config without an ampersand is still stored but adds no banner.
		assertEquals("no-ampersand", stored());
		assertEquals(1, content.getChildCount());
		// Code 3 stores its config as code 2 does, yet adds no banner here even though it has an
		// ampersand and an 8-character sid.
		activity.myHandler.handleMessage(Message.obtain(activity.myHandler, 3, "code3-12345678&3"));
		assertEquals("code3-12345678&3", stored());
		assertEquals(1, content.getChildCount());
		// a sid shorter than 8 characters, fetched and then stored
		activity.myHandler.handleMessage(Message.obtain(activity.myHandler, 2, "1234567&5"));
		// Code 0 then shows the stored config, and its short sid still gives no banner.
		activity.myHandler.handleMessage(Message.obtain(activity.myHandler, 0));
		assertEquals("1234567&5", stored());
		assertEquals(1, content.getChildCount());
	}
}
