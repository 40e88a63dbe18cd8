package com.elvalio.baseui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.elvalio.baseui.dialog.adapter.BltBottomChoiceAdapter;
import com.elvalio.baseui.dialog.annotation.Keep;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import model.Corners;
import util.DensityUtils;
import util.ShapeBuilder;

/**
 * 底部弹出、从下往上的ActionSheet
 */
public class BltBottomChoiceDialog extends BltBaseDialog implements View.OnClickListener {
    /**
     * 选项列表
     */
    @Keep
    public List<String> items;

    /**
     * 列表
     */
    public RecyclerView choiceList;

    /**
     * 取消按钮
     */
    public TextView cancelButton;

    /**
     * 标题
     */
    public TextView titleView;

    /**
     * 标题文字
     */
    @Keep
    public CharSequence titleText;

    /**
     * 列表适配器
     */
    public final BltBottomChoiceAdapter adapter = new BltBottomChoiceAdapter();

    //region getter，setter
    public void setItems(List<String> items) {
        // The adapter is created with the dialog, so items show at once if the list exists, or
        // once it is attached in onViewCreated.
        adapter.setNewData(items);
        this.items = items;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    /**
     * Passes back what super stored, not the argument, and redraws the rows so they keep the
     * dialog's color.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        adapter.setBackgroundColor(getBackgroundColor());
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows use the same radius as the dialog; they are redrawn so the change shows right away.
     */
    @Override
    public void setCornerRadius2(int radius) {
        super.setCornerRadius2(radius);
        adapter.setCornerRadius(radius);
        adapter.notifyDataSetChanged();
    }

    //endregion

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(BltBottomChoiceDialog dialog, int position);
    }

    //region Listeners
    /**
     * item点击事件
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    //endregion

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only cancel is handled here; item taps go through the adapter listener set in
        // onViewCreated.
        if (v == cancelButton) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // FLAG_TRANSLUCENT_STATUS lets the full-size content extend under the status bar.
        Dialog dialog = new Dialog(requireContext(), R.style.ElvalioDialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        choiceList = view.findViewById(R.id.baseui_dialog_rv_choices);
        cancelButton = view.findViewById(R.id.baseui_dialog_tv_cancel);
        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        choiceList.setLayoutManager(new LinearLayoutManager(requireContext()));
        choiceList.setAdapter(adapter);
        setBackground2(new ColorDrawable(Color.TRANSPARENT));
        ViewCompat.setBackground(titleView, createBackground());
        adapter.setBackgroundColor(getBackgroundColor());
        adapter.setCornerRadius(getCornerRadius());
        adapter.setRippleColor(overlayColor);
        // With no item listener, a tap just dismisses. With one, the dialog stays open and the
        // caller must dismiss it.
        adapter.setListener(new BltBottomChoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BltBottomChoiceAdapter adapter, int pos) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(BltBottomChoiceDialog.this, pos);
                } else {
                    dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(this);
        // The root fills the window, so taps not consumed by child views act as outside taps. They
        // dismiss only when cancelable.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (isCancelable()) {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Replays items and title set before the view existed; an empty title leaves the layout's
        // own text.
        if (items != null) {
            setItems(items);
        }
        if (!TextUtils.isEmpty(titleText)) {
            setTitleText(titleText);
        }
        // The window is full size so the root click handler above covers the whole screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setViewBackground(cancelButton, new Corners(0, 0, 0, 0));
        setOverlayColor(overlayColor);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_bottom_choice, container, false);
    }

    /**
     * 标题背景
     */
    public final Drawable createBackground() {
        // 10dp in pixels, e.g. 30px at density 3, used for the title background's corner radii.
        int radius = DensityUtils.dpToPx(requireContext(), 10f);
        return new ShapeBuilder.BaseProxy()
                .solidColor(getBackgroundColor())
                .cornerRadii(0, 0, radius, radius)
                .cornerRadius(getCornerRadius())
                .build();
    }

}
