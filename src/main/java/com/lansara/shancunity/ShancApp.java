package com.lansara.shancunity;

import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.platform.umeng.UmengHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's base Application, and the entry that the Unity game calls to show and hide ads.
 */
public class ShancApp extends ScApp {
    private static final String TAG = "ShancApp";

    /**
     * Ads by placement, each created on its first show and reused after.
     */
    private static final Map<String, BaseAdPlatform> sAds = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        MAIN_ACTIVITY = MainActivity.class;
    }

    public void initUMeng(String appKey, String packageName, String secret) {
        UmengHelper.preInitUMeng(this, appKey, secret, packageName);
    }

    /**
     * Called by the Unity game. Every call initialises and loads the placement's ad again.
     */
    public static void showAd(String placement, UnityAdCallback callback) {
        BaseAdPlatform ad = sAds.get(placement);
        if (ad == null) {
            ad = createAd(placement);
            if (ad == null) {
                return;
            }
            sAds.put(placement, ad);
        }
        ad.init(placement, callback);
        ad.loadAd();
    }

    /**
     * Called by the Unity game. Does nothing for a placement that was never shown.
     */
    public static void hideAd(String placement) {
        BaseAdPlatform ad = sAds.get(placement);
        if (ad != null) {
            ad.hideAd();
        }
    }

    /**
     * A new ad of the class that the placement's platform ad names by its type, or null.
     */
    static BaseAdPlatform createAd(String placement) {
        JSONObject params = getAdParams(placement);
        if (params == null) {
            Log.e(TAG, "Unknown placement: " + placement);
            return null;
        }
        return (BaseAdPlatform) newPlatformObject(params.optString("type"));
    }

    /**
     * A new instance of the platform's class under com.lansara.platform.PLATFORM.ads, or null.
     */
    static Object newPlatformObject(String simpleName) {
        try {
            return Class.forName("com.lansara.platform." + PLATFORM + ".ads." + simpleName)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "No platform class " + simpleName + ": " + e);
            return null;
        }
    }
}
