/*
 * Base for bottom-sheet-style dialog fragments. onCreateDialog builds a titleless Dialog with the
 * bottom sheet animation style, a blank background drawable and the shared window styling, so
 * subclasses only supply content. Each lifecycle and visibility override calls super first and
 * then forwards the same event to the analytics fragment tracker, so every subclass is tracked
 * without extra code.
 */
package com.gardevik.homemodule.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.homemodule.R;

import util.WindowUtils;

public class BaseDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireContext(),R.style.Animation_Design_BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A ColorDrawable created without a color is transparent, which removes the default dialog
        // frame behind the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());

        // Called after the background is set; the rest of the window styling comes from the shared
        // helper.
        WindowUtils.applyWindowStyle(dialog.getWindow());
        return dialog;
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
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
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
