/*
 * Configures the app at startup by handing build-time constants to the ShancApp parent: the
 * orientation flag, the platform name with its JSON ad config, and the UMeng keys.
 */
package com.meltalix.jtzb.vivo;

import android.util.Log;

import com.lansara.shancunity.ShancApp;

public class MyApplication extends ShancApp {

    private static final String TAG = "MyApplication";
    @Override
    public void onCreate() {
        // The parent's own setup runs before these settings are applied.
        super.onCreate();
        setLandscape(BuildConfig.isLandscape);
        initPlatform(BuildConfig.SC_PLATFORM, BuildConfig.SC_PLATFORM_CONFIG_JSON);
        initUMeng(BuildConfig.SC_UMENG_APP_KEY,BuildConfig.SC_UMENG_MANIFEST_PACKAGE_NAME,BuildConfig.SC_UMENG_MESSAGE_SECRET);

        Log.i(TAG, "ShancApp BuildConfig.isDevelop=" + BuildConfig.isDevelop);
        Log.i(TAG, "ShancApp BuildConfig.isStaging=" + BuildConfig.isStaging);
    }
}
