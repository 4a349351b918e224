/*
 * Gates use of the app on a one-time privacy consent, stored as a boolean in the default shared
 * preferences. It also shows the policy itself from an HTML asset named in the platform info. Both
 * start methods check in the same order: if consent is already stored, or no policy file is
 * configured, they report agreement at once. Otherwise they show a non-cancelable dialog whose
 * agree button stores consent and calls onAgree, and whose cancel button shows a toast and calls
 * onCancel. startPrivacyDialog shows the policy page inline in a WebView, while
 * startPrivacyDialog2 shows a fixed summary with a clickable link that opens showPrivacyDetail.
 */
package com.lansara.core.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lansara.core.R;
import com.lansara.core.ScApp;

public class PrivacyUtil {
    // 隐私协议是否同意；
    private static final String PRIVACY_CHECKED = "privacy_checked";
    /**
     * Key read from the platform info JSON; its value is the asset file name without the .html
     * suffix.
     */
    private static final String PRIVACY_FILE_NAME = "privacy_file_name";

    /**
     * Throwing here blocks instantiation even through reflection; the class is used only through
     * its static members.
     */
    private PrivacyUtil() {
        throw new UnsupportedOperationException("u can't instantiate me.....");
    }

    /**
     * 是否同意隐私政策
     */
    public static boolean isPrivacyChecked(Context context) {
        // Defaults to false, so a fresh install or cleared app data counts as not agreed.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PRIVACY_CHECKED, false);
    }

    private static void setPrivacyChecked(Context context) {
        // apply() persists asynchronously but updates the in-memory preferences at once, so a
        // following isPrivacyChecked already returns true.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(PRIVACY_CHECKED, true).apply();
    }

    public static void showPrivacyDetail(Context context) {
        showPrivacyHtml(context);
    }

    /**
     * Shows the policy page in a cancelable dialog with a back button. Any failure is only logged.
     */
    private static void showPrivacyHtml(Context context) {
        try {
            String file = JSONUtils.getString(ScApp.getPlatformInfo(), PRIVACY_FILE_NAME, null);
            AlertDialog dlg = new AlertDialog.Builder(context, R.style.ShancDialogStyle).create();
            // show() comes before setContentView so that the custom layout replaces the content
            // the dialog installs when it is first shown.
            dlg.show();
            dlg.setCancelable(true);
            Window window = dlg.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_privacy_html);

                window.setGravity(Gravity.CENTER);
                WebView wbContent = window.findViewById(R.id.wb_content);
                WebSettings settings = wbContent.getSettings();
                // No JavaScript, zoom or general file access; the page is fitted to the view width
                // and read from cache before the network.
                settings.setJavaScriptEnabled(false);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(false);
                settings.setBuiltInZoomControls(false);
                settings.setDisplayZoomControls(false);
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                settings.setAllowFileAccess(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                settings.setDefaultTextEncodingName("utf-8");
                wbContent.loadUrl("file:///android_asset/" + file + ".html");
                window.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("PrivacyUtil", e.toString());
        }
    }

