package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.elvalio.baseui.dialog.BltBottomChoiceDialog;
import com.elvalio.baseui.dialog.BltInputDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.toast.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

import app.common.keys.GlobalConfig;
import host.BaseUrlProvider;
import network.api.ApiConfig;

/**
 * Debug-only switching of the API base URL at runtime, with a floating button that opens the
 * environment screen.
 */
final public class EnvSwitcher {
    private static final int FLOAT_ENTRY_ID = 4132;

    @SuppressLint("StaticFieldLeak")
    public static BaseUrlProvider urlHelper;

    public static void init(Context context) {
        urlHelper = new BaseUrlProvider(context);
        ApiConfig.baseUrl = urlHelper.getBaseUrl();
        // A stored www host is rewritten to the api host before it is resolved and saved back, so
        // the next start reads the corrected value.
        if (TextUtils.equals(ApiConfig.baseUrl, "https://www.rental.example/")) {
            ApiConfig.baseUrl = "https://api.rental.example/";
        }
        ApiConfig.refreshResolvedBaseUrl();
        urlHelper.saveBaseUrl(ApiConfig.baseUrl);
    }
    @SuppressLint("ResourceType")
    public static void addFloatingEntry(@NonNull FragmentActivity activity, boolean btnClick) {
        // A button-triggered call respects a user who hid the entry; any other call forces it
        // visible again before adding it.
        if (btnClick && !isFloatingVisible(activity)) return;
        if (!btnClick) setFloatingVisible(activity, true);
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        View view = decorView.findViewById(FLOAT_ENTRY_ID);
        // The fixed id keeps a second button from being added to the same window.
        if (view != null) return;
        int size = ScreenUtils.dpToPx(50.0F);
        int offset = ScreenUtils.dpToPx(20.0F);
        FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(size, size);
        fParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        fParams.rightMargin = offset;
        // Raised by one button height plus the navigation bar so it sits clear of bottom UI; with
        // 50dp and 20dp this is 70dp plus the bar.
        fParams.bottomMargin = offset + size +
                NavBarUtils.getNavBarHeightDimen(activity);
        TextView tv = new TextView(activity);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.RED);
        tv.setBackground(shape);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setText("切");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f);
        tv.setElevation(10f);
        tv.setId(FLOAT_ENTRY_ID);
        decorView.addView(tv, fParams);
        tv.setOnClickListener(v -> openEnvActivity(activity, v));
    }

    public static void saveIp(Context context, String ip) {
        context.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE)
                .edit().putString("ip", ip).apply();
    }

    public static void setFloatingVisible(Context context, boolean visible) {
        context.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE)
                .edit().putBoolean("visible", visible).apply();
    }

    /**
     * Defaults to true, so the entry shows until the user hides it.
     */
    public static boolean isFloatingVisible(Context context) {
        return context.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE)
                .getBoolean("visible", true);
    }

    /**
     * Null when no ip has been saved yet.
     */
    public static String getSavedIp(Context context) {
        return context.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE)
                .getString("ip", null);
    }

    /**
     * 展示切换baseUrl的对话框
     */
    public static void showEnvChooser(@NonNull FragmentActivity activity
            , BaseUrlCallback callback) {
        BltBottomChoiceDialog dialog = new BltBottomChoiceDialog();
        List<String> list = new ArrayList<>();
        list.add("生产环境http");
        list.add("生产环境https");
        list.add("预生产环境");
        list.add("测试环境");
        list.add("开发环境");
        list.add("内网测试环境指定ip");
        list.add("外网测试环境指定ip");
        list.add("我不想再看到你");
        // The label strings are also the switch keys in onEnvChosen, so renaming one here without
        // matching it there makes that choice do nothing.
        dialog.setItems(list);
        dialog.showDialog(activity.getSupportFragmentManager());
        setupEnvChoiceListener(activity, dialog, list, callback);
    }

    @SuppressLint("ResourceType")
    public static void setupEnvChoiceListener(@NonNull FragmentActivity activity,
                                               BltBottomChoiceDialog dialog, List<String> list, BaseUrlCallback callback) {
        dialog.setOnItemClickListener((dialog1, position) -> onEnvChosen(list, activity, callback, dialog, dialog1, position));
    }

    public interface BaseUrlCallback {
        void onBaseUrlChanged(String newBaseUrl);
    }

    /**
     * Overwrites Retrofit's private base URL and clears its cached service methods so later calls
     * use the new host; any failure, including a changed field name, is only printed.
     */
    public static void changeBaseUrl(Context context, String baseUrl, BaseUrlCallback listener) {
        try {
            Field field = Retrofit.class.getDeclaredField("baseUrl");
            field.setAccessible(true);
            // HttpUrl.parse returns null for a string it cannot parse, which leaves Retrofit with
            // a null base URL.
            field.set(ApiConfig.getApiRetrofit(), HttpUrl.parse(baseUrl));
            field = Retrofit.class.getDeclaredField("serviceMethodCache");
            field.setAccessible(true);
            Map<?, ?> object = (Map<?, ?>) field.get(ApiConfig.getApiRetrofit());
            // Cached methods keep the URL they were built with, so the cache must be emptied after
            // the swap.
            if (object != null && object.size() > 0) object.clear();
            ToastUtil.showSuccess("BaseUrl更换完毕");
            urlHelper.saveBaseUrl(baseUrl);
            // Analytics go to the production endpoint only when the saved URL counts as
            // production.
            SensorsDataAPI.sharedInstance().setServerUrl(urlHelper.isProduction() ?
                    GlobalConfig.sensorsChugefangUrl : GlobalConfig.sensorsDefaultUrl);
            if (listener != null) listener.onBaseUrlChanged(baseUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    public static void openEnvActivity(FragmentActivity activity, View v) {
        Class<?> envAcClass = null;
        try {
            // Looked up by name so this class needs no compile-time dependency on the activity; if
            // the class is absent nothing opens.
            envAcClass = Class.forName("com.gardevik.base.config.EnvironmentConfigActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (envAcClass != null)
            activity.startActivity(new Intent(activity, envAcClass));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void onEnvChosen(List<String> list, FragmentActivity activity, BaseUrlCallback callback, BltBottomChoiceDialog dialog, BltBottomChoiceDialog dialog1, int position) {
        switch (list.get(position)) {
            case "生产环境http":
                ApiConfig.baseUrl = "http://api.rental.example/";
                changeBaseUrl(activity, ApiConfig.baseUrl, callback);
                break;
            case "生产环境https":
                ApiConfig.baseUrl = "https://api.rental.example/";
                changeBaseUrl(activity, ApiConfig.baseUrl, callback);
                break;
            case "预生产环境":
                ApiConfig.baseUrl = "http://api.rental.corp.example/";
                changeBaseUrl(activity, ApiConfig.baseUrl, callback);
                break;
            case "测试环境":
                ApiConfig.baseUrl = "http://apitest.rental.example/";
                changeBaseUrl(activity, ApiConfig.baseUrl, callback);
                break;
            case "开发环境":
                ApiConfig.baseUrl = "http://apidev.rental.example/";
                changeBaseUrl(activity, ApiConfig.baseUrl, callback);
                break;
            // Removes the button from this window and persists the hidden state so later
            // non-button calls are the only way to bring it back.
            case "我不想再看到你":
                ToastUtil.showError("哼！你将永远失去我!!!");
                View view = activity.findViewById(FLOAT_ENTRY_ID);
                if (view != null) {
                    FrameLayout parent = (FrameLayout) activity.getWindow().getDecorView();
                    parent.removeView(view);
                }
                setFloatingVisible(activity, false);
                break;
            case "内网测试环境指定ip":
                showIpInputDialog(activity, true, callback);
                break;
            case "外网测试环境指定ip":
                showIpInputDialog(activity, false, callback);
                break;
        }
        // Runs for every choice, including the ip options whose URL is set later, when confirmed.
        ApiConfig.refreshResolvedBaseUrl();
        dialog.dismiss();
    }

    public static void showIpInputDialog(Activity activity, boolean isLocalNet, BaseUrlCallback callback) {
        BltInputDialog dialog = new BltInputDialog();
        dialog.setTitleText("输入ip");
        dialog.setInputType(InputType.TYPE_CLASS_PHONE);
        dialog.setInputText("192.168.6");
        dialog.setSelectListener(((dialog1, position) -> onIpInputConfirmed(dialog, isLocalNet, activity, callback, dialog1, position)));
        dialog.setCancelable(false);
        dialog.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
    }

    public static void onIpInputConfirmed(BltInputDialog dialog, boolean isLocalNet, Activity activity, BaseUrlCallback callback, BltBaseDialog dialog1, int position) {
        // Only position 2 applies the ip; every position still closes the dialog.
        if (position == 2) {
            String ip = dialog.getInputText().toString().trim();
            // An empty or blank entry keeps the dialog open and changes nothing.
            if (TextUtils.isEmpty(ip)) {
                ToastUtil.showError("啥都没有,拒绝");
                return;
            }
            if (isLocalNet)
                ApiConfig.baseUrl = String.format("http://192.168.60.163:5566/%s_test.rental.example/", ip);
            else //外网
                ApiConfig.baseUrl = String.format("http://203.0.113.74:5566/%s_test.rental.example/", ip);
            ApiConfig.refreshResolvedBaseUrl();
            saveIp(activity, ip);
            changeBaseUrl(activity.getApplicationContext(), ApiConfig.baseUrl, callback);
        }
        dialog1.dismissSafely();
    }
}
