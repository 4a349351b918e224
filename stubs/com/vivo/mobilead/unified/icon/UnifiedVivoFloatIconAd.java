/*
 * Stand-in for vivo's ad SDK, which no registry serves: only what the app calls, showing a
 * placeholder ad. See README.md.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAdView;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * A small icon at the right edge of the activity, once shown.
 */
public class UnifiedVivoFloatIconAd {
    private static final int DEFAULT_SIZE = 160;

    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private final PlaceholderAdView view;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        view = new PlaceholderAdView(activity, listener::onAdShow, listener::onAdClick, listener::onAdClose);
    }

    public void loadAd() {
        PlaceholderAdView.load(activity, params.getPositionId(),
                (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)), listener::onAdReady);
    }

    public void showAd(Activity activity) {
        showAd(activity, DEFAULT_SIZE, DEFAULT_SIZE);
    }

    public void showAd(Activity activity, int width, int height) {
        view.showOver(activity, width, height, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public void destroy() {
        view.destroy();
    }
}
