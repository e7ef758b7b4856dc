/*
 * Robolectric tests of FruitSugarSplash that capture System.out, where the OpMain stub and the
 * activity print each call they get, and compare the printed trace after each lifecycle step or
 * key press. start() swaps in the capturing stream and builds the activity through create, start
 * and resume before every test, and restore() puts the real stream back. printed() returns the
 * capture and clears it, so a test calls it first to drop the setup output. Umeng's log lines are
 * polled from ShadowLog, because they arrive from other threads.
 */
package com.calvirel.carzyfruits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FruitSugarSplashTest {
	final PrintStream stdout = System.out;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	ActivityController<FruitSugarSplash> controller;

	@Before
	public void start() {
		System.setOut(new PrintStream(out, true));
		// Umeng logs its calls in debug mode
		MobclickAgent.setDebugMode(true);
		controller = Robolectric.buildActivity(FruitSugarSplash.class).setup();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	// what the activity and OpMain printed since the last call
	String printed() {
		String printed = out.toString();
		out.reset();
		return printed;
	}

	// Umeng logs from its own threads
	static boolean logged(String msg) throws InterruptedException {
		// Polls up to 50 times, sleeping 100 ms after each miss, so a message has about five
		// seconds to appear.
		for (int i = 0; i < 50; i++, Thread.sleep(100))
			if (ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(msg)))
				return true;
		return false;
	}

	@Test
	public void startShowsTheEngineFullScreenAndSetsUpOpMain() {
		FruitSugarSplash activity = controller.get();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The engine view sits inside the FrameLayout that the Cocos2dxActivity stub sets as
		// content, so it is the first child of the first child.
		assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals("OpMain...\nOpMain.setBannerPos...12,13\nOpMain.initInterstitialCall...\n"
				+ "OpMain.onStart...\nOpMain.onResume...\n", printed());
	}

	@Test
	public void backAsksOpMainThenFinishes() {
		// Drops the setup trace so that only the back press is compared.
		printed();
		controller.get().onBackPressed();
		assertEquals("OpMain.onBackPressed...\n", printed());
		// The OpMain stub's onBackPressed() returns false, and the activity has still started
		// finishing.
		assertTrue(controller.get().isFinishing());
		// The back press printed no finish line, so finish() is called directly to check what it
		// prints.
		controller.get().finish();
		assertEquals("OpMain.finish...\nfinish...\n", printed());
	}

	@Test
	public void lifecycleReachesOpMainAndUmeng() throws InterruptedException {
		printed();
		// In this trace, onStop and onDestroy print the activity's line before OpMain's, while
		// onPause prints only OpMain's.
		controller.pause().stop().destroy();
		assertEquals("OpMain.onPause...\nonStop...\nOpMain.onStop...\nonDestroy...\nOpMain.onDestroy...\n", printed());
		// Umeng has no app key here: onResume finds none, and onPause finds no session
		assertTrue(logged("getAppkey failed. the applicationinfo is null!"));
		assertTrue(logged("onPause called before onResume"));
	}

	@Test
	public void signInResultRetriesUnlessCanceled() {
		printed();
		// The trace shows the request code and the result code: 0 for RESULT_CANCELED, -1 for
		// RESULT_OK. Only the OK result reaches googleConnet().
		controller.get().onActivityResult(1, Activity.RESULT_CANCELED, null);
		assertEquals("onActivityResult...p1:1,p2:0.\n", printed());
		controller.get().onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals("onActivityResult...p1:1,p2:-1.\nOpMain.googleConnet...\n", printed());
	}
}
