/*
 * Robolectric tests of the launch path: the privacy notice that LauncherActivity shows, what
 * agreeing or refusing does, the splash placeholder ad after consent, and the move to
 * MainActivity. The first test then launches again to check that consent is remembered, and the
 * last checks that an unknown ad placement changes nothing.
 */
package com.lansara.shancunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lansara.AdEvents;
import com.lansara.core.R;
import com.lansara.core.ScApp;
import com.lansara.core.utils.PrivacyUtil;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.unified.base.PlaceholderAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void consentThenSplashThenMainScreen() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView content = notice.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("《隐私政策》"));
        assertFalse(UMConfigure.getInitStatus());

        notice.findViewById(R.id.tv_agree).performClick();
        // PlaceholderAdView.load posts its answer to the main looper, so this has to run before
        // the splash can be on screen.
        AdEvents.idle();
        assertFalse(notice.isShowing());
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(AdEvents.top(launcher) instanceof PlaceholderAdView);

        // Closing the splash placeholder reports that it was dismissed, and the launcher is
        // expected to react by starting MainActivity and finishing.
        AdEvents.close(AdEvents.top(launcher));
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Activity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AdEvents.idle();
        // The count still includes the first launch's dialog, so a total of 1 shows that the
        // second launch showed no notice.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(AdEvents.top(again) instanceof PlaceholderAdView);
    }

    @Test
    public void refusedConsentLeaves() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("很遗憾无法为您提供服务。", ShadowToast.getTextOfLatestToast());
        assertTrue(launcher.isFinishing());
        // Refusal must leave consent unrecorded, so the notice comes up again on the next launch.
        assertFalse(PrivacyUtil.isPrivacyChecked(launcher));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void unknownPlacementShowsNothing() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main, ScApp.getMainActivity());
        View before = AdEvents.top(main);
        AdEvents events = new AdEvents();
        ShancApp.showAd("NO_SUCH_PLACEMENT", events);
        ShancApp.hideAd("NO_SUCH_PLACEMENT");
        AdEvents.idle();
        // An unknown placement must neither call back nor put a view over the main activity.
        assertTrue(events.events.isEmpty());
        assertEquals(before, AdEvents.top(main));
    }
}
