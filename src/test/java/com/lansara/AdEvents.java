package com.lansara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lansara.core.ads.inter.UnityAdCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The Unity game's side in tests: records each ad event, and finds and closes the ad on screen.
 */
public class AdEvents implements UnityAdCallback {
    public final List<String> events = new ArrayList<>();

    @Override
    public void onAdLoaded() {
        events.add("loaded");
    }

    @Override
    public void onAdClick() {
        events.add("click");
    }

    @Override
    public void onAdError(int code) {
        events.add("error:" + code);
    }

    @Override
    public void onAdDismissed() {
        events.add("dismissed");
    }

    @Override
    public void onAdComplete() {
        events.add("complete");
    }

    @Override
    public void onAdPresent() {
        events.add("present");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view on top of the activity's window.
     */
    public static View top(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /**
     * Taps the close control of an ad's view.
     */
    public static void close(View ad) {
        ((ViewGroup) ad).getChildAt(1).performClick();
        idle();
    }
}
