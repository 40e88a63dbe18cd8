package com.gardevik.base.widget.snackbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.R;

import ui.SnackbarHolder;

/**
 * Bottom bar that shows the layout_snackbar layout. The setters return this, so calls can chain
 * after make.
 */
public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    public CustomSnackbar(ViewGroup parent, View content, SnackbarHolder contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    public static CustomSnackbar make(ViewGroup container, int duration) {
        final ViewGroup parent = container;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the content view goes to the bar's constructor rather than
        // being added to the container here.
        final View content = inflater.inflate(R.layout.layout_snackbar, parent, false);

        final SnackbarHolder callback = new SnackbarHolder(content);

        CustomSnackbar customSnackbar = new CustomSnackbar(parent, content, callback);
        customSnackbar.getView().setPadding(0, 0, 0, 0);

        customSnackbar.setDuration(duration);

        return customSnackbar;
    }

    public CustomSnackbar setMessage(CharSequence message) {
        final TextView textView = (TextView) getView().findViewById(R.id.snackbar_text);
        textView.setText(message);
        return this;
    }

    /**
     * listener must not be null, since each click calls it without a check.
     */
    public CustomSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        final TextView tvAction = (TextView) getView().findViewById(R.id.snackbar_action);
        tvAction.setText(text);
        // The action view becomes visible only once an action is set.
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The caller's listener runs before dismiss() and before the click is tracked.
                listener.onClick(v);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }
}
