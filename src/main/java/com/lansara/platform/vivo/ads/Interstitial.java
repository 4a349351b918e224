/*
 * Loads and shows a vivo interstitial ad, either as a standard ad or as a video ad, depending on
 * the is_video parameter. init builds AdParams once with the ad ID and a back-URL setting. Each
 * loadAd creates a new UnifiedVivoInterstitialAd with those params and loads it in the matching
 * mode. When the SDK reports the ad ready, the listener shows it on the UI thread in the same
 * mode. The show, click, failure and close events go to the Unity callbacks of BaseAdPlatform,
 * while video playback events are only logged.
 */
package com.lansara.platform.vivo.ads;

import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.StringUtils;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * 插屏广告
 */
public class Interstitial extends BaseAdPlatform {
    private static final String TAG = Interstitial.class.getSimpleName();

    private String adId;
    private boolean isVideo;
    private AdParams adParams;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    @Override
    protected boolean initParams() {
        if (ScApp.isDebug()) {
            // Debug builds ignore the ad_id parameter and use this fixed ID.
            adId = "YOUR_DEBUG_INTERSTITIAL_AD_ID";
        } else {
            adId = getAdParam("ad_id", null);
        }
        if (StringUtils.isEmpty(adId)) {
            Log.e(TAG, "AD ID is empty, can not load ad.");
            return false;
        }
        // Defaults to false, so when is_video is missing a standard ad is loaded.
        isVideo = getAdParam("is_video", false);
        return true;
    }

    @Override
    public void init(String adParamsJson, final UnityAdCallback callback) {
        super.init(adParamsJson, callback);
        // Uses adId set by initParams. adParams is then reused by every loadAd until init runs
        // again.
        AdParams.Builder adParamsBuild = new AdParams.Builder(adId);
        // 通过BackUrlInfo配置跳转类型 此处：跳转浏览器页面
        adParamsBuild.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", ""));
        adParams = adParamsBuild.build();
    }

    @Override
    public void loadAd() {
        // Each load creates a new ad object and stores it in the field that the ready callback
        // later shows.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(ScApp.getMainActivity(), adParams, interstitialAdListener);
        if (isVideo) {
            // The media listener is attached only in video mode, before loading starts.
            vivoInterstitialAd.setMediaListener(mediaListener);
            vivoInterstitialAd.loadVideoAd();
        } else {
            vivoInterstitialAd.loadAd();
        }
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // Showing runs on the UI thread and checks the same isVideo flag as loadAd, so
            // showVideoAd follows loadVideoAd and showAd follows loadAd.
            ScApp.getMainActivity().runOnUiThread(() -> {
                if (isVideo) {
                    vivoInterstitialAd.showVideoAd(ScApp.getMainActivity());
                } else {
                    vivoInterstitialAd.showAd();
                }
            });
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            // As with the banner and icon ads here, Unity hears loaded only when the ad is
            // displayed.
            onUnityAdLoaded();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            onUnityAdClick();
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.toString());
            // Only the error code is forwarded to Unity, while the full error text goes to the
            // log.
            onUnityAdError(error.getCode());
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            onUnityAdDismissed();
        }
    };

    /**
     * Playback events here are only logged and never reach the Unity callback.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };
}
