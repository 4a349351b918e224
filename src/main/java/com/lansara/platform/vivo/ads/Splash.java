/*
 * Runs a vivo splash ad on the given splash activity and moves on to the main activity when the ad
 * ends, fails or stalls. init sets the layout and builds the splash parameters. loadAd starts a
 * request and arms a 7 second timeout message. The listener either forwards to the main activity
 * when the ad is dismissed or retries a failed load. onStop cancels the timeout and onRestart goes
 * straight to the main activity.
 */
package com.lansara.platform.vivo.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAdSplash;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.StringUtils;
import com.lansara.platform.vivo.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏广告
 */
public class Splash extends BaseAdSplash {
	private final static String TAG = Splash.class.getSimpleName();

	/**
	 * 开屏权限
	 */
	private static final int REQUEST_PERMISSIONS_CODE = 100;
	private static final int MSG_AD_TIMEOUT = 0x3E9; // 开屏广告超时
	/**
	 * 7 seconds, which is longer than the 5 second fetch timeout set in init.
	 */
	private static final int AD_TIMEOUT = 7 * 1000; // 开屏广告超时时间

	private String adId;
	private SplashAdParams adParams;
	private List<String> mNeedRequestPMSList = new ArrayList<>();
	private boolean isForceMain = false;

	@Override
	public void init(Activity splashActivity, String splashId, UnityAdCallback callback) {
		// splashActivity is set before super.init and before the layout and string lookups below
		// read it.
		this.splashActivity = splashActivity;
		super.init(StringUtils.isEmpty(splashId) ? "sc_default_splash" : splashId, callback);

		// 设置布局文件
		splashActivity.setContentView(R.layout.activity_splash);

		// adId is read after super.init, so it must already be filled at this point.
		SplashAdParams.Builder builder = new SplashAdParams.Builder(adId);
		// 设置开屏广告请求超时时间
		builder.setFetchTimeout(5000);
		// 设置开屏广告标题
		builder.setAppTitle(this.splashActivity.getString(R.string.app_name));
		// 设置开屏广告描述文案
		builder.setAppDesc(this.splashActivity.getString(R.string.app_desc));
		// 设置开屏方向：2 横屏，1 竖屏
		if (ScApp.isLandscape()) {
			builder.setSplashOrientation(2);
		} else {
			builder.setSplashOrientation(1);
		}
		adParams = builder.build();
	}

	@Override
	protected boolean initParams() {
		if (ScApp.isDebug()) {
			adId = "YOUR_SPLASH_AD_ID";
		} else {
			adId = getAdParam("ad_id", null);
		}
		if (StringUtils.isEmpty(adId)) {
			Log.e(TAG, "AD ID is empty, can not load ad.");
			return false;
		}
		return true;
	}

	/**
	 * 加载广告
	 */
	@Override
	public void loadAd() {
		Log.d(TAG, "splash isReady=" + isReady);
		// When isReady is false, no request is made and the main activity opens at once.
		if (!isReady) {
			goMainActivity();
			return;
		}
		loadSplashAd();

		// Every load, retries included, restarts the timeout. Only one message is pending at a
		// time, and the 7 seconds count from the latest attempt.
		timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
		timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
	}

	@Override
	public void onStop() {
		Log.d(TAG, "onStop isForceMain=true");
		timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
		isForceMain = true;
	}

	@Override
	public void onRestart() {
		Log.d(TAG, "onRestart goMainActivity");
		goMainActivity();
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy do nothing");
	}

	@Override
	public void onPause() {
		Log.d(TAG, "onPause do nothing");
	}

	@Override
	public void onResume() {
		Log.d(TAG, "onResume do nothing");
	}

	/**
	 * 直接加载开屏广告
	 */
	private void loadSplashAd() {
		new VivoSplashAd(splashActivity, splashAdListener, adParams).loadAd();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Loads the ad whatever the request code or grant results are.
		new VivoSplashAd(splashActivity, splashAdListener, adParams).loadAd();
	}

	private SplashAdListener splashAdListener = new SplashAdListener() {
		@Override
		public void onADDismissed() {
			Log.d(TAG, "onADDismissed");
			onUnityAdDismissed();
			goMainActivity();
		}

		@Override
		public void onNoAD(AdError error) {
			Log.d(TAG, "onNoAD: " + error.getErrorCode() + "-" + error.getErrorMsg());
			// Allows up to three retries. Failures one to three raise failTimes to 1, 2 and 3 and
			// call loadAd again. The fourth failure, with failTimes at 3, reports the error and
			// opens the main activity.
			if (failTimes < 3) {
				failTimes++;
				Log.d(TAG, "重试加载次数：" + failTimes);
				loadAd();
			} else {
				onUnityAdError(error.getErrorCode());
				goMainActivity();
			}
		}

		@Override
		public void onADPresent() {
			Log.d(TAG, "onADPresent");
			onUnityAdPresent();
		}

		@Override
		public void onADClicked() {
			Log.d(TAG, "onADClicked");
			onUnityAdClick();
		}
	};

	private int failTimes = 0;
	/**
	 * Handler bound to the looper of the thread that constructs this object.
	 */
	private final Handler timeoutHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The timeout moves on only while the splash window has focus; otherwise the message
			// is dropped and only another loadAd arms a new one.
			if (splashActivity.hasWindowFocus()) {
				goMainActivity();
			}
			return false;
		}
	});
}
