package com.gardevik.tourists.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.tourists.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util2.StringUtil;

/**
 * Reason picker with cancel and submit buttons. Texts, reasons and the listener are plain fields
 * and must be set before the view is created, because onViewCreated reads them only once.
 */
public class CloseDaikanTaskDialog extends BaseDialog implements View.OnClickListener {

    public RecyclerView reasonList;
    public TextView cancelButton;
    public TextView submitButton;
    public TextView tipsView;
    public List<String> reasons;
    public String submitText;
    public String cancelText;
    public String tipsText;
    public ReasonAdapter2 adapter;

    /**
     * Returns null both before the view exists and while no reason has been tapped (position -1).
     */
    public String getSelectedReason() {
        if (adapter != null) {
            int position = adapter.getSelectedPosition();
            if (position < 0) {
                return null;
            }
            return adapter.getItem(position);
        }
        return null;
    }

    public View.OnClickListener clickListener;

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both buttons go to the same external listener, which must tell them apart by view id.
        // The dialog does not dismiss itself here.
        if (v.getId() == R.id.tv_cancel) {
            if (this.clickListener != null) {
                clickListener.onClick(v);
            }
        } else if (v.getId() == R.id.tv_submit) {
            if (this.clickListener != null) {
                clickListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_close_daikan_task, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reasonList = view.findViewById(R.id.rv_reasons);
        cancelButton = view.findViewById(R.id.tv_cancel);
        submitButton = view.findViewById(R.id.tv_submit);
        tipsView = view.findViewById(R.id.tv_tips);
        // A tap on the root view, outside any button or list item, closes the dialog.
        view.setOnClickListener(v -> onRootClicked(v));

        // Null texts are passed on unchecked, so unset button labels come out empty.
        submitButton.setText(submitText);
        cancelButton.setText(cancelText);

        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        adapter = new ReasonAdapter2();
        reasonList.setAdapter(adapter);
        // A null reasons list gives an empty picker, and the selection stays -1.
        adapter.setNewData(reasons);
        adapter.setOnItemClickListener((adapter, view1, position) -> onReasonSelected(adapter, view1, position));

        // Only non-null tips replace the layout's default text.
        if (tipsText != null) {
            tipsView.setText(tipsText);
        }
    }

    @SensorsDataInstrumented
    private void onRootClicked(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onReasonSelected(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
    }

    public static class ReasonAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

        public Drawable selectedBackground;
        public Drawable normalBackground;
        /**
         * -1 means nothing is selected. This index is compared with adapter positions.
         */
        public int selectedPosition = -1;

        public ReasonAdapter2() {
            super(R.layout.recycle_item_daikan_task_reason);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, String item) {
            // 数据内容
            holder.setText(R.id.tv_text, item)
                    // 字体颜色
                    .setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, selectedPosition == holder.getAdapterPosition() ? R.color.color_0578F3 : R.color.color_333333));

            View textView = holder.getView(R.id.tv_text);
            if (selectedPosition == holder.getAdapterPosition()) {
                textView.setBackground(selectedBackground);
            } else {
                textView.setBackground(normalBackground);
            }
        }

        /**
         * Re-tapping the selected row does nothing. Any other tap redraws every row so the old row
         * loses its highlight.
         */
        public void setSelectedPosition(int selectedPosition) {
            if (this.selectedPosition != selectedPosition) {
                this.selectedPosition = selectedPosition;
                this.notifyDataSetChanged();
            }
        }

        /**
         * The backgrounds are built here because a Context is needed for the dp conversion.
         * convert() runs only after the adapter is attached, so both are set by then.
         */
        @Override
        public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            Context context = recyclerView.getContext();
            selectedBackground = new DrawableCreator.Builder()
                    .setSolidColor(0xFFEFF7FF)
                    .setCornersRadius(StringUtil.dpToPx(context, 2.0F))
                    .build();
            normalBackground = new DrawableCreator.Builder()
                    .setSolidColor(0xFFF8F8F8)
                    .setCornersRadius(StringUtil.dpToPx(context, 2.0F))
                    .build();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }
}
