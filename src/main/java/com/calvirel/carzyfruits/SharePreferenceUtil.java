/*
 * Wraps a private SharedPreferences file that holds one string under the key "googleid", which
 * AdHandler splits at '&' into sid and ad id. One Editor is made at construction and reused for
 * every write.
 */
package com.calvirel.carzyfruits;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
	private SharedPreferences sp;
    private SharedPreferences.Editor editor;
 
    public SharePreferenceUtil(Context context,String spName){
    	sp=context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    	editor =sp.edit(); 	
    }
    
    public String getAdId() {
        return sp.getString("googleid", "ca-app-pub-APP_ID_PLACEHOLDER&AD_ID_PLACEHOLDER");
    }
 
    public void setAdId(String id) {
    	editor.putString("googleid", id);
    	editor.commit();
    }

}
