/*
 * Stand-in for vivo's ad SDK, which no registry serves: only what the app calls, showing a
 * placeholder ad. See README.md.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderAdView;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;
    private VivoNativeExpressView view;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        // Unlike vivo's SDK, which requests a real ad, this stub fails only when uninitialised or
        // the id is empty, otherwise returning a placeholder view.
        PlaceholderAdView.load(activity, params.getPositionId(),
                (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)), () -> {
                    view = new VivoNativeExpressView(activity, () -> listener.onAdShow(view),
                            () -> listener.onAdClick(view), () -> listener.onAdClose(view));
                    listener.onAdReady(view);
                });
    }
}
