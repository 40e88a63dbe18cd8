package com.gardevik.tourists.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.tourists.R;
import com.gardevik.tourists.entity.ReasonItemInfo;

import org.jetbrains.annotations.NotNull;

public class ClosePushAdapter extends BaseQuickAdapter<ReasonItemInfo, BaseViewHolder> {

    /**
     * -1 means no row is selected; at most one row is selected at a time.
     */
    public int selectedPosition = -1;

    public ClosePushAdapter() {
        super(R.layout.item_close_push);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ReasonItemInfo data) {
        ImageView ivCheck = helper.getView(R.id.ivCheck);
        helper.setText(R.id.tvCloseContent, data.getContent());
        // Selection is kept by position, so inserting or removing items moves it to another row.
        boolean select = helper.getBindingAdapterPosition() == selectedPosition;
        ivCheck.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
        helper.setTextColor(R.id.tvCloseContent, ContextCompat.getColor(mContext, select ? R.color.red_ff3e33 : R.color.color_333333));
        // 设置点击事件
        helper.itemView.setOnClickListener(v -> onItemClick(helper, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(BaseViewHolder holder, View v) {
        int position = holder.getBindingAdapterPosition();
        // Clicking the selected row again keeps it selected; there is no deselect.
        if (position == selectedPosition) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 刷新当前选中状态到新的选中项
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // The old row is refreshed only if its position is still inside the list, for example
        // after the data shrank.
        if (oldPosition > -1 && oldPosition < getItemCount()) notifyItemChanged(oldPosition);
        notifyItemChanged(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public ReasonItemInfo getSelectedItem() {
        // Returns null when nothing is selected or the stored position is past the end.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }
}
