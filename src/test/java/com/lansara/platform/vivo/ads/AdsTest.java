/*
 * Tests each vivo ad kind as the Unity game shows it through ShancApp.showAd. Before each test the
 * SDK is initialised by AdInit, as the launcher would do. Every show idles the main looper so the
 * ad's posted view work finishes, and the shared AdEvents records the callbacks that each test
 * checks in order. Views are found in MainActivity's window by frame id or as its top child, while
 * count tallies the matching direct children of the decor view. Some tests reload the build's
 * config JSON with one value changed to reach another branch, such as a banner with no position or
 * a video interstitial.
 */
package com.lansara.platform.vivo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lansara.AdEvents;
import com.lansara.core.ScApp;
import com.lansara.platform.vivo.R;
import com.lansara.shancunity.MainActivity;
import com.lansara.shancunity.ShancApp;
import com.meltalix.jtzb.vivo.BuildConfig;
import com.vivo.mobilead.unified.base.PlaceholderAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Predicate;

/**
 * The ads as the Unity game shows them, once the launcher has initialised the ad SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final AdEvents events = new AdEvents();
    private Activity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Does what LauncherActivity.start does for the SDK, since no launcher runs in these
        // tests.
        new AdInit().init(RuntimeEnvironment.getApplication());
    }

    private void show(String placement) {
        ShancApp.showAd(placement, events);
        AdEvents.idle();
    }

    @Test
    public void bannerSitsAtItsPositionUntilHidden() {
        show("BANNER_01");
        RelativeLayout frame = main.getWindow().getDecorView().findViewById(R.id.vivo_banner_ad_frame_id);
        // The banner's configured top position becomes a frame gravity of top, centred
        // horizontally.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, frame.getGravity());
        frame.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "click"), events.events);

        // Showing the same banner again still leaves exactly one frame, and hideAd then removes
        // it.
        show("BANNER_01");
        assertEquals(1, countFrames(R.id.vivo_banner_ad_frame_id));
        ShancApp.hideAd("BANNER_01");
        assertEquals(0, countFrames(R.id.vivo_banner_ad_frame_id));
    }

    @Test
    public void bannerWithoutPositionSitsAtTheBottom() {
        ((ScApp) RuntimeEnvironment.getApplication()).initPlatform(BuildConfig.SC_PLATFORM,
                BuildConfig.SC_PLATFORM_CONFIG_JSON.replace("\"position\":\"top\",", ""));
        // With position removed from the config, the banner falls back to the bottom, still
        // centred horizontally.
        show("BANNER_01");
        RelativeLayout frame = main.getWindow().getDecorView().findViewById(R.id.vivo_banner_ad_frame_id);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, frame.getGravity());
    }

    @Test
    public void nativeAdClosesItsFrame() {
        show("NATIVE_01");
        RelativeLayout frame = main.getWindow().getDecorView().findViewById(R.id.vivo_native_ad_frame_id);
        // The native ad's frame centres its ad both ways.
        assertEquals(Gravity.CENTER, frame.getGravity());
        AdEvents.close(frame.getChildAt(0));
        assertNull(main.getWindow().getDecorView().findViewById(R.id.vivo_native_ad_frame_id));
        assertEquals(List.of("loaded", "dismissed"), events.events);
    }

    @Test
    public void floatIconShowsAtItsSizeAndAgainAfterClose() {
        show("FLOAT_ICON_01");
        View icon = AdEvents.top(main);
        // The top view is the icon, and its layout params hold its size of 260 by 60.
        assertEquals(260, icon.getLayoutParams().width);
        assertEquals(60, icon.getLayoutParams().height);
        AdEvents.close(icon);
        show("FLOAT_ICON_01");
        // After a close, a new show puts a PlaceholderAdView on top again and reports loaded a
        // second time.
        assertTrue(AdEvents.top(main) instanceof PlaceholderAdView);
        assertEquals(List.of("loaded", "dismissed", "loaded"), events.events);
    }

    @Test
    public void floatIconShownAgainFromTheGameThreadReplacesTheOld() throws InterruptedException {
        show("FLOAT_ICON_01");
        // showAd is called from a thread with no looper. The second show replaces the first, so
        // once count idles the UI thread, exactly one placeholder stays in the window.
        Thread game = new Thread(() -> ShancApp.showAd("FLOAT_ICON_01", events));
        game.start();
        game.join();
        assertEquals(1, count(view -> view instanceof PlaceholderAdView));
        assertEquals(List.of("loaded", "loaded"), events.events);
    }

    @Test
    public void interstitialPlainAndVideo() {
        // Marks the app debuggable so ScApp.isDebug is true while the interstitials run.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        show("INTERSTITIAL_01");
        AdEvents.close(AdEvents.top(main));
        ((ScApp) RuntimeEnvironment.getApplication()).initPlatform(BuildConfig.SC_PLATFORM,
                BuildConfig.SC_PLATFORM_CONFIG_JSON.replace("\"is_video\":false", "\"is_video\":true"));
        // After the reload with is_video true, the same placement shows a video interstitial: a
        // tap reports click before the close reports dismissed, and no placeholder is left on top.
        show("INTERSTITIAL_01");
        AdEvents.top(main).performClick();
        AdEvents.close(AdEvents.top(main));
        assertFalse(AdEvents.top(main) instanceof PlaceholderAdView);
        assertEquals(List.of("loaded", "dismissed", "loaded", "click", "dismissed"), events.events);
    }

    @Test
    public void rewardCompletesBeforeItCloses() {
        show("REWARD_01");
        assertTrue(AdEvents.top(main) instanceof PlaceholderAdView);
        AdEvents.close(AdEvents.top(main));
        // Closing the reward reports complete before dismissed.
        assertEquals(List.of("loaded", "complete", "dismissed"), events.events);
    }

    private int countFrames(int id) {
        return count(view -> view.getId() == id);
    }

    /**
     * How many views sit directly in the activity's window and match, once the UI thread is idle.
     */
    private int count(Predicate<View> which) {
        // Idling first lets views added or removed by posts to the UI thread settle before the
        // children are counted.
        AdEvents.idle();
        int count = 0;
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (which.test(decor.getChildAt(i))) {
                count++;
            }
        }
        return count;
    }
}
