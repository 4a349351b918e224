/*
 * Builds and immediately shows AlertDialogs from a single process-wide instance that holds one
 * theme style, so every dialog it creates shares that theme. Each public method chains an
 * AlertDialog.Builder with a title, message, buttons or list items and returns the Dialog already
 * on screen. Callers react through the OnClickListener arguments rather than through the returned
 * Dialog. Only the icon-taking tip dialog goes through getBuilder; the others construct their
 * builder directly.
 */
package com.lansara.core.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lansara.core.R;

public class DialogLoader {

    /**
     * Sentinel compared in getBuilder; passing -1 as iconId builds the dialog without calling
     * setIcon.
     */
    int NO_ICON = -1;
    // 单例
    private static volatile DialogLoader sInstance;

    /**
     * Theme resource applied to every builder this class creates; it is fixed once, when the
     * single instance is constructed.
     */
    private int mThemeStyle;

    private DialogLoader(int themeStyle) {
        mThemeStyle = themeStyle;
    }

    /**
     * Double-checked locking: the outer null check avoids locking after the first call, and the
     * inner check stops two threads that both saw null from creating two instances. volatile on
     * sInstance makes the fully constructed object visible to other threads.
     */
    public static DialogLoader getInstance() {

        if (sInstance == null) {
            synchronized (DialogLoader.class) {
                if (sInstance == null) {
                    sInstance = new DialogLoader(R.style.ShancDialogStyle2);
                }
            }
        }

        return sInstance;
    }

    /**
     * For example, -1 yields a plain themed builder, and any other value is passed to setIcon as a
     * drawable resource id.
     */
    private AlertDialog.Builder getBuilder(Context context, int iconId) {
        if (iconId == NO_ICON) {
            return new AlertDialog.Builder(context, mThemeStyle);
        } else {
            return new AlertDialog.Builder(context, mThemeStyle).setIcon(iconId);
        }
    }

    /**
     * 提示框
     */
    public Dialog showTipDialog(Context context, int iconId, String title, String message,
                                String contentStr, DialogInterface.OnClickListener confirmListener) {
        // Not cancelable, so a back press or outside tap will not close it; only the single
        // positive button does, after confirmListener runs.
        return getBuilder(context, iconId).setTitle(title)
                .setMessage(message).setPositiveButton(contentStr, confirmListener).setCancelable(false)
                .show();
    }

    /**
     * There is no setCancelable(false), so unlike the other tip dialog this one can be closed by a
     * back press or outside tap. Its button has a null listener, so pressing it only dismisses.
     */
    public Dialog showTipDialog(Context context, String title, String message, String contentStr) {
        return new AlertDialog.Builder(context, mThemeStyle).setTitle(title).setMessage(message)
                .setPositiveButton(contentStr, null).show();
    }

    /**
     * 确认取消提示框
     */
    public Dialog showConfirmDialog(Context context, String title, String message,
                                    String contentStrOK, DialogInterface.OnClickListener confirmListener,
                                    String contentStrCancel, DialogInterface.OnClickListener cancelListener) {
        // Each button runs its listener and then dismisses the dialog. Because the dialog cannot
        // be cancelled, the user must press one of the two buttons.
        return new AlertDialog.Builder(context, mThemeStyle).setTitle(title).setMessage(message)
                .setPositiveButton(contentStrOK, confirmListener)
                .setNegativeButton(contentStrCancel, cancelListener).setCancelable(false)
                .show();
    }

    public Dialog showConfirmDialog(Context context, String message,
                                    String contentStrOK, DialogInterface.OnClickListener confirmListener,
                                    String contentStrCancel, DialogInterface.OnClickListener cancelListener) {
        // Same behaviour as the titled variant, but without setTitle, so only the message and the
        // two buttons are shown.
        return new AlertDialog.Builder(context, mThemeStyle).setMessage(message)
                .setPositiveButton(contentStrOK, confirmListener)
                .setNegativeButton(contentStrCancel, cancelListener).setCancelable(false)
                .show();
    }

    public Dialog showConfirmDialog(Context context, String message,
                                    String contentStrOK, DialogInterface.OnClickListener confirmListener,
                                    String contentStrCancel) {
        // The negative button gets a null listener, so pressing it just dismisses without
        // notifying the caller.
        return new AlertDialog.Builder(context, mThemeStyle).setMessage(message)
                .setPositiveButton(contentStrOK, confirmListener)
                .setNegativeButton(contentStrCancel, null).setCancelable(false)
                .show();
    }

    public Dialog showContextMenuDialog(Context context, String title, String[] items,
                                        DialogInterface.OnClickListener listener) {
        // Tapping an item passes its index to listener as which and closes the list.
        return new AlertDialog.Builder(context, mThemeStyle).setTitle(title).setItems(items, listener).show();
    }

    public Dialog showContextMenuDialog(Context context, String title, int items,
                                        DialogInterface.OnClickListener listener) {
        // Here items is an array resource id, which the builder resolves to the list entries.
        return new AlertDialog.Builder(context, mThemeStyle).setTitle(title).setItems(items, listener).show();
    }

    /**
     * Choosing an item reports it and closes the dialog at once. The positive and negative buttons
     * both have null listeners, so they only dismiss and report nothing. A checkedItem of -1 shows
     * no preselected entry.
     */
    public Dialog showSingleChoiceDialog(Context context, String title, String[] items, int checkedItem,
                                         final DialogInterface.OnClickListener listener,
                                         String posText, String negText) {
        return new AlertDialog.Builder(context, mThemeStyle).setTitle(title)
                .setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener may be null; the dialog still dismisses on every selection.
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton(posText, null).setNegativeButton(negText, null).setCancelable(false)
                .show();
    }

    /**
     * Same flow as the String[] variant, with the entries read from an array resource id.
     */
    public Dialog showSingleChoiceDialog(Context context, String title, int items, int checkedItem,
                                         final DialogInterface.OnClickListener listener,
                                         String posText, String negText) {
        return new AlertDialog.Builder(context, mThemeStyle).setTitle(title)
                .setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton(posText, null).setNegativeButton(negText, null).setCancelable(false)
                .show();
    }
}
