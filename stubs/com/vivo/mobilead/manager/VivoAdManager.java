/*
 * Stand-in for vivo's ad SDK, which no registry serves: only what the app calls, showing a
 * placeholder ad. See README.md.
 */
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    private Application application;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Initialises the SDK for this application; a config with no media id fails and leaves the SDK
     * as it was.
     */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        String mediaId = config.getMediaId();
        if (mediaId == null || mediaId.isEmpty()) {
            callback.failed(new VivoAdError(VivoAdError.NO_MEDIA_ID, "media id is empty"));
            return;
        }
        this.application = application;
        callback.suceess();
    }

    public boolean isInited(Application application) {
        return application != null && application == this.application;
    }
}
