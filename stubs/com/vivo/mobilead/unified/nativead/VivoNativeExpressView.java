/*
 * Stand-in for vivo's ad SDK, which no registry serves: only what the app calls, showing a
 * placeholder ad. See README.md.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;

import com.vivo.mobilead.unified.base.PlaceholderAdView;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * The native ad's view, which the app attaches. The placeholder plays no video, so the media
 * listener hears nothing.
 */
public class VivoNativeExpressView extends PlaceholderAdView {

    VivoNativeExpressView(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
        super(context, onShow, onClick, onClose);
    }

    public void setMediaListener(MediaListener mediaListener) {
    }
}
