package com.gardevik.tourists.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.gardevik.tourists.R;

import app.util2.ScreenUtils;

/**
 * Shows the page at url in a WebView with cancel and agree buttons. The url is passed in the
 * constructor and kept in the arguments, so a recreated fragment loads the same page.
 */
public class ProtocolDialog extends DialogFragment implements View.OnClickListener {
    public Context context;
    public WebView webView;
    public TextView cancelView;
    public TextView submitView;
    public TextView hintView;
    public ImageView logoView;
    public String url;

    public ProtocolDialog.ProtocolListener listener;

    public void setListener(ProtocolDialog.ProtocolListener listener) {
        this.listener = listener;
    }

    public interface ProtocolListener {
        void onConfirm();
    }

    public ProtocolDialog() {
    }

    public ProtocolDialog(String url) {
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebSettings() {
        WebSettings webSetting = webView.getSettings();
        // 设置WebView属性, 能够执行Javascript脚本
        webSetting.setJavaScriptEnabled(true);

        // 不保存密码
        webSetting.setSavePassword(false);
        // 提高渲染优先级
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // A wide viewport combined with overview mode fits the page to the dialog's width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放至屏幕大小
        webSetting.setLoadWithOverviewMode(true);
        // 允许JS自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否启用DOM storage API。
        webSetting.setDomStorageEnabled(true);
        // 设置是否使用内置的缩放机制
        webSetting.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSetting.setDisplayZoomControls(false);
        // 设置webView中字体的默认字号大小
        webSetting.setDefaultFontSize(50);
        // 设置webView中等宽字体的默认字号大小
        webSetting.setDefaultFixedFontSize(30);
        // 设置是否可以访问本地文件
        webSetting.setAllowFileAccess(true);
        // 设置可以支持缩放
        webSetting.setSupportZoom(true);

        // 不要获取焦点
        webSetting.setNeedInitialFocus(false);
        // WebView是否支持多窗口，如果支持，javascript:window.open()会打开一个新的窗口
        webSetting.setSupportMultipleWindows(true);
    }

    /**
     * Settings must be applied before loading, or the first page load runs without JavaScript and
     * DOM storage.
     */
    public final void initData() {
        configureWebSettings();
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }

        webView.loadUrl(url);
        // Reports the load to the analytics JS bridge after the load has started.
        JSHookAop.loadUrl(webView, url);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            dismiss();
        } else if (v.getId() == R.id.tvSubmit) {
            // The confirm callback runs before dismissal, while the fragment is still attached.
            if (listener != null)
                listener.onConfirm();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The views are found on the dialog itself, not through onCreateView, so they exist as
        // soon as this method returns.
        AppCompatDialog dialog = new AppCompatDialog(getActivity());
        Window win = dialog.getWindow();
        if (win != null) {
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_protocol_info);
        webView = dialog.findViewById(R.id.wv);
        cancelView = dialog.findViewById(R.id.tvCancel);
        submitView = dialog.findViewById(R.id.tvSubmit);
        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        initData();

        return dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = (int) (ScreenUtils.INSTANCE.getScreenWidth(context) * 0.75);
            layoutParams.height = (int) (ScreenUtils.INSTANCE.getScreenHeight(context) * 0.7);
            layoutParams.gravity = Gravity.CENTER;
            getDialog().getWindow().setAttributes(layoutParams);
            // Replaces the transparent background set in onCreateDialog with an empty drawable.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
