/*
 * Small Android helpers for the UI thread, toasts and screen metrics. showToast goes through
 * runOnUiThread, so it may be called from any thread, such as the game's.
 */
package com.lansara.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

public class Utils {

    public static Handler getMainHandler() {
        // A new Handler on each call, though each one posts to the same main looper.
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Runs at once on the UI thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // myLooper is null on a thread without a looper, and that case also takes the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    public static void showToast(Context context, String message) {
        runOnUiThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Screen width and height in pixels.
     */
    public static int[] getScreenWH(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 before the cast rounds to nearest: 300 px at density 2.0 gives 150.5, which
        // truncates to 150, while 301 px gives 151.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
