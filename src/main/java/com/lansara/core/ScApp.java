package com.lansara.core;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The app's Application class. It keeps the platform's config: "sc_ad_config" maps each placement
 * to its settings and the "platform_ad" it uses, "platform_ads" maps each platform ad to its
 * "ad_id" and "type", and "platform_info" holds the platform's own settings.
 */
public class ScApp extends Application {
    private static final String TAG = "ScApp";

    /**
     * The platform's name, which is also the package under com.lansara.platform of its classes.
     */
    public static String PLATFORM;
    /**
     * The game's main screen, which the splash ad opens when it is done.
     */
    public static Class<? extends Activity> MAIN_ACTIVITY;

    private static ScApp sInstance;
    private static boolean sLandscape;
    private static JSONObject sAdConfig = new JSONObject();
    private static JSONObject sPlatformAds = new JSONObject();
    private static JSONObject sPlatformInfo;
    private static Activity sMainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public void setLandscape(boolean landscape) {
        sLandscape = landscape;
    }

    public static boolean isLandscape() {
        return sLandscape;
    }

    public void initPlatform(String platform, String configJson) {
        PLATFORM = platform;
        try {
            JSONObject config = new JSONObject(configJson);
            sAdConfig = config.getJSONObject("sc_ad_config");
            sPlatformAds = config.getJSONObject("platform_ads");
            sPlatformInfo = config.getJSONObject("platform_info");
        } catch (JSONException e) {
            Log.e(TAG, "platform config: " + e);
        }
    }

    public static JSONObject getPlatformInfo() {
        return sPlatformInfo;
    }

    /**
     * True for a debuggable app.
     */
    public static boolean isDebug() {
        return sInstance != null && (sInstance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Activity getMainActivity() {
        return sMainActivity;
    }

    public static void setMainActivity(Activity activity) {
        sMainActivity = activity;
    }

    /**
     * A placement's settings together with those of the platform ad that it names, or null for an
     * unknown placement.
     */
    public static JSONObject getAdParams(String placement) {
        JSONObject settings = sAdConfig.optJSONObject(placement);
        if (settings == null) {
            return null;
        }
        try {
            JSONObject params = new JSONObject(settings.toString());
            JSONObject platformAd = sPlatformAds.optJSONObject(settings.optString("platform_ad"));
            if (platformAd != null) {
                for (Iterator<String> keys = platformAd.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, platformAd.get(key));
                }
            }
            return params;
        } catch (JSONException e) {
            Log.e(TAG, "ad params of " + placement + ": " + e);
            return null;
        }
    }
}
