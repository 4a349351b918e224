/*
 * Walks the whole start-up under Robolectric as a console demo; it asserts nothing. The launcher
 * shows the consent notice, and agreeing runs start(), so after idling the splash ad's view is on
 * top of the launcher window. Closing the splash starts the next activity, and that activity's
 * intent is used to build MainActivity. The game's part then shows a banner and a reward with
 * Printer callbacks that print each ad event. print writes the step, the view's class and each
 * text found by a depth-first walk of the view tree.
 */
package com.lansara.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansara.AdEvents;
import com.lansara.core.R;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.shancunity.LauncherActivity;
import com.lansara.shancunity.MainActivity;
import com.lansara.shancunity.ShancApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, doing Android's part and then the Unity game's, and prints what
 * the screen shows at each step. Run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice is dumped from its own decor view, because the dialog has a window apart from
        // the launcher's.
        print("Consent notice", notice.getWindow().getDecorView());

        notice.findViewById(R.id.tv_agree).performClick();
        AdEvents.idle();
        print("Splash ad", AdEvents.top(launcher));

        // Closing the splash makes it open the main screen; getNextStartedActivity returns that
        // intent, so the started screen can be built from it.
        AdEvents.close(AdEvents.top(launcher));
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity())
                .setup().get();
        print("Main screen", main.getWindow().getDecorView());

        ShancApp.showAd("BANNER_01", new Printer("BANNER_01"));
        AdEvents.idle();
        // The banner joins the main window, so the whole decor view is dumped; the reward is taken
        // as the top view instead and closed after.
        print("Banner shown", main.getWindow().getDecorView());

        ShancApp.showAd("REWARD_01", new Printer("REWARD_01"));
        AdEvents.idle();
        print("Reward shown", AdEvents.top(main));
        AdEvents.close(AdEvents.top(main));
    }

    private static void print(String step, View screen) {
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println("== " + step + ": " + screen.getClass().getSimpleName() + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // TextView is tested first, so TextView subclasses such as buttons print as text;
        // ViewGroups are walked in child order, and other leaf views add nothing.
        if (view instanceof TextView) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The Unity game's callback: prints each event.
     */
    private static class Printer implements UnityAdCallback {
        private final String placement;

        Printer(String placement) {
            this.placement = placement;
        }

        private void event(String name) {
            System.out.println("   " + placement + " -> " + name);
        }

        @Override
        public void onAdLoaded() {
            event("onAdLoaded");
        }

        @Override
        public void onAdClick() {
            event("onAdClick");
        }

        @Override
        public void onAdError(int code) {
            event("onAdError " + code);
        }

        @Override
        public void onAdDismissed() {
            event("onAdDismissed");
        }

        @Override
        public void onAdComplete() {
            event("onAdComplete");
        }

        @Override
        public void onAdPresent() {
            event("onAdPresent");
        }
    }
}
