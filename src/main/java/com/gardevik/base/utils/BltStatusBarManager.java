package com.gardevik.base.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.lifecycle.LifecycleObserver;

import androidx.lifecycle.LifecycleOwner;

import app.util2.ImmersiveUtil;

/**
 * 处理状态栏的实用程序实现状态栏的色调.
 */
public class BltStatusBarManager implements LifecycleObserver {

    /** 低于 Android M 时用于切换状态栏亮色模式的标志位 */
    public static final int FLAG_LIGHT_STATUS_BAR_COMPAT = 16;

    /**
     * Only set while the manager is bound; release() clears it, and every setter except release()
     * dereferences it without a null check.
     */
    public Activity activity;
    public View statusBarView;

    /**
     * Exactly one of the three background sources is active; each setter resets the other two, and
     * -1 or null means unset, except that a color passed to setStatusBarColor is always set.
     */
    public int backgroundResId = -1;
    @ColorInt
    public int backgroundColor = -1;
    public Drawable backgroundDrawable = null;
    private boolean backgroundColorSet = false;

    /**
     * Re-finds the system status bar background view on each layout pass and applies whichever
     * source is active. Checked in order: drawable, then color, then resource.
     */
    public final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (activity == null) return;
            statusBarView = activity.getWindow().findViewById(android.R.id.statusBarBackground);
            if (statusBarView != null) {
                if (backgroundDrawable != null) {
                    ViewCompat.setBackground(statusBarView, backgroundDrawable);
                } else if (backgroundColorSet || backgroundColor != -1) {
                    statusBarView.setBackgroundColor(backgroundColor);
                } else if (backgroundResId != -1) {
                    statusBarView.setBackgroundResource(backgroundResId);
                }
            }
        }
    };

    /**
     * Registers for lifecycle callbacks only when the activity exposes a lifecycle; otherwise
     * release() must be called by hand.
     */
    @SuppressLint("RestrictedApi")
    public BltStatusBarManager(@NonNull Activity activity) {
        this.activity = activity;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
    }

    /**
     * Returns 0 when the system has no config_showNavigationBar resource. When the resource
     * exists, its value is not read, so the height is returned even if the bar is hidden.
     */
    public static int getNavigationBarHeight(Context c) {
        int result = 0;
        int resourceId;
        Resources rs = c.getResources();
        resourceId = rs.getIdentifier("config_showNavigationBar", "bool", "android");

        //根据资源ID获取响应的尺寸值
        if (resourceId != 0) {
            resourceId = c.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            result = c.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns 0 when the platform has no status_bar_height dimen.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) return resources.getDimensionPixelSize(resourceId);
        return 0;
    }

    /**
     * 更新状态来进行状态栏的isLight模式的更改
     *
     * @param isLight  标记状态栏是否为light模式
     * @param activity 将反映更改的活动视图
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void applyLightStatusBarFlags(boolean isLight, Activity activity) {
        // Status bar colors and flags only take effect while the window draws the system bar
        // backgrounds itself.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int systemVisibility = window.getDecorView().getSystemUiVisibility();
        // API 23+ uses the platform light status bar flag. Older versions set the local compat
        // flag (16) on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            systemVisibility = isLight ? systemVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemVisibility = isLight ? systemVisibility | FLAG_LIGHT_STATUS_BAR_COMPAT : systemVisibility & ~FLAG_LIGHT_STATUS_BAR_COMPAT;
        }
        window.getDecorView().setSystemUiVisibility(systemVisibility);
    }

    /**
     * 使状态栏透明
     */
    public static boolean makeStatusBarTransparent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Replaces all existing system UI visibility flags, including any light status bar flag,
        // so light mode must be applied again after this call.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Always returns true; the early returns in the inset methods never trigger.
        return true;
    }

    /**
     * 设置状态栏为亮模式或暗模式
     *
     * @param isLightMode 为true时状态栏使用亮模式，显示深色图标
     */
    public void setStatusBarLightMode(boolean isLightMode) {
        // OPPO devices below M go through the compat flag path; all others are delegated to
        // ImmersiveUtil.
        if ("OPPO".equals(Build.MANUFACTURER) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            applyLightStatusBarFlags(isLightMode, activity);
        } else {
            if (isLightMode) {
                ImmersiveUtil.setLightMode(activity);
            } else {
                ImmersiveUtil.setDarkMode(activity);
            }
        }
    }

    /**
     * Safe to call more than once. After the first call, activity is null and the setters below
     * will throw.
     */
    public final void release() {
        if (activity != null) {
            activity.getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
            activity = null;
            statusBarView = null;
        }
    }

    /**
     * If the status bar view is not found yet, the value is applied on the next decor layout
     * through the listener. Each call can add the listener again.
     */
    public void setStatusBarColor(@ColorInt int color) {
        backgroundResId = -1;
        backgroundDrawable = null;
        backgroundColor = color;
        backgroundColorSet = true;
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        } else {
            activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    public void setStatusBarDrawable(Drawable drawable) {
        backgroundResId = -1;
        backgroundDrawable = drawable;
        backgroundColor = -1;
        backgroundColorSet = false;
        if (statusBarView != null) {
            ViewCompat.setBackground(statusBarView, drawable);
        } else {
            activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    public void setStatusBarResource(@DrawableRes int drawableId) {
        backgroundResId = drawableId;
        backgroundDrawable = null;
        backgroundColor = -1;
        backgroundColorSet = false;
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(drawableId);
        } else {
            activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
        }
    }


    /**
     * 处理一个透明的状态栏的视图视图，如导航栏，ToolBar等等
     *
     * @param paddingViews 需要处理控件的填充
     * @param marginViews  需要处理空间的Margin
     */
    public void applyStatusBarInsets(Context ctx, View[] paddingViews, View[] marginViews) {
        // Padding and margin are added on top of the current values, so calling this twice shifts
        // views twice. Margin changes take effect only on the next layout, and each view must have
        // MarginLayoutParams.
        Window window = activity.getWindow();
        if (!makeStatusBarTransparent(window)) return;
        int statusBarHeight = getStatusBarHeight(ctx);
        if (paddingViews != null && paddingViews.length > 0) {
            for (View v : paddingViews) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + statusBarHeight, v.getPaddingRight(), v.getPaddingBottom());
            }
        }
        if (marginViews != null && marginViews.length > 0) {
            for (View v : marginViews) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                lp.topMargin += statusBarHeight;
            }
        }
    }

    /**
     * 应用一个填充的视图来匹配透明状态栏的大小
     *
     * @param views 要填充的视图，通常是ToolBar和导航栏
     */
    public void applyStatusBarPadding(@NonNull View... views) {
        // Unlike applyStatusBarInsets, this replaces top padding instead of adding to it, so
        // repeated calls are idempotent. The height is read from the first view's context.
        Window window = activity.getWindow();
        if (!makeStatusBarTransparent(window)) return;
        if (views.length > 0) {
            int statusBarHeight = getStatusBarHeight(views[0].getContext());
            for (View v : views)
                v.setPadding(v.getPaddingLeft(), statusBarHeight, v.getPaddingRight(), v.getPaddingBottom());
        }
    }

    public void setNavigationBarColor(@ColorInt int color) {
        ImmersiveUtil.setNavigationBarColor(activity, color, 0);
    }

    /**
     * Called from the lifecycle registered in the constructor; detaches the layout listener and
     * drops the activity reference.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        release();
    }

    /**
     * 使状态栏图标变为深色
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void enableLightStatusBar(Activity activity) {
        ImmersiveUtil.setLightMode(activity);
    }

    /**
     * 设置沉浸式状态栏颜色
     */
    public void setStatusBarTint(@ColorInt int color) {
        ImmersiveUtil.setStatusBarColor(activity, color);
    }

    /**
     * Same behaviour as enableLightStatusBar; the activity argument is used instead of the bound
     * field.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void enableLightStatusBarCompat(Activity activity) {
        ImmersiveUtil.setLightMode(activity);
    }
}
