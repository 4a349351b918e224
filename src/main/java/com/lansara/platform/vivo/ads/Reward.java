/*
 * Loads a vivo rewarded video and shows it as soon as it is ready, so each loadAd call leads
 * straight to display. init builds the request parameters once from the ad ID, and every load
 * reuses them with a new ad object. Listener events map to the onUnityAd callbacks: show reports
 * loaded, reward verification reports complete and close reports dismissed. Load errors and video
 * errors both report the error code.
 */
package com.lansara.platform.vivo.ads;

import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.StringUtils;
import com.lansara.core.utils.Utils;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class Reward extends BaseAdPlatform {
    private static final String TAG = "Reward";

    private String adId;
    private AdParams adParams;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    @Override
    protected boolean initParams() {
        if (ScApp.isDebug()) {
            adId = "YOUR_REWARD_AD_ID";
        } else {
            adId = getAdParam("ad_id", null);
        }
        if (StringUtils.isEmpty(adId)) {
            Log.e(TAG, "AD ID is empty, can not load ad.");
            return false;
        }
        return true;
    }

    @Override
    public void init(String placement, UnityAdCallback callback) {
        // super.init runs first and adId is read right after, so adId must be set by then. The
        // parameters built here, including the back-url info, are reused by every loadAd.
        super.init(placement, callback);
        AdParams.Builder builder = new AdParams.Builder(adId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", ""));
        adParams = builder.build();
    }

    @Override
    public void loadAd() {
        // A new ad object replaces the previous reference on each call. init must have run first
        // so that adParams is built.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(ScApp.getMainActivity(), adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    private void showAd() {
        // Does nothing if no ad object exists yet.
        if (null != vivoRewardVideoAd) {
            vivoRewardVideoAd.showAd(ScApp.getMainActivity());
        }
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // The ad is shown immediately, so a caller cannot load now and show later.
            showAd();
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.d(TAG, "onAdFailed: " + adError.toString());
            onUnityAdError(adError.getCode());
            // Besides the error report, the user sees a toast on the main activity.
            Utils.showToast(ScApp.getMainActivity(), "暂无广告");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            onUnityAdClick();
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            // Loaded is reported at show time.
            onUnityAdLoaded();
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            onUnityAdDismissed();
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            // Reward verification is what completes the ad for the caller, separately from the
            // close event.
            onUnityAdComplete();
        }
    };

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
        public void onVideoError(VivoAdError adError) {
            Log.d(TAG, "onVideoError: " + adError.toString());
            onUnityAdError(adError.getCode());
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
