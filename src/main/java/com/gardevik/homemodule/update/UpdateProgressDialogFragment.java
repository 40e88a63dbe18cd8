/*
 * Shows a download progress dialog with a title, a progress bar and a back button that leaves the
 * download running behind it. onCreateDialog sets the layout and initViews looks the views up
 * directly on the dialog, so setProgress and getProgress act only between dialog creation and
 * onDestroy, which clears the bar. forceUpdate hides the back button and makes Back finish the
 * activity, while the button's own handler checks AppPrefs.isUpdateForced rather than the field.
 * onResume installs the key handler and, once per instance, a white rounded window background.
 */
package com.gardevik.homemodule.update;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.elvalio.baseui.toast.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.component.BaseDialogFragment;
import com.gardevik.base.widget.BltProgressBar;
import com.gardevik.base.widget.BltTextView;
import com.gardevik.homemodule.R;

import app.util2.AppPrefs;
import app.util2.StringUtil;

@SensorsDataFragmentTitle(title = "更新进度弹窗")
public class UpdateProgressDialogFragment extends BaseDialogFragment {
    public static final String TAG = "UpdateProgress";
    public TextView titleView;
    public BltProgressBar progressBar;
    public BltTextView backButton;
    public boolean forceUpdate;
    public boolean backgroundApplied = false;

    /**
     * Returns true so every key is consumed. Back dismisses when not forced and finishes the host
     * activity when forced, if the fragment is attached.
     */
    private boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!forceUpdate) {
                dismiss();
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
        return true;
    }

    public int getProgress() {
        // Reports 0 before the dialog is built and after onDestroy.
        return progressBar != null ? progressBar.getCurrentProgress() : 0;
    }

    public final void initViews(final Dialog dialog) {
        titleView = dialog.findViewById(R.id.tv_title);
        progressBar = dialog.findViewById(R.id.blt_progress_bar);
        backButton = dialog.findViewById(R.id.blt_tv_download_back);
        backButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);

        backButton.setOnClickListener(view -> onBackClicked(dialog, view));
        // Touches outside the dialog do not close it, so only the back button or the Back key can.
        dialog.setCanceledOnTouchOutside(false);
    }

    @SensorsDataInstrumented
    public static void onBackClicked(Dialog dialog, View view) {
        if (AppPrefs.isUpdateForced()) {
            ToastUtil.showNormal("当前模式无法后台更新哦~");
        } else {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setCurrentProgress(progress);
            // Redraws the bar so the new value appears at once.
            progressBar.invalidate();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new AppCompatDialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_progress);
        initViews(dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        // After this, setProgress does nothing and getProgress returns 0.
        progressBar = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> handleKeyEvent(dialog, keyCode, event));
        // backgroundApplied stops the drawable from being rebuilt on every resume. The corner
        // radius is 12 dp converted to pixels for the dialog's context.
        if (!backgroundApplied && getDialog().getWindow() != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);
            gradientDrawable.setCornerRadius(StringUtil.dp2px(getDialog().getContext(), 12f));
            getDialog().getWindow().setBackgroundDrawable(gradientDrawable);
            backgroundApplied = true;
        }
    }

    @Override
    public void show(FragmentManager fm) {
        // Shows under TAG and ignores any exception thrown by show.
        try {
            super.show(fm, TAG);
        } catch (Exception e) {
        }
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        if (backButton != null) {
            backButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        }
    }
}
