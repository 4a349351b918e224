/*
 * Shows a vivo floating icon ad at a size chosen from the width and height parameters. initParams
 * reads the ad ID and clamps negative sizes to zero. init destroys any earlier icon on the UI
 * thread and creates a new one, which loadAd then loads. The ad is kept in a static field shared
 * by all instances: init replaces it, and onAdClose and onAdFailed set it to null. loadAd
 * therefore needs a fresh init after either event. When the ad is ready, it uses the SDK's default
 * size if both dimensions are zero, and otherwise a size worked out against the screen.
 */
package com.lansara.platform.vivo.ads;

import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.StringUtils;
import com.lansara.core.utils.Utils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

/**
 * 悬浮图标广告
 */
public class FloatIcon extends BaseAdPlatform {
    private static final String TAG = FloatIcon.class.getSimpleName();

    private String adId;
    private double width;
    private double height;

    /**
     * Static, so the most recent init across all FloatIcon instances owns the icon.
     */
    private static UnifiedVivoFloatIconAd vivoFloatIconAd;

    @Override
    protected boolean initParams() {
        if (ScApp.isDebug()) {
            adId = "YOUR_DEBUG_FLOAT_ICON_AD_ID";
        } else {
            adId = getAdParam("ad_id", null);
        }
        if (StringUtils.isEmpty(adId)) {
            Log.e(TAG, "AD ID is empty, can not load ad.");
            return false;
        }
        // Values above 1 are pixels, and values from 0 to 1 are fractions of the screen, as worked
        // out in onAdReady.
        width = getAdParam("width", 0.0d);
        height = getAdParam("height", 0.0d);

        if (width < 0) {
            width = 0.0d;
        }
        if (height < 0) {
            height = 0.0d;
        }
        return true;
    }

    @Override
    public void init(String adParamsJson, UnityAdCallback callback) {
        super.init(adParamsJson, callback);
        if (null != vivoFloatIconAd) {
            // Copied to a final local so the UI-thread task destroys this old ad, even though the
            // field is reassigned just below, possibly before the task runs.
            final UnifiedVivoFloatIconAd oldFloatIconAd = vivoFloatIconAd;
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failing destroy is logged instead of throwing on the UI thread.
                    try {
                        oldFloatIconAd.destroy();
                    } catch (Exception e) {
                        Log.e(TAG, "vivoFloatIconAd.destroy err:" + e.getMessage());
                    }
                }
            });
        }
        AdParams adParams = new AdParams.Builder(adId).build();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(ScApp.getMainActivity(), adParams, floatIconAdListener);
    }

    @Override
    public void loadAd() {
        // Needs init since the last close or failure, because those callbacks set the shared field
        // to null.
        vivoFloatIconAd.loadAd();
    }

    private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // Skips showing if the shared ad was cleared by a close or failure in the meantime.
            if (vivoFloatIconAd != null) {
                if (width == 0d && height == 0d) {
                    vivoFloatIconAd.showAd(ScApp.getMainActivity());
                } else {
                    Log.d(TAG, "vivoFloatIcon width=" + width + "; height=" + height);
                    int[] screenWH = Utils.getScreenWH(ScApp.getMainActivity());
                    int w, h;
                    // 大于1按像素处理，否则按屏幕比例处理
                    if (width > 1) {
                        if (width > screenWH[0]) {
                            w = screenWH[0];
                        } else {
                            w = (int) width;
                        }
                    } else {
                        // The cast truncates, so a fraction of 0.333 on 1080 pixels gives 359.
                        w = (int) (screenWH[0] * width);
                    }
                    if (height > 1) {
                        if (height > screenWH[1]) {
                            h = screenWH[1];
                        } else {
                            h = (int) height;
                        }
                    } else {
                        h = (int) (screenWH[1] * height);
                    }
                    Log.d(TAG, "vivoFloatIcon w=" + w + "; h=" + h);
                    vivoFloatIconAd.showAd(ScApp.getMainActivity(), w, h);
                }
            }
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            onUnityAdClick();
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            // Clearing the shared field means the next loadAd must follow a new init.
            vivoFloatIconAd = null;
            onUnityAdDismissed();
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            onUnityAdLoaded();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            vivoFloatIconAd = null;
            onUnityAdError(vivoAdError.getCode());
        }
    };
}
