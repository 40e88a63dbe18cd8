package com.elvalio.baseui.toast;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;

import com.elvalio.baseui.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import toastcore.BaseProxy;

import toastcallback.DefaultToastCallback;
import toastcallback.ToastCallback;

import toaststyle.AppToastStyle;
import toaststyle.DefaultToastStyle;
import toaststyle.IToastStyle;

/**
 * Static toast facade. init must run before any show call, and the four style slots are read at
 * each show.
 */
public class ToastUtil {
    public static BaseProxy toast;
    public static IToastStyle normalStyle;
    public static IToastStyle successStyle;
    public static IToastStyle errorStyle;
    public static IToastStyle warningStyle;

    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_SUCCESS = 1;
    public static final int STYLE_ERROR = 2;
    public static final int STYLE_WARNING = 3;

    public static void checkInit() {
        // Only init sets toast, so this guards every show path.
        if (toast == null) {
            throw new IllegalStateException("Please init first.");
        }
    }

    public static IToastStyle getStyle(@ToastStyle int type) {
        IToastStyle style = null;
        switch (type) {
            // Default falls through to STYLE_NORMAL, so an unknown type shows as a normal toast
            // instead of getting a null style.
            default:
            case STYLE_NORMAL:
                style = normalStyle;
                break;
            case STYLE_SUCCESS:
                style = successStyle;
                break;
            case STYLE_ERROR:
                style = errorStyle;
                break;
            case STYLE_WARNING:
                style = warningStyle;
                break;
        }
        return style;
    }

    @LayoutRes
    public static int getLayoutRes(@ToastStyle int type) {
        int res = 0;
        switch (type) {
            // Same fallback as getStyle: unknown types use the plain text layout.
            default:
            case STYLE_NORMAL:
                res = R.layout.baseui_toast_text;
                break;
            case STYLE_SUCCESS:
                res = R.layout.baseui_toast_success;
                break;
            case STYLE_ERROR:
                res = R.layout.baseui_toast_error;
                break;
            case STYLE_WARNING:
                res = R.layout.baseui_toast_warning;
                break;
        }
        return res;
    }

    public static void init(Application context) {
        toast = BaseProxy.getInstance();
        toast.init(context);
        toast.setCallback(new DefaultToastCallback());
        // The normal style is context-bound, while success, error and warning share one
        // DefaultToastStyle instance until a setter replaces it.
        normalStyle = new AppToastStyle(context);
        DefaultToastStyle style = new DefaultToastStyle();
        successStyle = style;
        errorStyle = style;
        warningStyle = style;
    }

    //STYLE:显示类型 0：标准	1：成功   2：失败 3 警告
    public static void show(String msg, @Duration int duration, @ToastStyle int type) {
        checkInit();
        // style is dereferenced below, so a setter that stored null for this type fails here with
        // a NullPointerException.
        IToastStyle style = getStyle(type);
        toast.create().setLayout(getLayoutRes(type))
                .setGravity(style.getGravity(), style.getXOffset(), style.getYOffset())
                .setDuration(duration)
                .setText(msg)
                .show();
    }

    /**
     * 设置自定义 Toast 回调
     */
    public static void setCallback(ToastCallback callback) {
        // There is no checkInit call here, so calling this before init fails on a null toast.
        toast.setCallback(callback);
    }

    public static void setNormalStyle(IToastStyle style) {
        normalStyle = style;
    }

    public static void setSuccessStyle(IToastStyle style) {
        successStyle = style;
    }

    public static void setErrorStyle(IToastStyle style) {
        errorStyle = style;
    }

    public static void setWarningStyle(IToastStyle style) {
        warningStyle = style;
    }

    public static void showNormal(String msg) {
        showNormal(msg, Toast.LENGTH_SHORT);
    }
    public static void showNormal(String msg, @Duration  int duration) {
        show(msg, duration, STYLE_NORMAL);
    }

    public static void showSuccess(String msg) {
        showSuccess(msg, Toast.LENGTH_SHORT);
    }
    public static void showSuccess(String msg, @Duration  int duration) {
        show(msg, duration, STYLE_SUCCESS);
    }

    public static void showError(String msg) {
        showError(msg, Toast.LENGTH_SHORT);
    }
    public static void showError(String msg, @Duration  int duration) {
        show(msg, duration, STYLE_ERROR);
    }

    public static void showWarning(String msg) {
        showWarning(msg, Toast.LENGTH_SHORT);
    }
    public static void showWarning(String msg, @Duration int duration) {
        show(msg, duration, STYLE_WARNING);
    }

    @IntDef({Toast.LENGTH_SHORT, Toast.LENGTH_LONG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }

    @IntDef({STYLE_NORMAL, STYLE_SUCCESS, STYLE_ERROR, STYLE_WARNING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastStyle {
    }
}
