package com.lansara.core.ads.inter;

/**
 * Implemented by the Unity game and handed in with each ad request.
 */
public interface UnityAdCallback {
    void onAdLoaded();

    void onAdClick();

    void onAdError(int code);

    void onAdDismissed();

    void onAdComplete();

    void onAdPresent();
}
