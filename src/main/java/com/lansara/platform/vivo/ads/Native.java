/*
 * Places a vivo native express ad as an overlay on top of the main activity's window. loadAd reads
 * the values set by initParams, works out a pixel size and a screen edge, and starts a request.
 * When the ad is ready, the listener wraps the returned view in a RelativeLayout with a fixed view
 * id and adds that frame to the decor view. Every removal path finds the current frame through
 * that id, whether the ad closes itself or hideAd is called. SDK events are passed on through the
 * onUnityAd callbacks, and video play and pause toggle isPlaying.
 */
package com.lansara.platform.vivo.ads;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.ads.enums.EnumAdPosition;
import com.lansara.core.utils.StringUtils;
import com.lansara.core.utils.Utils;
import com.lansara.platform.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.Random;

public class Native extends BaseAdPlatform {
	private final static String TAG = Native.class.getSimpleName();

	private UnifiedVivoNativeExpressAd nativeExpressAd;
	private VivoNativeExpressView nativeExpressView;
	private RelativeLayout nativeFrame;

	private String adId;
	private String position;
	private int showPercent;
	/**
	 * Width and height follow one rule in loadAd: a value strictly between 0 and 1 is a fraction
	 * of that screen side, and a value above 1 is a pixel count. A value of 0 or exactly 1 leaves
	 * the size unset.
	 */
	private Double width;
	private Double height;
	/**
	 * Decor view captured by loadAd; onAdReady and closeNativeAd both use it, so they depend on
	 * loadAd having run first.
	 */
	private ViewGroup windowLayout;
	private boolean isPlaying = false;

	@Override
	protected boolean initParams() {
		// In debug builds the configured ad_id is ignored.
		if (ScApp.isDebug()) {
			adId = "YOUR_NATIVE_AD_ID";
		} else {
			adId = getAdParam("ad_id", null);
		}
		if (StringUtils.isEmpty(adId)) {
			Log.e(TAG, "AD ID is empty, can not load ad.");
			return false;
		}
		position = getAdParam("position", EnumAdPosition.bottom.name());
		showPercent = getAdParam("show_percent", 0);
		width = getAdParam("width", 0.0);
		height = getAdParam("height", 0.0);
		return true;
	}

	@Override
	public void loadAd() {
		// The previous ad view is destroyed before a new request, but its frame stays in the
		// window until onAdReady or a close path removes it by id.
		if (nativeExpressView != null) {
			nativeExpressView.destroy();
		}

		windowLayout = (ViewGroup) ScApp.getMainActivity().getWindow().getDecorView();
		// A new frame is built on every load and tagged with the shared id, so later lookups by
		// that id find it.
		nativeFrame = new RelativeLayout(ScApp.getMainActivity());
		nativeFrame.setId(R.id.vivo_native_ad_frame_id);

		int showWidth = 0;
		int showHeight = 0;
		int[] wh = Utils.getScreenWH(ScApp.getMainActivity());
		// Percentage width comes first: show_percent 50 on a 1080 px wide screen gives 540. Any
		// value outside 1 to 100 leaves it at 0.
		showWidth = (showPercent > 0 && showPercent <= 100) ? wh[0] * showPercent / 100 : 0;

		// An explicit width overrides the percentage: 0.8 on 1080 px gives 864, and 320 gives 320
		// px. A width of 0 keeps the percentage result.
		if (width > 0 && width < 1) {
			showWidth = (int) (wh[0] * width);
		} else if (width > 1) {
			showWidth = width.intValue();
		}
		// Height has no percentage fallback, so it stays 0 and is not sent unless the height
		// parameter is set.
		if (height > 0 && height < 1) {
			showHeight = (int) (wh[1] * height);
		} else if (height > 1) {
			showHeight = height.intValue();
		}

		// A position of random is resolved once into a concrete position and written back to the
		// field, so later loads keep that choice. The index starts at 1, so the first enum
		// constant is never picked.
		if (EnumAdPosition.random.name().equals(position)) {
			Random random = new Random();
			position = EnumAdPosition.values()[random.nextInt(EnumAdPosition.values().length - 1) + 1].name();
		}
		if (EnumAdPosition.center.name().equals(position)) {
			nativeFrame.setGravity(Gravity.CENTER);
		} else if (EnumAdPosition.top.name().equals(position)) {
			nativeFrame.setGravity(Gravity.TOP | Gravity.CENTER);
		} else {
			nativeFrame.setGravity(Gravity.BOTTOM | Gravity.CENTER);
		}

		AdParams.Builder builder = new AdParams.Builder(adId);
		builder.setVideoPolicy(0);

		// Only positive sizes reach the builder, after Utils.px2dip converts them from pixels to
		// dp; a zero size is simply not set.
		if (showWidth > 0) {
			showWidth = Utils.px2dip(ScApp.getMainActivity(), showWidth);
			Log.i(TAG, "vivoNative showWidth=" + showWidth);
			builder.setNativeExpressWidth(showWidth);
		}
		if (showHeight > 0) {
			showHeight = Utils.px2dip(ScApp.getMainActivity(), showHeight);
			Log.i(TAG, "vivoNative showHeight=" + showHeight);
			builder.setNativeExpressHegiht(showHeight);
		}
		// Each load creates a new ad object, and its results arrive through expressListener.
		nativeExpressAd = new UnifiedVivoNativeExpressAd(ScApp.getMainActivity(), builder.build(), expressListener);
		nativeExpressAd.loadAd();
	}

