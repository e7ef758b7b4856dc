// Stand-in for the publisher SDK (ads, its exit dialog, Google sign-in): each member prints its
// call. It has no exit dialog, so onBackPressed() leaves the key to the activity.
package com.mozart.op;

import android.app.Activity;

public class OpMain {
	public OpMain(Activity activity) {
		System.out.println("OpMain...");
	}

	public void setBannerPos(int x, int y) {
		System.out.println("OpMain.setBannerPos..." + x + "," + y);
	}

	public void initInterstitialCall() {
		System.out.println("OpMain.initInterstitialCall...");
	}

	public void googleConnet() {
		System.out.println("OpMain.googleConnet...");
	}

	public boolean onBackPressed() {
		System.out.println("OpMain.onBackPressed...");
		return false;
	}

	public void onResume() {
		System.out.println("OpMain.onResume...");
	}

	public void onStart() {
		System.out.println("OpMain.onStart...");
	}

	public void onPause() {
		System.out.println("OpMain.onPause...");
	}

	public void onStop() {
		System.out.println("OpMain.onStop...");
	}

	public void onDestroy() {
		System.out.println("OpMain.onDestroy...");
	}

	public void finish() {
		System.out.println("OpMain.finish...");
	}
}
