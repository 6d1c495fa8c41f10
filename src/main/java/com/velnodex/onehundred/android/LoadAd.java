/*
 * Fetches one cloud record on a background thread and copies its hz field into Settings; a failed
 * query is swallowed, leaving Settings.hz unchanged.
 */
package com.velnodex.onehundred.android;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.velnodex.onehundred.data.Settings;

public class LoadAd extends Thread{
	Context context;
	public LoadAd(Context context) {

	}
	
	public void run() {		
		confirmAds();
	}

	
	private void confirmAds(){
		getNetAdId();			
	}
	
	private void getNetAdId(){
		AVQuery<AVObject> query = new AVQuery<AVObject>("AdData");
		try {
			AVObject	avObject=query.get("565844c160b20fc9afa42d9b");
			Settings.hz = avObject.getInt("hz");
		} catch (AVException e) {			
		}
	}
	

}
