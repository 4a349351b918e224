/*
 * Error paths of the vivo ads, driven the way the app and the game drive them. The first test
 * reloads the platform config without media_id. AdInit then logs the missing key, and the splash
 * retries three times before it opens MainActivity and finishes the launcher. A reward request
 * then reports the SDK's not-initialised error and shows a toast. The second test initialises the
 * SDK normally and shows INTERSTITIAL_01, which reports the no-ad-id error and adds no view.
 */
package com.lansara.platform.vivo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansara.AdEvents;
import com.lansara.core.R;
import com.lansara.core.ScApp;
import com.lansara.shancunity.LauncherActivity;
import com.lansara.shancunity.MainActivity;
import com.lansara.shancunity.ShancApp;
import com.meltalix.jtzb.vivo.BuildConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdErrorsTest {

    @Test
    public void withoutMediaIdNoAdLoadsAndTheSplashGivesUpAfterThreeRetries() {
        ((ScApp) RuntimeEnvironment.getApplication()).initPlatform(BuildConfig.SC_PLATFORM,
                BuildConfig.SC_PLATFORM_CONFIG_JSON.replace("\"media_id\":\"YOUR_VIVO_MEDIA_ID\",", ""));
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        AdEvents.idle();
        assertEquals("PlatformInfo media_id not set.", ShadowLog.getLogsForTag("AdInit").get(0).msg);
        // Retries are counted as the Splash log lines that start with the retry-count message.
        assertEquals(3, ShadowLog.getLogsForTag("Splash").stream().filter(log -> log.msg.startsWith("重试加载次数")).count());
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // A MainActivity is built directly, without the launcher's intent, so the reward has a
        // screen to show on.
        Robolectric.buildActivity(MainActivity.class).setup();
        AdEvents events = new AdEvents();
        ShancApp.showAd("REWARD_01", events);
        AdEvents.idle();
        assertEquals(List.of("error:" + VivoAdError.NOT_INITED), events.events);
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAdIdLoadsNothing() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The SDK is initialised by hand because no launcher runs in this test.
        new AdInit().init(RuntimeEnvironment.getApplication());
        View before = AdEvents.top(main);
        AdEvents events = new AdEvents();
        ShancApp.showAd("INTERSTITIAL_01", events);
        AdEvents.idle();
        assertEquals(List.of("error:" + VivoAdError.NO_AD_ID), events.events);
        // The top view is the same before and after, so the failed load added nothing to the
        // window.
        assertEquals(before, AdEvents.top(main));
    }
}
