/*
 * Shows a bar at the top of the nearest FrameLayout above the given view. make picks that parent
 * and builds a SnackbarLayout, and setStyle colours it. show hands the duration and
 * managerCallback to SnackbarManager. The manager's show and onDismissed calls are posted to the
 * view, which then adds or removes itself and informs the caller's Callback. Each snackbar has its
 * own managerCallback, and that object is how the manager tells queued bars apart.
 */
package com.gardevik.base.widget.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.ui.toast.ToastStyle;

/**
 * 顶部提示条：加在给定 View 所在的 FrameLayout 顶部，显示样式的图标、底色和文字；
 * 显示时长与排队由 SnackbarManager 管理（-2 一直显示，-1 短，0 长，正数为毫秒）。
 */
public class TSnackbar {

    /** 显示与消失的回调 */
    public static abstract class Callback {
        public void onShown(TSnackbar snackbar) {
        }

        public void onDismissed(TSnackbar snackbar, int event) {
        }
    }

    /** 提示条的视图：图标 + 文字 */
    public static class SnackbarLayout extends LinearLayout {
        public final ImageView iconView;
        public final TextView messageView;

        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            // 12dp converted to pixels, for example 24px at density 2. The same value is reused as
            // the gap between the icon and the text.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            setPadding(padding, padding, padding, padding);
            iconView = new ImageView(context);
            addView(iconView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            messageView = new TextView(context);
            // Zero width with weight 1 lets the text take the rest of the row and wrap inside it.
            LayoutParams textParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textParams.setMarginStart(padding);
            addView(messageView, textParams);
        }
    }

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final int duration;
    private Callback callback;

    /**
     * Both callbacks post to the bar's view, so adding and removing happen on that view's UI
     * thread whichever thread the manager calls from.
     */
    private final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            view.post(TSnackbar.this::showView);
        }

        @Override
        public void onDismissed(int event) {
            view.post(() -> hideView(event));
        }
    };

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new SnackbarLayout(parent.getContext());
        view.messageView.setText(text);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    /** type：调用方给出的提示类型，这里的显示不因它而变 */
    public static TSnackbar make(View view, CharSequence text, int duration, int type) {
        return make(view, text, duration);
    }

    public TSnackbar setStyle(ToastStyle style) {
        int background = ContextCompat.getColor(view.getContext(), style.getColorRes());
        view.setBackgroundColor(background);
        // Text is black on light backgrounds and white on dark ones: white has luminance 1.0 and
        // gets black text, while a luminance of 0.2 gets white.
        view.messageView.setTextColor(ColorUtils.calculateLuminance(background) > 0.5 ? Color.BLACK : Color.WHITE);
        view.iconView.setImageResource(style.getIconRes());
        return this;
    }

    public TSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        SnackbarManager.getInstance().show2(duration, managerCallback);
    }

    private void showView() {
        // The guard stops a repeated show from adding the same view twice, because addView throws
        // for a child that already has a parent.
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            parent.addView(view, params);
        }
        // restoreTimeout is called each time the bar is shown, once the view is in place.
        SnackbarManager.getInstance().restoreTimeout(managerCallback);
        if (callback != null) callback.onShown(this);
    }

    private void hideView(int event) {
        // The order is: remove the view, then tell the manager, then pass the event to the
        // caller's callback.
        parent.removeView(view);
        SnackbarManager.getInstance().onDismissed(managerCallback);
        if (callback != null) callback.onDismissed(this, event);
    }

    /** 向上找到第一个 FrameLayout（页面内容区或 DecorView） */
    private static ViewGroup findParent(View view) {
        // The walk goes up to the first FrameLayout. Without one, fallback ends as the outermost
        // ViewGroup reached, and it is null if no ViewGroup is passed.
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) return (ViewGroup) current;
            if (current instanceof ViewGroup) fallback = (ViewGroup) current;
            // The walk stops at a parent that is not a View, which ends the loop at the top of the
            // hierarchy.
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback;
    }
}
