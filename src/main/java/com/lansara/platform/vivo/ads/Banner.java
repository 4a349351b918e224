/*
 * Shows a vivo banner ad as an extra layer over the main activity's window. initParams picks the
 * ad ID and a position, and init builds AdParams with a 120-second refresh interval. loadAd
 * creates a fresh UnifiedVivoBannerAd, and its listener drives the rest. onAdReady places the ad
 * view in a RelativeLayout aligned by position, and the show, click, failure and close events go
 * to the Unity callbacks of BaseAdPlatform. Each frame carries a fixed view ID, which lets showAd
 * replace an earlier banner and hideAd find the one to remove.
 */
package com.lansara.platform.vivo.ads;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.ads.enums.EnumAdPosition;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.StringUtils;
import com.lansara.platform.vivo.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Random;

/**
 * 条幅广告
 */
public class Banner extends BaseAdPlatform {
    private static final String TAG = Banner.class.getSimpleName();

    private String adId;

    /**
     * Holds an EnumAdPosition name and defaults to bottom. The value random is replaced by a
     * concrete name the first time a banner is shown.
     */
    private String position;
    /**
     * Replaced on each loadAd and set to null by hideAd.
     */
    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams adParams;


    @Override
    protected boolean initParams() {
        //启动参数
        if (ScApp.isDebug()) {
            // Debug builds ignore the ad_id parameter and use this fixed ID.
            adId = "YOUR_DEBUG_BANNER_AD_ID";
        } else {
            adId = getAdParam("ad_id", null);
        }
        if (StringUtils.isEmpty(adId)) {
            Log.e(TAG, "AD ID is empty, can not load ad.");
            return false;
        }

        position = getAdParam("position", EnumAdPosition.bottom.name());
        return true;
    }

    @Override
    public void init(String adParamsJson, final UnityAdCallback callback) {
        super.init(adParamsJson, callback);
        // adParams is built once here and reused by every loadAd, so a new ad ID takes effect only
        // after init runs again.
        AdParams.Builder builder = new AdParams.Builder(adId);
        builder.setRefreshIntervalSeconds(120);
        adParams = builder.build();
    }

    @Override
    public void loadAd() {
        // The previous banner object is destroyed before a new one is made. Its on-screen frame
        // stays until the new ad's frame replaces it or hideAd removes it.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(ScApp.getMainActivity(), adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdReady(View adView) {
            Log.d(TAG, "onAdReady");
            // The ad view arrives here, and showAd places it. loadAd itself never adds anything to
            // the screen.
            showAd(adView);
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            // Unity is told the ad is loaded only when it actually shows, not when it becomes
            // ready.
            onUnityAdLoaded();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            onUnityAdClick();
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed");
            onUnityAdError(error.getCode());
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            onUnityAdDismissed();
        }
    };

    private void showAd(View adView) {
        //#1 获取activity的根view
        final ViewGroup windowLayout = (ViewGroup) ScApp.getMainActivity().getWindow().getDecorView();
        //#2 获取根view的布局参数
        final ViewGroup.LayoutParams rootLayoutParams = windowLayout.getLayoutParams();
        RelativeLayout adFrameLayout = new RelativeLayout(ScApp.getMainActivity());
        adFrameLayout.setId(R.id.vivo_banner_ad_frame_id);
        if (EnumAdPosition.random.name().equals(position)) {
            //随机取一个
            Random random = new Random();
            // nextInt(length - 1) + 1 never picks index 0. With four constants it yields indices 1
            // to 3. The result overwrites position, so later banners keep the same spot.
            position = EnumAdPosition.values()[random.nextInt(EnumAdPosition.values().length - 1) + 1].name();
        }
        // Any value other than center or top, including bottom or an unknown name, aligns the
        // banner to the bottom.
        if (EnumAdPosition.center.name().equals(position)) {
            adFrameLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else if (EnumAdPosition.top.name().equals(position)) {
            adFrameLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        } else {
            adFrameLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }
        // The window is changed inside runOnUiThread because Android allows view-hierarchy changes
        // only on the UI thread.
        ScApp.getMainActivity().runOnUiThread(() -> {
            // Removing any earlier frame with the same ID before adding the new one keeps a single
            // banner layer in the decor view.
            View preFrame = windowLayout.findViewById(R.id.vivo_banner_ad_frame_id);
            if (null != preFrame) {
                windowLayout.removeView(preFrame);
            }
            adFrameLayout.addView(adView);
            //#3 把该layout作为一个新的层级添加到原有根view中去，原来的根view不变
            windowLayout.addView(adFrameLayout, rootLayoutParams);
        });
    }

    @Override
    public void hideAd() {
        ScApp.getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "hideAd start");
                // The ad is destroyed and cleared before its frame is removed, so a later loadAd
                // starts from a null ad.
                if (null != vivoBannerAd) {
                    vivoBannerAd.destroy();
                    vivoBannerAd = null;
                }
                ViewGroup windowLayout = (ViewGroup) ScApp.getMainActivity().getWindow().getDecorView();
                View preFrame = windowLayout.findViewById(R.id.vivo_banner_ad_frame_id);
                if (null != preFrame) {
                    Log.d(TAG, "closeNativeAd windowLayout.removeView(preFrame)");
                    windowLayout.removeView(preFrame);
                }
            }
        });
    }
}
