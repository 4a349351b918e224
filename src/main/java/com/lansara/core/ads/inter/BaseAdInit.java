package com.lansara.core.ads.inter;

import android.content.Context;

/**
 * Initialises a platform's ad SDK. Each platform has one, named AdInit in its ads package.
 */
public interface BaseAdInit {
    void init(Context context);
}
