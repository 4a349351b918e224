/*
 * Umeng analytics starts in two stages. preInitUMeng stores the app key, message secret and
 * package name in static fields and pre-initialises the SDK. initUMeng later does the full init
 * once the privacy policy is confirmed. The stored app key is the state the methods share:
 * initUMeng and onAppExit both return early while it is empty, so preInitUMeng must run first with
 * a non-empty key.
 */
package com.lansara.platform.umeng;

import android.content.Context;
import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.utils.PrivacyUtil;
import com.lansara.core.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengHelper {

    private static final String TAG = "UmengHelper";
    /**
     * Set only by preInitUMeng. Null or empty means Umeng was not configured, and initUMeng and
     * onAppExit then do nothing.
     */
    private static String UMENG_APP_KEY;
    private static String UMENG_MESSAGE_SECRET;
    private static String UMENG_PACKAGE_NAME;

    /**
     * 应用启动时初始化
     */
    public static void preInitUMeng(Context context, String umeng_app_id, String umeng_message_secret, String umeng_package) {
        // An empty key leaves all three static fields untouched, so later init and exit calls also
        // see no key and return early.
        if (StringUtils.isEmpty(umeng_app_id)) {
            Log.e(TAG, "友盟AppKey未配置!!!");
            return;
        }
        Log.d(TAG, "preInitUMeng");
        UMENG_APP_KEY = umeng_app_id;
        UMENG_MESSAGE_SECRET = umeng_message_secret;
        UMENG_PACKAGE_NAME = umeng_package;
        UMConfigure.setLogEnabled(ScApp.isDebug());
        // Passes the application context rather than the caller's context, with ScApp.PLATFORM as
        // the channel argument.
        UMConfigure.preInit(context.getApplicationContext(), umeng_app_id, ScApp.PLATFORM);
    }

    /**
     * 隐私同意后
     */
    public static void initUMeng(Context context) {
        if (StringUtils.isEmpty(UMENG_APP_KEY)) {
            Log.e(TAG, "友盟AppKey未配置!!!");
            return;
        }
        // Stops a second full init, for example when initUMeng is called again after the user
        // agreed earlier.
        if (UMConfigure.getInitStatus()) {
            Log.w(TAG, "友盟已初始化完成，不再进行初始化！！！");
            return;
        }
        // Without confirmed privacy the SDK stays pre-initialised only. Calling initUMeng again
        // after consent completes the setup.
        if (!PrivacyUtil.isPrivacyChecked(context)) {
            Log.w(TAG, "隐私政策未确认，不进行初始化！！！");
            return;
        }
        Log.i(TAG, "init umeng");
        UMConfigure.submitPolicyGrantResult(context.getApplicationContext(), true); //同意用户隐私授权状态
        UMConfigure.init(context.getApplicationContext(), UMENG_APP_KEY, ScApp.PLATFORM, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        //开启Activity自动统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onAppStart(Context context) {
        Log.i(TAG, "Nothing to do");
    }

    public static void onAppExit(Context context) {
        if (StringUtils.isEmpty(UMENG_APP_KEY)) {
            Log.e(TAG, "onAppExit, 但友盟AppKey未配置!!!");
            return;
        }
        // Asks the Umeng analytics SDK to save its data before the process ends. This is skipped
        // when preInitUMeng never stored a key.
        MobclickAgent.onKillProcess(context.getApplicationContext());
    }
}
