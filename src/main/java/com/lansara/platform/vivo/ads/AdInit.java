/*
 * Initialises the vivo ad SDK from the Application. It reads media_id from ScApp's platform info
 * and builds a VAdConfig, with debug mode following ScApp.isDebug(). The config has a custom
 * controller that allows phone state, location, Wi-Fi state and external write use, while
 * supplying no IMEI and no location object. The config then goes to VivoAdManager. Success and
 * failure arrive asynchronously and are only logged, so the caller of init gets no signal of the
 * result.
 */
package com.lansara.platform.vivo.ads;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.ads.inter.BaseAdInit;
import com.lansara.core.utils.JSONUtils;
import com.lansara.core.utils.StringUtils;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * 初始化
 */
public class AdInit implements BaseAdInit {
    private static final String TAG = AdInit.class.getSimpleName();

    @Override
    public void init(Context context) {
        // Only an Application is accepted because VivoAdManager.init takes one. Any other context,
        // such as an Activity, is logged and ignored.
        if (context instanceof Application) {
            String mediaId = JSONUtils.getString(ScApp.getPlatformInfo(), "media_id", null);
            // A missing or empty media_id stops here and leaves the SDK uninitialised.
            if (StringUtils.isEmpty(mediaId)) {
                Log.e(TAG, "PlatformInfo media_id not set.");
                return;
            }
            VAdConfig vAdConfig = new VAdConfig.Builder()
                    .setMediaId(mediaId)
                    .setDebug(ScApp.isDebug())
                    .setCustomController(new VCustomController() {
                        @Override
                        public boolean isCanUsePhoneState() {
                            return true;
                        }

                        @Override
                        public String getImei() {
                            // Returning null gives the SDK no IMEI, even though phone state use is
                            // allowed above.
                            return null;
                        }

                        @Override
                        public boolean isCanUseLocation() {
                            return true;
                        }

                        @Override
                        public VLocation getLocation() {
                            // Location use is allowed, but no location object is supplied.
                            return null;
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }
                    })
                    .build();
            // The cast relies on the instanceof check above.
            VivoAdManager.getInstance().init((Application) context, vAdConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    Log.d("SDKInit", "suceess");
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    // Failure is only logged under the SDKInit tag. Nothing is retried or reported
                    // back to the caller.
                    Log.e("SDKInit", "failed: " + vivoAdError.toString());
                }
            });
        } else {
            Log.e(TAG, "must init by application");
        }
    }
}
