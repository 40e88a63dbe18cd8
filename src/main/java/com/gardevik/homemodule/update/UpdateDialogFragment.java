/*
 * Shows an update prompt with the new version, release tips, and update, cancel and close
 * controls, whose behaviour depends on forceUpdate. Callers set version, tips, forceUpdate and a
 * listener through the setters. Each setter stores the value and also pushes it to the views if
 * they already exist, and onViewCreated later applies the stored values through updateViews, so
 * the setters may run before or after show. In forced mode the close icon is hidden, Back finishes
 * the host activity and cancel sends the task to the background instead of dismissing. Tapping
 * update hands control to UpdateClickListener, or simply dismisses when no listener is set.
 */
package com.gardevik.homemodule.update;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.component.BaseDialogFragment;
import com.gardevik.homemodule.R;

import app.util2.StringUtil;

@SensorsDataFragmentTitle(title = "更新弹窗")
public class UpdateDialogFragment extends BaseDialogFragment {
    public TextView newVersionView;
    public TextView tipsView;
    public TextView updateButton;
    public TextView cancelButton;
    public View closeView;
    public String version;
    public String tips;
    public UpdateClickListener listener;
    public boolean forceUpdate;

    /**
     * Returns true for every key, so the dialog consumes them all and Back never reaches the
     * default cancel handling. When not forced, Back dismisses; when forced, it finishes the
     * activity, but only if the fragment is still attached.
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

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        dismissSafely2();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        // In forced mode the parent fragment's activity moves its task to the back instead of
        // dismissing, so the prompt is still showing when the user returns.
        if (forceUpdate) {
            getParentFragment().getActivity().moveTaskToBack(true);
        } else {
            dismissSafely2();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Any exception from dismiss is caught and its trace printed, so a late dismiss cannot crash
     * the caller.
     */
    public void dismissSafely2() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on the views already being looked up, which onViewCreated does just before calling
     * this. With version "2.3.0" the title is the template text followed by "v2.3.0".
     */
    public final void updateViews() {
        tipsView.setText(tips);
        newVersionView.setText(String.format("发现新版本 v%s", version));
        closeView.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }

    /**
     * The listener receives this fragment and decides whether to dismiss it; the fragment
     * dismisses itself only when no listener is set.
     */
    public void onUpdateClicked() {
        if (listener != null) {
            listener.onUpdateClick(this);
        } else {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_update, container, false);
    }

    /**
     * Before onViewCreated the view is null, so only the field is stored; updateViews applies it
     * later.
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        if (closeView != null) {
            closeView.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        }
    }

    public void setVersion(String version) {
        this.version = version;
        if (newVersionView != null) {
            newVersionView.setText(String.format("发现新版本 v%s", version));
        }
    }

    public void setTips(String tips) {
        this.tips = tips;
        if (tipsView != null) {
            tipsView.setText(tips);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the CustomDialog style with no title bar; the content comes from onCreateView, not
        // from the dialog.
        final Dialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        // The key listener is set again on every resume, replacing the previous one.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> handleKeyEvent(dialogInterface, keyCode, event));

        int width = StringUtil.getDisplayMetrics(getActivity()).widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The window is 80% of the screen width, for example 864 px on a 1080 px screen, and its
        // height wraps the content.
        layoutParams.width = (int) (width * 0.8f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        newVersionView = view.findViewById(R.id.tv_new_version);
        tipsView = view.findViewById(R.id.tv_tips);
        updateButton = view.findViewById(R.id.bt_update);
        closeView = view.findViewById(R.id.iv_close);
        cancelButton = view.findViewById(R.id.bt_cancel);
        // The cancel label is chosen from forceUpdate only here, so a later setForceUpdate call
        // does not change it.
        cancelButton.setText(forceUpdate ? "取消退出应用" : "取消更新");

        closeView.setOnClickListener(this::onCloseClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        updateButton.setOnClickListener(this::onUpdateButtonClicked);


        updateViews();
    }

    @Override
    public void show(FragmentManager fm) {
        try {
            super.show(fm, "Update");
        } catch (Exception e) {
        }
    }

    @SensorsDataInstrumented
    private void onUpdateButtonClicked(View view) {
        onUpdateClicked();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public UpdateClickListener getListener() {
        return listener;
    }

    public String getVersion() {
        return version;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Implemented by callers to react to the update tap, receiving the dialog itself.
     */
    public interface UpdateClickListener {
        void onUpdateClick(UpdateDialogFragment updateDialogFragment);
    }

    public void setListener(UpdateClickListener listener) {
        this.listener = listener;
    }
}
