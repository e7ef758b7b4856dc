// Stand-in for Baidu's banner ad view: it shows no ad, and keeps the app sid and the ad place id it
// was given.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	static String appSid;
	public final String sid;
	public final String adPlaceId;

	public static void setAppSid(Context context, String sid) {
		appSid = sid;
	}

	public static void setAppSec(Context context, String sec) {
	}

	public AdView(Context context, String adPlaceId) {
		super(context);
		this.sid = appSid;
		this.adPlaceId = adPlaceId;
	}
}
