/*
 * Builds loading dialogs entirely in code. Every create variant leads to
 * createLoadingDialogWithText, which wraps a dark rounded panel holding a spinner and one line of
 * text. Showing and dismissing go through one guarded pair that checks the dialog's showing state
 * and whether the Activity behind the context is finishing or destroyed. The other show and
 * dismiss methods only forward to that pair.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加一行文字，不可取消，由调用方关闭。
 * show/dismiss 的 Safely 版本在页面已结束时什么也不做。
 */
public final class LoadingDialogs {

    public static final String DEFAULT_TEXT = "加载中...";

    public static Dialog createLoadingDialog(Context context) {
        return createLoadingDialogWithText(context, DEFAULT_TEXT);
    }

    /** context 为 null 时没有对话框（返回 null） */
    public static Dialog createLoadingDialogWithText(Context context, String text) {
        if (context == null) return null;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView(context, text));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window background is made transparent and dimming is set to 0, so only the
            // rounded panel shows and the screen behind is not darkened.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    public static Dialog create(Context context) {
        return createLoadingDialog(context);
    }

    public static Dialog create(Context context, String text) {
        return createLoadingDialogWithText(context, text);
    }

    public static Dialog createWithText(Context context, String text) {
        return createLoadingDialogWithText(context, text);
    }

    public static Dialog initLoadingDialogWithMsg(Context context, String text) {
        return createLoadingDialogWithText(context, text);
    }

    /** 页面仍在时才显示 */
    public static void showSafely(Dialog dialog, Context context) {
        // A dialog that is already showing is left alone, so repeated calls never stack. A context
        // that is not an Activity, such as the application, is never treated as gone.
        if (dialog == null || dialog.isShowing() || isGone(context)) return;
        dialog.show();
    }

    public static void show(Dialog dialog, Context context) {
        showSafely(dialog, context);
    }

    /** 页面仍在且对话框正显示时才关闭；重复调用无妨 */
    public static void dismissSafely(Dialog dialog, Context context) {
        if (dialog == null || !dialog.isShowing() || isGone(context)) return;
        dialog.dismiss();
    }

    public static void dismiss(Dialog dialog, Context context) {
        dismissSafely(dialog, context);
    }

    private static boolean isGone(Context context) {
        // Showing a dialog on a finishing or destroyed Activity can throw BadTokenException, and
        // this check is what keeps the guarded calls away from that.
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private static View createContentView(Context context, String text) {
        int padding = dp(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black at 0xCC alpha, about 80 percent opaque, behind white text.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        // The text view gets the id com.gardevik.base.R.id.text, so code holding the dialog can
        // find it with findViewById and change the message while it shows.
        textView.setId(com.gardevik.base.R.id.text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A null or empty text falls back to DEFAULT_TEXT, so the line is never blank.
        textView.setText(TextUtils.isEmpty(text) ? DEFAULT_TEXT : text);
        textView.setPadding(0, dp(context, 8), 0, 0);
        layout.addView(textView);
        return layout;
    }

    private static int dp(Context context, float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 8 dp at density 1.33 is 10.64
        // and becomes 11.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
