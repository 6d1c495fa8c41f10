/*
 * Bridges game calls to the Android side by posting a message code to the launcher's Handler, so
 * the work runs on the UI thread rather than on the caller's thread.
 */
package com.velnodex.onehundred.android;

import android.os.Handler;

import com.velnodex.platforms.PlatformResolver;

public class AndroidResolver implements PlatformResolver{
	
	
	Handler handler;

	/**
	 * These codes must match the ones in AndroidLauncher's switch.
	 */
	private final int showAd = 100, hideAd = 101, showCp = 102, qiuzan = 9, zan = 10, exit = 11, ask = 12;
	public void setHandler(Handler handler) {
		this.handler =handler;
	}
	public AndroidResolver(){

	}
	

	@Override
	public void showAd(boolean show) {		
		if (show) {
			handler.sendEmptyMessage(showAd);
		}
	}
	@Override
	public void hideAd(boolean show) {
		if (show) {
			handler.sendEmptyMessage(hideAd);
		}				
	}

	@Override
	public void zan() {
		handler.sendEmptyMessage(zan);
	}

	@Override
	public void exit() {
		handler.sendEmptyMessage(exit);				
	}

	@Override
	public void showCp() {
		handler.sendEmptyMessage(showCp);
	}

	@Override
	public void qiuzan() {
		handler.sendEmptyMessage(qiuzan);
		
	}
	@Override
	public void ask() {
		handler.sendEmptyMessage(ask);
		
	}

}
