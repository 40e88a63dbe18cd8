package city.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.R;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Builders for permission-explanation, loading and settings dialogs.
 */
public class DialogUtils {

    /**
     * which 0 is confirm and 1 is the other button. PositiveCallback must be non-null;
     * NegativeCallback may be null.
     */
    public static void showCameraRecordPermissionDialog(FragmentManager fragmentManager, Function0<Unit> PositiveCallback, Function0<Unit> NegativeCallback) {
        BltMessageDialog bltMessageDialog = new BltMessageDialog();
        bltMessageDialog.setMessage("示例租房将申请相机和录音权限，为您提供实名认证、聊天语音发送、二维码扫描识别和头像或其他图片的拍照上传的功能");
        bltMessageDialog.setStyle(2);
        bltMessageDialog.setConfirmText("同意");
        bltMessageDialog.setSelectListener((dialog, which) -> onCameraRecordConfirm(PositiveCallback, NegativeCallback, bltMessageDialog, dialog, which));
        bltMessageDialog.showDialog(fragmentManager);
    }

    public static void showCameraPermissionDialog(FragmentManager fragmentManager, Function0<Unit> PositiveCallback, Function0<Unit> NegativeCallback) {
        BltMessageDialog bltMessageDialog = new BltMessageDialog();
        bltMessageDialog.setMessage("示例租房将申请相机权限，为您提供二维码扫描识别、实名认证和头像或其他图片的拍照上传的功能");
        bltMessageDialog.setStyle(2);
        bltMessageDialog.setConfirmText("同意");
        bltMessageDialog.setSelectListener((dialog, which) -> onCameraConfirm(PositiveCallback, NegativeCallback, bltMessageDialog, dialog, which));
        bltMessageDialog.showDialog(fragmentManager);
    }

    public static void showCameraPermissionDialogSimple(FragmentManager fragmentManager, Function0<Unit> callback) {
        // A null negative callback means declining only dismisses the dialog.
        showCameraPermissionDialog(fragmentManager, callback, null);
    }

    public static void showLocationPermissionDialog(FragmentManager fragmentManager, Function0<Unit> PositiveCallback, Function0<Unit> NegativeCallback) {
        BltMessageDialog bltMessageDialog = new BltMessageDialog();
        bltMessageDialog.setMessage("示例租房将根据您的地理位置信息，帮助您定位当前城市、为您匹配周边的房源");
        bltMessageDialog.setStyle(2);
        bltMessageDialog.setConfirmText("同意");
        bltMessageDialog.setSelectListener((dialog, which) -> onLocationConfirm(PositiveCallback, NegativeCallback, bltMessageDialog, dialog, which));
        bltMessageDialog.showDialog(fragmentManager);
    }

    public static void showLocationPermissionDialogSimple(FragmentManager fragmentManager, Function0<Unit> PositiveCallback) {
        showLocationPermissionDialog(fragmentManager, PositiveCallback, null);
    }

    /**
     * Shows the dialog only when it exists, is not already showing and the activity is not
     * finishing.
     */
    public static void showDialog(Dialog dialog, @NonNull Activity activity) {
        if (null != dialog) {
            if (!dialog.isShowing()) {
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Dismisses only when the dialog is showing and the activity is not finishing.
     */
    public static void dismissDialog(Dialog dialog, @NonNull Activity activity) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * 创建加载圈
     */
    public static Dialog createLoadingDialog(@NonNull Activity activity) {
        // The decor view is passed as parent only so layout params resolve; the view is not
        // attached to it.
        final View v = LayoutInflater.from(activity).inflate(R.layout.layout_loadingview, (ViewGroup) activity.getWindow().getDecorView(), false);
        v.setBackgroundResource(android.R.color.transparent);
        Dialog dialog = new Dialog(activity, R.style.CustomProgressDialog);
        dialog.setContentView(v);
        // Not cancelable, so the back key cannot dismiss the dialog; the caller must dismiss it.
        dialog.setCancelable(false);
        if (null != dialog.getWindow()) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            // No dimming behind the loading spinner.
            layoutParams.dimAmount = 0;
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
        }
        return dialog;
    }

    public static Dialog createLoadingDialogWithText(@NonNull Activity activity, String text) {
        final View v = LayoutInflater.from(activity).inflate(R.layout.layout_loadingview, (ViewGroup) activity.getWindow().getDecorView(), false);
        v.setBackgroundResource(android.R.color.transparent);
        Dialog dialog = new Dialog(activity, R.style.CustomProgressDialog);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        if (null != dialog.getWindow()) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.dimAmount = 0;
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
            // The text is set only when a window exists. The layout must contain R.id.text, or
            // this throws.
            TextView contentText = dialog.findViewById(R.id.text);
            contentText.setText(text);
        }
        return dialog;
    }

    public static void showGoToSettingsDialog(Activity activity, String string, int request) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("").setMessage(string);
        // Not cancelable, so the user must pick one of the two buttons.
        builder.setCancelable(false);

        builder.setPositiveButton("去设置", (dialog, which) -> {
            openAppSettings(activity, request, dialog, which);
        });
        builder.setNegativeButton("暂不", (dialog, which) -> {
            cancelDialog(dialog, which);
        });
        builder.show();
    }

    @SensorsDataInstrumented
    public static void openAppSettings(Activity activity, int request, DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, request);
        // Tracking runs after the settings page is launched.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public static void onCameraRecordConfirm(Function0 PositiveCallback, Function0 NegativeCallback, BltMessageDialog bltMessageDialog, BltBaseDialog dialog, int which) {
        if (which == 0) {
            PositiveCallback.invoke();
        } else if (which == 1 && NegativeCallback != null) {
            NegativeCallback.invoke();
        }
        // The dialog is dismissed after either callback and after any other which value.
        bltMessageDialog.dismissSafely();
    }

    public static void onCameraConfirm(Function0 PositiveCallback, Function0 NegativeCallback, BltMessageDialog bltMessageDialog, BltBaseDialog dialog, int which) {
        if (which == 0) {
            PositiveCallback.invoke();
        } else if (which == 1 && NegativeCallback != null) {
            NegativeCallback.invoke();
        }
        bltMessageDialog.dismissSafely();
    }

    public static void onLocationConfirm(Function0 PositiveCallback, Function0 NegativeCallback, BltMessageDialog bltMessageDialog, BltBaseDialog dialog, int which) {
        if (which == 0) {
            PositiveCallback.invoke();
        } else if (which == 1 && NegativeCallback != null) {
            NegativeCallback.invoke();
        }
        bltMessageDialog.dismissSafely();
    }

    @SensorsDataInstrumented
    public static void cancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
