/*
 * Holds one placement's settings and the game's callback for a platform ad. init must run before
 * loadAd. It stores the placement and callback, fetches the settings that ScApp merges from the
 * placement and its platform ad, and then sets isReady from the subclass's initParams. initParams
 * can read those settings through the typed getAdParam lookups. Subclasses report progress through
 * the onUnityAd* methods.
 */
package com.lansara.core.ads;

import com.lansara.core.ScApp;
import com.lansara.core.ads.inter.UnityAdCallback;

import org.json.JSONObject;

/**
 * Base of a platform's ads. init reads the placement's parameters, then initParams decides whether
 * the ad is ready to load. Each onUnityAd* call passes an event to the game's callback.
 */
public abstract class BaseAdPlatform {
    protected String placement;
    protected boolean isReady;
    private JSONObject params;
    private UnityAdCallback callback;

    public void init(String placement, UnityAdCallback callback) {
        this.placement = placement;
        this.callback = callback;
        // Null for a placement missing from sc_ad_config; every getAdParam overload then returns
        // its default.
        params = ScApp.getAdParams(placement);
        // Must follow the params assignment because initParams reads them; ShancApp.showAd calls
        // init on every show, so isReady is worked out again each time.
        isReady = initParams();
    }

    protected abstract boolean initParams();

    public abstract void loadAd();

    public void hideAd() {
    }

    protected String getAdParam(String key, String defaultValue) {
        // Falls back to the default both when the placement is unknown and when the key is absent.
        return params == null ? defaultValue : params.optString(key, defaultValue);
    }

    protected int getAdParam(String key, int defaultValue) {
        return params == null ? defaultValue : params.optInt(key, defaultValue);
    }

    protected double getAdParam(String key, double defaultValue) {
        return params == null ? defaultValue : params.optDouble(key, defaultValue);
    }

    protected boolean getAdParam(String key, boolean defaultValue) {
        return params == null ? defaultValue : params.optBoolean(key, defaultValue);
    }

    protected void onUnityAdLoaded() {
        // With a null callback each event is a no-op, so an ad can be loaded with no listener.
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    protected void onUnityAdClick() {
        if (callback != null) {
            callback.onAdClick();
        }
    }

    protected void onUnityAdError(int code) {
        if (callback != null) {
            callback.onAdError(code);
        }
    }

    protected void onUnityAdDismissed() {
        if (callback != null) {
            callback.onAdDismissed();
        }
    }

    protected void onUnityAdComplete() {
        if (callback != null) {
            callback.onAdComplete();
        }
    }

    protected void onUnityAdPresent() {
        if (callback != null) {
            callback.onAdPresent();
        }
    }
}
