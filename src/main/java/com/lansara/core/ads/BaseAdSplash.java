package com.lansara.core.ads;

import android.app.Activity;
import android.content.Intent;

import com.lansara.core.ScApp;
import com.lansara.core.ads.inter.UnityAdCallback;

/**
 * Base of a platform's splash ad, shown on the launcher activity, which hands on its lifecycle.
 */
public abstract class BaseAdSplash extends BaseAdPlatform {
    protected Activity splashActivity;
    private boolean isGoneMain = false;

    public abstract void init(Activity splashActivity, String splashId, UnityAdCallback callback);

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Opens the main screen and finishes the splash activity. Only the first call does so.
     */
    protected void goMainActivity() {
        if (isGoneMain) {
            return;
        }
        isGoneMain = true;
        splashActivity.startActivity(new Intent(splashActivity, ScApp.MAIN_ACTIVITY));
        splashActivity.finish();
    }
}