	private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
		@Override
		public void onAdReady(VivoNativeExpressView nativeAdView) {
			Log.i(TAG, "onAdReady................");
			// A null view ends the callback without reporting anything.
			if (null == nativeAdView) {
				return;
			}

			nativeExpressView = nativeAdView;
			nativeExpressView.setMediaListener(Native.this.mediaListener);
			// View changes are posted to the UI thread. Any frame already carrying the shared id
			// is removed first, so a frame from an earlier load is replaced instead of stacked.
			ScApp.getMainActivity().runOnUiThread(() -> {
				//如果之前的旧广告不为空，则移除
				View preFrame = windowLayout.findViewById(R.id.vivo_native_ad_frame_id);
				if (null != preFrame) {
					windowLayout.removeView(preFrame);
				}
				//将原生view加入布局
				nativeFrame.addView(nativeAdView);
				windowLayout.addView(nativeFrame);
			});

		}

		@Override
		public void onAdFailed(VivoAdError adError) {
			Log.i(TAG, "onAdFailed: code=" + adError.getCode() + ", msg=" + adError.getMsg());
			onUnityAdError(adError.getCode());
		}

		@Override
		public void onAdClick(VivoNativeExpressView nativeAdView) {
			Log.i(TAG, "onAdClick................");
			onUnityAdClick();
		}

		@Override
		public void onAdShow(VivoNativeExpressView nativeAdView) {
			Log.i(TAG, "onAdShow................");
			// The loaded callback is raised when the ad shows, not when it finishes loading.
			onUnityAdLoaded();
		}

		@Override
		public void onAdClose(VivoNativeExpressView nativeAdView) {
			Log.i(TAG, "onAdClose................");
			// A user close destroys the view, removes the frame and reports dismissal.
			closeNativeAd();
		}
	};

	private MediaListener mediaListener = new MediaListener() {

		@Override
		public void onVideoStart() {
			Log.i(TAG, "onVideoStart................");
		}

		@Override
		public void onVideoPause() {
			Log.i(TAG, "onVideoPause................");
			Native.this.isPlaying = false;
		}

		@Override
		public void onVideoPlay() {
			Log.i(TAG, "onVideoPlay................");
			Native.this.isPlaying = true;
		}

		@Override
		public void onVideoError(VivoAdError adError) {
			Log.i(TAG, "onVideoError:" + adError.getCode() + "  " + adError.toString());
			onUnityAdError(adError.getCode());
		}

		@Override
		public void onVideoCompletion() {
			Log.i(TAG, "onVideoCompletion................");
		}

		@Override
		public void onVideoCached() {
			Log.i(TAG, "onVideoCached................");
		}
	};

	/**
	 * Uses the windowLayout field set by loadAd, unlike hideAd, which looks the decor view up
	 * again.
	 */
	private void closeNativeAd() {
		Log.d(TAG, "closeNativeAd start");
		if (nativeExpressView != null) {
			nativeExpressView.destroy();
		}
		View preFrame = windowLayout.findViewById(R.id.vivo_native_ad_frame_id);
		if (null != preFrame) {
			Log.d(TAG, "closeNativeAd windowLayout.removeView(preFrame)");
			windowLayout.removeView(preFrame);
		}
		onUnityAdDismissed();
	}

	/**
	 * Returns the shorter side of the display in pixels: the width in portrait and the height in
	 * landscape.
	 */
	private int getWidth() {
		DisplayMetrics displayMetrics = ScApp.getMainActivity().getResources().getDisplayMetrics();
		return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}

	/**
	 * Destroys the view and removes the frame on the UI thread but, unlike closeNativeAd, does not
	 * report dismissal.
	 */
	@Override
	public void hideAd() {
		ScApp.getMainActivity().runOnUiThread(new Runnable() {
			public void run() {
				Log.d(TAG, "hideAd start");
				if (nativeExpressView != null) {
					nativeExpressView.destroy();
				}
				ViewGroup windowLayout = (ViewGroup) ScApp.getMainActivity().getWindow().getDecorView();
				View preFrame = windowLayout.findViewById(R.id.vivo_native_ad_frame_id);
				if (null != preFrame) {
					Log.d(TAG, "closeNativeAd windowLayout.removeView(preFrame)");
					windowLayout.removeView(preFrame);
				}
			}
		});
	}
}
