/*
 * Reads the first line of an ad config on its own thread from the URL kept as AD_CONFIG_URL in the
 * manifest meta-data. It then posts the outcome to the handler it was given: code 2 with the line,
 * or code 0 alone.
 */
package com.calvirel.carzyfruits;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

class getMsgThread extends Thread {
	final Context context;
	final Handler handler;
	getMsgThread(Context context, Handler handler){
		this.context=context;
		this.handler=handler;
	}
	public void run(){
		// The config's first line goes to AdHandler as code 2. When the fetch fails, code 0 shows the
		// stored config.
		String config=null;
		try{
			// Any failure here is caught and leaves config null, whether the meta-data is missing,
			// the URL is null or no server answers.
			String url= context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("AD_CONFIG_URL");
			// an error status throws here
			config= new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8")).readLine();
		}
		catch(Exception e){
			Log.e("adid", e.toString());
		}
		// An empty first line counts as a failure too, so it also gets code 0.
		if(config==null||config.length()==0)
			handler.obtainMessage(0).sendToTarget();
		else
			handler.obtainMessage(2, config).sendToTarget();
	}
};
