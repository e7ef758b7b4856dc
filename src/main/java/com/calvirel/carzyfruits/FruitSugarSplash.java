/*
 * Hosts the Cocos2d-x game activity: it loads the native game library, builds the GL surface, and
 * forwards lifecycle, back-key and activity-result events to one shared OpMain and to
 * MobclickAgent. onCreate creates OpMain first, then the AdHandler, then the preference store
 * named "setting", and only then starts getMsgThread with that handler. util must exist before the
 * thread starts, since AdHandler reads and writes through it. AdHandler later calls initAdView
 * with the reworked sid and ad id, which lays a banner at the bottom centre over the game view.
 */
package com.calvirel.carzyfruits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;
import com.mozart.op.OpMain;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FruitSugarSplash extends Cocos2dxActivity {
	static {
		System.loadLibrary("game");
	}

	Handler myHandler;
	private Context context;
	private AdView adView;
	SharePreferenceUtil util;
	/**
	 * Static, so every callback reaches the same OpMain; each onCreate replaces it with a new one.
	 */
	static public OpMain opMain;

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The chooser asks for 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil.
		final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(
				this);
		// FruitSugarSplash should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("onActivityResult...p1:" + requestCode + ",p2:" + resultCode + ".");
		// Any result but RESULT_CANCELED, including RESULT_OK, retries the connection.
		if (resultCode == RESULT_CANCELED)
			return;
		else
			opMain.googleConnet();
	}

	/**
	 * 
	 * @功能 初始化 中间页弹出广告
	 * @调用者：引擎线程
	 * @param 无
	 * @return 无
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		opMain = new OpMain(this);
		opMain.setBannerPos(12, 13);
		opMain.initInterstitialCall();
		
		myHandler = new AdHandler(this);
		context = this;
		util = new SharePreferenceUtil(this, "setting");
		new getMsgThread(this, myHandler).start();
	}

	public void initAdView(String adSid, String adId) {

		// Adding a view here works because AdHandler was created in onCreate on the main thread,
		// so it runs this call on that thread.
		AdView.setAppSid(context, adSid);
		AdView.setAppSec(context, adSid);
		AdView view = new AdView(this, adId);// 获取对象的方式

		FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		parms.gravity = Gravity.BOTTOM | Gravity.CENTER;
		this.addContentView(view, parms);
	}

	/**
	 * 
	 * @功能 BACK键
	 * @调用者：引擎线程
	 * @param 无
	 * @return 无
	 */
	@Override
	public void onBackPressed() {
		// OpMain gets first claim on the back key; the default handling, which finishes the
		// activity, runs only when it returns false.
		if (!opMain.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		opMain.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		opMain.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		opMain.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop...");
		opMain.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("onDestroy...");
		opMain.onDestroy();
	}

	@Override
	public void finish(){
		opMain.finish();
		super.finish();
		System.out.println("finish...");
	}
}
