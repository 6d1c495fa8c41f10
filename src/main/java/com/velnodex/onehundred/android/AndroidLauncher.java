/*
 * Hosts the game on Android: it builds the libGDX view inside a RelativeLayout and adds banner and
 * interstitial ads, analytics and a background cloud lookup. The game never touches Android views
 * itself; AndroidResolver posts message codes to the Handler built in onCreate, and handleMessage
 * maps each code to an ad action or a dialog. The banner is created on the first show request,
 * while the interstitial loads at start and reloads after each close. Lifecycle callbacks pass
 * pause, resume and destroy on to the analytics agent and the banner.
 */
package com.velnodex.onehundred.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.baidu.ops.appunion.sdk.AppUnionSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.game.UMGameAgent;
import com.velnodex.onehundred.MainGame;
import com.velnodex.onehundred.data.Settings;

@SuppressWarnings("deprecation")
public class AndroidLauncher extends AndroidApplication {

	public static String APP_ID = null, SECRET_KEY = null, BANNER_ID = null, CP_ID = null;
	public static boolean openAd = true;
	public static boolean initAdSuccess = false;

	private AdRequest adRequest;
	public AdView adview;
	public RelativeLayout.LayoutParams adParams;
	public static  RelativeLayout layout;
	private Handler handler;
	/**
	 * Message codes; each must equal the matching constant in AndroidResolver, or a request lands
	 * in the wrong case or the default branch.
	 */
	private final int showAd = 100, hideAd = 101, showCp = 102, qiuzan = 9, zan = 10, exit = 11, ask = 12;
	AndroidResolver androidResolver;
	MainGame mainGame;
	View gameview;
	public InterstitialAd mInterstitialAd;
	/**
	 * True once showAdmob has built a banner; hideAd clears it, so the next show request builds a
	 * new AdView rather than reusing the hidden one.
	 */
	boolean iscreatAdview =false;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		config.useAccelerometer = false;
		config.useCompass = false;

		config.useWakelock = true;
		UMGameAgent.init(this);

		// The ad request is built first because both the interstitial load below and any later
		// banner load use it.
		initResourceOfAdmob();
		initInterstitial();
		initAdSuccess = true;
		loadLeanCloud();

		androidResolver = new AndroidResolver();
		// Created on the UI thread, so messages sent from the game's render thread are handled
		// here, where Android views and dialogs may be touched.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case showAd:
					// With no banner built, a show request creates one; with one built, it is made
					// visible again, or rebuilt if the reference is null.
					if (!iscreatAdview) {
						showAdmob();
					}else {
						if (adview!=null) {
							adview.setVisibility(AdView.VISIBLE);
						}else {
							showAdmob();
						}
					}
					break;
				case hideAd:
					if (initAdSuccess) {
						if (iscreatAdview) {
							adview.setVisibility(AdView.GONE);
						}
						iscreatAdview = false;
					}
					break;
				case showCp:
					// A missing interstitial is created and starts loading, but nothing is shown
					// on this request; a built one shows only once loaded, so an early request is
					// dropped.
					if (mInterstitialAd == null) {
						initInterstitial();
					}else {
						if (mInterstitialAd.isLoaded()) {		
							mInterstitialAd.show();
						}
					}
					break;
				case qiuzan:
					wantZan();
					break;
				case zan:
					gradeApp();
					break;
				case exit:
					exitGameNormal();
					break;
				case ask:
					askHelp();
					break;