    /**
     * Stored consent is checked first. Next, a missing policy file counts as consent and is
     * stored, so later calls return before the lookup. Only after both checks is the dialog shown.
     */
    public static void startPrivacyDialog(Context context, OnPrivacyCallback callback) {
        try {
            if (isPrivacyChecked(context)) {
                callback.onAgree();
                return;
            }

            String file = JSONUtils.getString(ScApp.getPlatformInfo(), PRIVACY_FILE_NAME, null);
            if (StringUtils.isEmpty(file)) {
                setPrivacyChecked(context);
                callback.onAgree();
                return;
            }

            // Uses the default theme and is not cancelable, so only the two buttons can close it.
            AlertDialog dlg = new AlertDialog.Builder(context).create();
            dlg.show();
            dlg.setCancelable(false);
            Window window = dlg.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_privacy_check);
                WebView wbContent = window.findViewById(R.id.wb_content);
                WebSettings settings = wbContent.getSettings();
                settings.setJavaScriptEnabled(false);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(false);
                settings.setBuiltInZoomControls(false);
                settings.setDisplayZoomControls(false);
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                settings.setAllowFileAccess(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                settings.setDefaultTextEncodingName("utf-8");
                wbContent.loadUrl("file:///android_asset/" + file + ".html");
                TextView tvCancel = window.findViewById(R.id.tv_cancel);
                TextView tvAgree = window.findViewById(R.id.tv_agree);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showToast(context, "很遗憾无法为您提供服务。");
                        dlg.dismiss();
                        // onCancel is posted 2000 ms after the dismissal, so the toast is visible
                        // before the caller reacts.
                        Utils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCancel();
                            }
                        }, 2000);
                    }
                });
                tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Consent is stored before onAgree, so isPrivacyChecked already returns
                        // true inside the callback.
                        setPrivacyChecked(context);
                        dlg.dismiss();
                        callback.onAgree();
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while checking or building the dialog is logged and reported as
            // agreement. Consent is not stored in this case, so the next call shows the dialog
            // again.
            Log.e("PrivacyUtil", e.toString());
            callback.onAgree();
        }
    }

    /**
     * Follows the same check order as startPrivacyDialog. The difference is that the dialog shows
     * a summary text linking to the policy, and its layout depends on the screen orientation.
     */
    public static void startPrivacyDialog2(final Context context, final OnPrivacyCallback callback) {
        try {
            if (isPrivacyChecked(context)) {
                callback.onAgree();
                return;
            }

            final String file = JSONUtils.getString(ScApp.getPlatformInfo(), PRIVACY_FILE_NAME, null);
            if (StringUtils.isEmpty(file)) {
                setPrivacyChecked(context);
                callback.onAgree();
                return;
            }

            final AlertDialog dlg = new AlertDialog.Builder(context).create();
            dlg.show();
            dlg.setCancelable(false);
            Window window = dlg.getWindow();
            if (window != null) {
                // The layout is chosen once, from the orientation at the moment the dialog is
                // shown.
                if (Utils.isLandscape(context)) {
                    window.setContentView(R.layout.dialog_privacy_check_l);
                } else {
                    window.setContentView(R.layout.dialog_privacy_check_p);
                }

                window.setGravity(Gravity.CENTER);
                TextView tvContent = window.findViewById(R.id.tv_content);
                final TextView tvCancel = window.findViewById(R.id.tv_cancel);
                final TextView tvAgree = window.findViewById(R.id.tv_agree);
                String contentStr = "        感谢您对我们产品的支持！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》内的所有条款。\n" +
                        "        您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n" +
                        "        如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务！";
                SpannableStringBuilder spannableStr = new SpannableStringBuilder();
                spannableStr.append(contentStr);
                // 《隐私政策》 所在区间可点击
                spannableStr.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        showPrivacyDetail(context);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the default link styling from super, then overrides the color with
                        // rgb(255, 180, 0) and removes the underline.
                        super.updateDrawState(ds);
                        ds.setColor(Color.rgb(255, 180, 0));
                        ds.setUnderlineText(false);
                    }
                }, 70, 76, 0);
                // LinkMovementMethod lets the ClickableSpan receive taps; without it the text
                // renders but the link does nothing.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvContent.setText(spannableStr, TextView.BufferType.SPANNABLE);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showToast(context, "很遗憾无法为您提供服务。");
                        dlg.dismiss();
                        // Unlike startPrivacyDialog, onCancel runs right after the dismissal, with
                        // no delay.
                        callback.onCancel();
                    }
                });
                tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the same preference key and value as setPrivacyChecked.
                        PreferenceManager.getDefaultSharedPreferences(context)
                                .edit().putBoolean(PRIVACY_CHECKED, true).apply();
                        dlg.dismiss();
                        callback.onAgree();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("PrivacyUtil", e.toString());
            // Same fallback as startPrivacyDialog: the error is logged, agreement is reported and
            // consent is not stored.
            callback.onAgree();
        }
    }

    /**
     * Receives the outcome of a consent flow. onAgree is also called when consent was already
     * stored, no policy is configured, or an exception is caught.
     */
    public interface OnPrivacyCallback {
        void onAgree();

        void onCancel();

    }
}
