package com.calvirel.carzyfruits;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class AdHandler extends Handler {
	final FruitSugarSplash activity;
	AdHandler(FruitSugarSplash activity){
		this.activity=activity;
	}
	public void handleMessage(Message msg){
		// Codes 2 and 3 store a new config. Only codes 0 and 2 go on to show a banner from the
		// stored value.
		switch(msg.what){
		case 2:
			activity.util.setAdId((String)msg.obj);
			break;
		case 3:
			activity.util.setAdId((String)msg.obj);
			break;
		}
		if(msg.what!=0&&msg.what!=2)
			return;
		String config= activity.util.getAdId();
		String adId,adSid;
		// The config is "sid&adId", split at the first '&'. Without one, or with a sid shorter than
		// 8 characters, no banner is shown.
		int index=config.indexOf('&');
		if(index>=8){
			adId=config.substring(index+1);
			adSid=config.substring(0,index);
		}
		else
			return;
		// the app sid is the last 8 characters with its two halves swapped
		String lastEight= adSid.substring(adSid.length()-8);
		// For example, a last eight of "ABCDEFGH" becomes "EFGHABCD".
		adSid = lastEight.substring(4)+lastEight.substring(0, 4);
		Log.e("adid", adSid+" "+adId);
		activity.initAdView(adSid, adId);
		super.handleMessage(msg);
	
	}
};