				default:
					break;
				}

			}
		};
		androidResolver.setHandler(handler);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		layout = new RelativeLayout(this);
		
		mainGame = new MainGame();
	    mainGame.setPlatformResolver(androidResolver);	    
        // initializeForView returns the libGDX view instead of setting it as content, so it can
        // sit in the RelativeLayout below the banner that showAdmob adds later.
        gameview = initializeForView(mainGame, config);
		layout.addView(gameview);

		setContentView(layout);

		// Pins the banner to the bottom centre; its width is then widened to the full display
		// width measured below.
		adParams =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);	
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		//获取屏幕的宽高

		adParams.width = size.x;

	}
	private void initResourceOfAdmob() {
		adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID")
		.build();				
	}

	private void showAdmob() {
		adview = new AdView(this);
		adview.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adview.setAdSize(AdSize.BANNER);
		layout.addView(adview, adParams);
		adview.loadAd(adRequest);
		iscreatAdview = true;
	}

	private void initInterstitial() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		mInterstitialAd.setAdListener(new AdListener(){
			public void onAdClosed() {
				super.onAdClosed();
				// Reloads after each close so the next showCp request finds a loaded ad.
				mInterstitialAd.loadAd(adRequest);	
			}
			public void onAdOpened() {
				super.onAdOpened();
			}
		});

		requestNewInterstitial();
	}

	private void requestNewInterstitial() {
		mInterstitialAd.loadAd(adRequest);

	}
	private void loadLeanCloud(){
		// The cloud lookup runs on its own thread so its network call does not hold up onCreate.
		LoadAd loadAd =new LoadAd(this);
		loadAd.start();
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		boolean isKeyDown = true;
		// Back always opens the exit dialog and returns true, consuming the key; other keys go to
		// the default handling.
		if (KeyEvent.KEYCODE_BACK == keyCode) {  
			exitGameNormal();
		}  else {  
			isKeyDown = super.onKeyDown(keyCode, event);  
		} 
		return  isKeyDown;
	}  
	private void exitGameNormal() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this); 
		dialog.setTitle(Settings.useEnglish?"Do you want to exit game?":"确认要退出游戏吗？").setPositiveButton(Settings.useEnglish?"Yes":"确认", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The application's own exit, reached only through the Yes button.
				exit();
			}

		}).setNegativeButton(Settings.useEnglish?"No":"取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();								
			}

		}).show();
	}

	private void askHelp() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this); 
		dialog.setTitle(Settings.useEnglish?"Ask for help":"求帮助").setMessage(Settings.useEnglish?"\nYou can ask for help from others in the comments section of app market\n":"\n你可以到应用市场的评论栏寻求其他人的帮助\n").setPositiveButton(Settings.useEnglish?"Ok":"好", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				gradeApp();		
				dialog.dismiss();
			}

		}).setNegativeButton(Settings.useEnglish?"Think about myself":"自己再想想", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();								
			}

		}).show();
	}

	private void wantZan() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this); 
		dialog.setTitle(Settings.useEnglish?"Grade":"给应用评分").setMessage("\n如果你喜欢这款游戏,就请给我们五星好评吧,你的支持是我们改进游戏的最大动力!\n").setPositiveButton("去评价", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				gradeApp();
				Settings.flushData();
				dialog.dismiss();
			}

		}).setNegativeButton("下次吧", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();								
			}

		}).show();
	}

	private void gradeApp() {
		Intent intent = new Intent(Intent.ACTION_VIEW);		
		// The market scheme is tried first; if no app handles it, the same package page opens as a
		// web URL, and a toast appears when neither resolves.
		intent.setData(Uri.parse("market://details?id=" + getPackageName()));
		if (intent.resolveActivity(getPackageManager()) != null) {
			// resolveActivity already found a handler, yet startActivity can still throw, so the
			// market launch is guarded.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
			}
		} else {
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			} else {
				Toast.makeText(this, "天啊，您没安装应用市场，连浏览器也没有，您买个手机干啥？", Toast.LENGTH_SHORT).show(); 

			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();	
		UMGameAgent.onResume(this);
		// The banner exists only after the first show request, hence the null checks in these
		// lifecycle methods.
		if (adview != null) {
			adview.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		if (adview != null) {
			adview.pause();
		}

	}

	@Override  
	public void onDestroy() {  
		super.onDestroy();
		AppUnionSDK.getInstance(this).quitSdk();  
		if (adview != null) {
			adview.destroy();
		}
	}  

}
