/*
 * Launcher screen whose start-up waits on the consent dialog: agreeing runs start(), and refusing
 * finishes the activity. start() records the app start with Umeng and initialises it. It then
 * builds the platform's AdInit by reflection and initialises the ad SDK with the Application
 * context. Last, it creates the splash for the sc_default_splash placement and loads it. Each
 * lifecycle and permission callback is passed to the splash once it exists, so calls that arrive
 * before consent are skipped.
 */
package com.lansara.shancunity;

import android.app.Activity;
import android.os.Bundle;

import com.lansara.core.ads.BaseAdSplash;
import com.lansara.core.ads.inter.BaseAdInit;
import com.lansara.core.utils.PrivacyUtil;
import com.lansara.platform.umeng.UmengHelper;

/**
 * Asks for consent, then starts Umeng and the ad SDK and shows the splash ad, which opens the main
 * screen when it is done.
 */
public class LauncherActivity extends Activity {
    /**
     * Null until consent is given, which is why every forwarder checks it.
     */
    private BaseAdSplash splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyUtil.startPrivacyDialog2(this, new PrivacyUtil.OnPrivacyCallback() {
            @Override
            public void onAgree() {
                start();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    private void start() {
        UmengHelper.onAppStart(this);
        UmengHelper.initUMeng(this);
        // Null when the platform has no AdInit class, in which case the SDK step is skipped and
        // the splash is still created.
        BaseAdInit adInit = (BaseAdInit) ShancApp.newPlatformObject("AdInit");
        if (adInit != null) {
            adInit.init(getApplication());
        }
        // The splash class is the one named by the type of the placement's platform ad.
        splash = (BaseAdSplash) ShancApp.createAd("sc_default_splash");
        splash.init(this, null, null);
        splash.loadAd();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (splash != null) {
            splash.onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (splash != null) {
            splash.onRestart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (splash != null) {
            splash.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splash != null) {
            splash.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splash != null) {
            splash.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (splash != null) {
            splash.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
