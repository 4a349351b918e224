/*
 * Robolectric tests of DialogLoader's dialogs on a bare activity. Each test shows a dialog, drives
 * it with Back, a button or an item click, and then checks which listeners fired and whether the
 * dialog is still up. Each input step idles the main looper afterwards, so posted work such as a
 * dismissal settles before the asserts.
 */
package com.lansara.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lansara.AdEvents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogLoaderTest {
    private final DialogLoader loader = DialogLoader.getInstance();
    private final List<String> clicks = new ArrayList<>();
    private Activity activity;

    private DialogInterface.OnClickListener record(String name) {
        // Logs the name joined with the which value, so the shared list shows both listener and
        // button: for the positive button, which is -1, this gives "ok-1".
        return (dialog, which) -> clicks.add(name + which);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void back(AlertDialog dialog) {
        dialog.onBackPressed();
        AdEvents.idle();
    }

    private static void click(View button) {
        button.performClick();
        AdEvents.idle();
    }

    @Test
    public void tipDialogs() {
        AlertDialog tip = (AlertDialog) loader.showTipDialog(activity, loader.NO_ICON, "Title", "Message", "OK", record("ok"));
        assertEquals("Message", shadowOf(tip).getMessage());
        // The tip with a listener ignores Back and stays up until its button is pressed.
        back(tip);
        assertTrue(tip.isShowing());
        click(tip.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(List.of("ok" + DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(tip.isShowing());

        // The overload without a listener, by contrast, closes on Back.
        AlertDialog plain = (AlertDialog) loader.showTipDialog(activity, "Title", "Message", "OK");
        back(plain);
        assertFalse(plain.isShowing());
    }

    @Test
    public void confirmDialogs() {
        AlertDialog confirm = (AlertDialog) loader.showConfirmDialog(activity, "Title", "Sure?", "Yes", record("yes"), "No", record("no"));
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(List.of("no" + DialogInterface.BUTTON_NEGATIVE), clicks);

        // Only the positive button has a listener here. Back does not close this dialog, and the
        // negative button dismisses it without adding to clicks, so the count stays at 1.
        AlertDialog dismissOnly = (AlertDialog) loader.showConfirmDialog(activity, "Sure?", "Yes", record("yes"), "No");
        back(dismissOnly);
        assertTrue(dismissOnly.isShowing());
        click(dismissOnly.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dismissOnly.isShowing());
        assertEquals(1, clicks.size());
    }

    @Test
    public void menuAndSingleChoiceDialogs() {
        AlertDialog menu = (AlertDialog) loader.showContextMenuDialog(activity, "Menu", new String[]{"a", "b"}, record("menu"));
        // Menu items report their index as which, so item 1 logs "menu1".
        shadowOf(menu).clickOnItem(1);
        assertEquals(List.of("menu1"), clicks);

        AlertDialog choice = (AlertDialog) loader.showSingleChoiceDialog(activity, "Pick", new String[]{"a", "b", "c"}, 0,
                (dialog, which) -> {
                    clicks.add("pick" + which);
                    // The choice listener runs while the dialog is still up; the dialog has closed
                    // by the time the click returns, as the assert after it shows.
                    assertTrue(((AlertDialog) dialog).isShowing());
                }, "OK", "Cancel");
        shadowOf(choice).clickOnItem(2);
        assertEquals(List.of("menu1", "pick2"), clicks);
        assertFalse(choice.isShowing());
    }
}
