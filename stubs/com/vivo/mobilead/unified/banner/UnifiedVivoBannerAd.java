/*
 * Stand-in for vivo's ad SDK, which no registry serves: only what the app calls, showing a
 * placeholder ad. See README.md.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAdView;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Hands its view to the app, which attaches it.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private PlaceholderAdView view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAdView.load(activity, params.getPositionId(),
                (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)), () -> {
                    view = new PlaceholderAdView(activity, listener::onAdShow, listener::onAdClick, listener::onAdClose);
                    listener.onAdReady(view);
                });
    }

    public void destroy() {
        if (view != null) {
            view.destroy();
        }
    }
}
