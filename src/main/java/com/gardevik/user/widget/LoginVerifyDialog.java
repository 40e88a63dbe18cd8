package com.gardevik.user.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gardevik.user.R;

import host.BaseUrlProvider;
import app.util2.ScreenUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a verify page in a WebView and reports ticket and randstr through a JavaScript prompt.
 */
public class LoginVerifyDialog extends DialogFragment {

    public Context context;
    public String url;
    public VerifyResultListener callback;

    public LoginVerifyDialog() {
    }

    /**
     * The url is used as given, unless the test-server rewrite below replaces it. It is kept in the
     * arguments, so a recreated fragment loads the same page.
     */
    public LoginVerifyDialog(String url) {
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final WebView createWebView() {
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebChromeClient(chromeClient);
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
        }

        // Local variable shadows the field: url is the base address, this.url is the verify page.
        String url = new BaseUrlProvider(webView.getContext()).getBaseUrl();

        // On the test server, keep the base up to the first '_' and append the verify path
        if (url.startsWith("http://203.0.113.10:5566/")) {
            int index = url.indexOf('_');
            if (index > -1) {
                // Drops the first 7 characters of the verify url and appends the rest to the base
                // cut just after its first '_'.
                this.url = (url.substring(0, index + 1) + this.url.substring(7));
            }
        }

        webView.loadUrl(this.url);
        return webView;
    }

    /**
     * The page sends its result as a JSON prompt message, not through a JavaScript bridge.
     */
    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            try {
                JSONObject obj = new JSONObject(message);
                // Only ret 0 reaches the callback; any other value of ret, including a missing
                // one, just closes the dialog.
                if (obj.optInt("ret") == 0) {
                    String ticket = obj.optString("ticket");
                    String randstr = obj.optString("randstr");
                    if (callback != null) {
                        callback.onVerifyResult(ticket, randstr);
                    }
                }
                // Allows state loss because the prompt can arrive after the host has saved its
                // state.
                LoginVerifyDialog.this.dismissAllowingStateLoss();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Cancelling the prompt keeps the WebView from showing its own prompt dialog.
            result.cancel();
            return true;
        }
    };

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // context is set in onAttach, which runs before onCreateDialog.
        Dialog dialog = new Dialog(context, R.style.alertView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(createWebView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.getDialog().getWindow() != null){
            WindowManager.LayoutParams lp = this.getDialog().getWindow().getAttributes();
            lp.width = (int) (ScreenUtils.INSTANCE.getScreenWidth(context) * 0.8);
            // The height also comes from the screen width, so the window is square: 1080 px width
            // gives 864 × 864.
            lp.height = (int) (ScreenUtils.INSTANCE.getScreenWidth(context) * 0.8);
            lp.gravity = Gravity.CENTER;
            this.getDialog().getWindow().setAttributes(lp);
            // A plain ColorDrawable clears the style's window background.
            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    /**
     * Exceptions from show, for example when state is already saved, are swallowed, so the dialog
     * may silently not appear.
     */
    public void show(FragmentManager fm) {
        try {
            super.show(fm, "LoginVerifyDialogFragment");
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    public void setCallback(VerifyResultListener callback) {
        this.callback = callback;
    }

    public interface VerifyResultListener {
        void onVerifyResult(String ticket, String randstr);
    }
}
