/*
 * Runs the app once under Robolectric and prints what it shows instead of asserting. It builds the
 * activity and lets the config thread's message reach the main looper. Then it lists the content
 * views, with any banner's sid and ad place id, presses back and runs the rest of the lifecycle.
 * getMsgThreadTest reuses waitForConfig().
 */
package com.calvirel.carzyfruits;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: launches FruitSugarSplash as the launcher does. mvn -q test -Dtest=StartGame */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	// waits a bounded time for the config thread, then hands its message to AdHandler
	static void waitForConfig() throws InterruptedException {
		// getAllStackTraces() lists only live threads, so a getMsgThread that already ended is
		// skipped; its message is already queued.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof getMsgThread)
				thread.join(5000);
		// idle() runs what is queued on the main looper, which includes the thread's code 0 or 2
		// message.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start() throws Exception {
		ActivityController<FruitSugarSplash> controller = Robolectric.buildActivity(FruitSugarSplash.class).setup();
		waitForConfig();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			if (child instanceof AdView)
				System.out.println("banner: sid " + ((AdView) child).sid + ", ad place id " + ((AdView) child).adPlaceId);
			else
				System.out.println("view: " + ((ViewGroup) child).getChildAt(0).getClass().getSimpleName());
		}
		controller.get().onBackPressed();
		System.out.println("finishing: " + controller.get().isFinishing());
		controller.pause().stop().destroy();
	}
}
