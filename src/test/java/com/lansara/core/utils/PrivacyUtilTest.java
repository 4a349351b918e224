/*
 * Robolectric tests of PrivacyUtil's two consent flows against the build's platform config.
 * startPrivacyDialog2 shows a short notice whose policy link opens a second dialog with the policy
 * page in a WebView; startPrivacyDialog shows the page itself. The answer field records which
 * callback ran, and isPrivacyChecked shows whether agreement was stored. To reach the other
 * branches, some tests reload ScApp with the build's config JSON with one key removed.
 */
package com.lansara.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.lansara.AdEvents;
import com.lansara.core.R;
import com.lansara.core.ScApp;
import com.meltalix.jtzb.vivo.BuildConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivacyUtilTest {
    /**
     * The asset the WebViews load. The first test also checks that privacy-vivo.html is packaged
     * and that its first byte is non-zero.
     */
    private static final String POLICY_URL = "file:///android_asset/privacy-vivo.html";

    private Activity activity;
    private String answer;

    private final PrivacyUtil.OnPrivacyCallback callback = new PrivacyUtil.OnPrivacyCallback() {
        @Override
        public void onAgree() {
            answer = "agree";
        }

        @Override
        public void onCancel() {
            answer = "cancel";
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void noticeLinkOpensPolicyPage() throws Exception {
        PrivacyUtil.startPrivacyDialog2(activity, callback);
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView content = notice.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The first clickable span in the notice text is the policy link, whose text is the
        // bracketed policy title.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());

        link.onClick(content);
        Dialog page = ShadowDialog.getLatestDialog();
        assertNotSame(notice, page);
        WebView web = page.findViewById(R.id.wb_content);
        assertEquals(POLICY_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(activity.getAssets().open("privacy-vivo.html").read() > 0);
        // Back on the policy page closes only that page: the notice stays, and no answer is given
        // yet.
        page.findViewById(R.id.btn_back).performClick();
        assertFalse(page.isShowing());
        assertTrue(notice.isShowing());
        assertNull(answer);

        notice.findViewById(R.id.tv_agree).performClick();
        assertEquals("agree", answer);
        assertTrue(PrivacyUtil.isPrivacyChecked(activity));
    }

    @Test
    public void fullPageConsentIsStoredAndAskedOnce() {
        PrivacyUtil.startPrivacyDialog(activity, callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(POLICY_URL, shadowOf((WebView) dialog.findViewById(R.id.wb_content)).getLastLoadedUrl());
        dialog.findViewById(R.id.tv_agree).performClick();
        assertEquals("agree", answer);
        assertFalse(dialog.isShowing());

        answer = null;
        // Once agreement is stored, a second call answers at once without a new dialog, so only
        // the first dialog was ever shown.
        PrivacyUtil.startPrivacyDialog(activity, callback);
        assertEquals("agree", answer);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void fullPageRefusalAnswersAfterTheToast() {
        PrivacyUtil.startPrivacyDialog(activity, callback);
        // Refusing shows a toast and delays the cancel answer. Idling the looper alone does not
        // deliver it; it comes only once the looper's clock is moved on 2000 ms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("很遗憾无法为您提供服务。", ShadowToast.getTextOfLatestToast());
        AdEvents.idle();
        assertNull(answer);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("cancel", answer);
        // Refusal stores no consent, so the next launch would ask again.
        assertFalse(PrivacyUtil.isPrivacyChecked(activity));
    }

    @Test
    public void noPolicyFileAgreesWithoutAsking() {
        ((ScApp) RuntimeEnvironment.getApplication()).initPlatform(BuildConfig.SC_PLATFORM,
                BuildConfig.SC_PLATFORM_CONFIG_JSON.replace("\"privacy_file_name\":\"privacy-vivo\",", ""));
        // With privacy_file_name removed from the config there is no policy to show, so the call
        // agrees at once, shows no dialog and stores consent.
        PrivacyUtil.startPrivacyDialog2(activity, callback);
        assertEquals("agree", answer);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(PrivacyUtil.isPrivacyChecked(activity));
    }
}
