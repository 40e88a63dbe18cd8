package com.gardevik.base.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardevik.base.R;

/**
 * 规范化的bottomsheet dialog。设置了默认的透明背景样式。
 * <p>可通过{@link BottomSheetDialogFx#setDraggable(boolean)}设置是否可拖动，默认不可拖动。</p>
 */
public class BottomSheetDialogFx extends BottomSheetDialog {

    public BottomSheetBehavior behavior;

    public boolean draggable = false;

    public BottomSheetDialogFx(@NonNull Context context) {
        this(context, R.style.BottomSheetDialogFx);
    }

    public BottomSheetDialogFx(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    public BottomSheetDialogFx(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The bottom sheet view only exists once content is set, so this runs after every
     * setContentView and rebuilds behavior.
     */
    public final void setupBottomSheet() {
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        behavior = BottomSheetBehavior.from(bottomSheet);
        // Applies the stored draggable flag, so a setDraggable call made before content was set
        // still takes effect.
        behavior.setDraggable(draggable);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 设置bottomsheet是否可拖动。
     *
     * @param draggable 是否可拖动
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        // Before content is set there is no behavior yet; the flag is stored and used later by
        // setupBottomSheet.
        if (behavior != null) {
            behavior.setDraggable(draggable);
        }
    }

    public boolean isDraggable() {
        return draggable;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        setupBottomSheet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupBottomSheet();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupBottomSheet();
    }
}
