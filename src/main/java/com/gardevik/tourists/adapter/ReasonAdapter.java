package com.gardevik.tourists.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.tourists.R;
import com.gardevik.tourists.entity.ReasonItemInfo;

import org.jetbrains.annotations.NotNull;

public class ReasonAdapter extends BaseQuickAdapter<ReasonItemInfo, BaseViewHolder> {

    /**
     * -1 means no reason is chosen; at most one row is checked at a time.
     */
    public int selectedPosition = -1;

    public ReasonAdapter() {
        super(R.layout.item_reason_dialog);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ReasonItemInfo data) {
        CheckBox cbReason = helper.getView(R.id.cbReason);
        helper.setText(R.id.tvReason, data.getContent());
        // The check box is set on every bind, since a reused holder would otherwise keep the
        // previous row's state.
        boolean select = helper.getBindingAdapterPosition() == selectedPosition;
        cbReason.setChecked(select);
        helper.setTextColor(R.id.tvReason, ContextCompat.getColor(mContext, select ? R.color.red_ff3e33 : R.color.color_333333));
        // 设置点击事件
        helper.itemView.setOnClickListener(v -> onItemClick(helper, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(BaseViewHolder holder, View v) {
        int position = holder.getBindingAdapterPosition();
        // Tapping the checked row leaves it checked; it cannot be unchecked here.
        if (position == selectedPosition) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 刷新当前选中状态到新的选中项
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // The previous row is redrawn only if its position still lies inside the list.
        if (oldPosition > -1 && oldPosition < getItemCount()) notifyItemChanged(oldPosition);
        notifyItemChanged(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public ReasonItemInfo getSelectedItem() {
        // Returns null when no reason is chosen or the list has shrunk below the stored position.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }
}
