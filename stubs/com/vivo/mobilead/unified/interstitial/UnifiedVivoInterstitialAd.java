/*
 * Stand-in for vivo's ad SDK, which no registry serves: only what the app calls, showing a
 * placeholder ad. See README.md.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAdView;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Covers the activity once shown. A video one reports its start to the media listener.
 */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        PlaceholderAdView.load(activity, params.getPositionId(),
                (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)), listener::onAdReady);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        new PlaceholderAdView(activity, listener::onAdShow, listener::onAdClick, listener::onAdClose)
                .cover(activity);
    }

    public void showVideoAd(Activity activity) {
        new PlaceholderAdView(activity, () -> {
            listener.onAdShow();
            mediaListener.onVideoStart();
        }, listener::onAdClick, listener::onAdClose)
                .cover(activity);
    }
}
