/*
 * Stand-in for vivo's ad SDK, which no registry serves: only what the app calls, showing a
 * placeholder ad. See README.md.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * The ad that every load of this stand-in answers with: one solid colour with the word "AD", and a
 * close control. It reports its show once on screen, a tap on it, and a tap on its close control,
 * which removes it.
 */
public class PlaceholderAdView extends FrameLayout {

    public interface Failure {
        void onFailed(int code, String msg);
    }

    private final Runnable onShow;

    public PlaceholderAdView(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
        super(context);
        this.onShow = onShow;
        setBackgroundColor(Color.rgb(46, 125, 50));
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(24);
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(48, 24, 48, 24);
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(66, 66, 66));
        close.setPadding(12, 4, 12, 4);
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> onClick.run());
        close.setOnClickListener(v -> {
            destroy();
            onClose.run();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onShow.run();
    }

    /**
     * Shows the ad over the activity, at the given size in pixels.
     */
    public void showOver(Activity activity, int width, int height, int gravity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(width, height, gravity));
    }

    /**
     * Shows the ad over the whole activity.
     */
    public void cover(Activity activity) {
        showOver(activity, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /**
     * Answers a load on the main thread, as the SDK does: a failure when the SDK is not initialised
     * or the ad id is empty, else ready.
     */
    public static void load(Activity activity, String adId, Failure failure, Runnable ready) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!VivoAdManager.getInstance().isInited(activity.getApplication())) {
                failure.onFailed(VivoAdError.NOT_INITED, "SDK not initialised");
            } else if (adId == null || adId.isEmpty()) {
                failure.onFailed(VivoAdError.NO_AD_ID, "ad id is empty");
            } else {
                ready.run();
            }
        });
    }
}
