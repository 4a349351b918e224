/*
 * Stand-in for vivo's ad SDK, which no registry serves: only what the app calls, showing a
 * placeholder ad. See README.md.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.unified.base.PlaceholderAdView;

/**
 * Covers the splash activity once loaded; closing it dismisses the splash.
 */
public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        PlaceholderAdView.load(activity, params.getPositionId(), (code, msg) -> listener.onNoAD(new AdError(code, msg)),
                () -> new PlaceholderAdView(activity, listener::onADPresent, listener::onADClicked, listener::onADDismissed)
                        .cover(activity));
    }
}
