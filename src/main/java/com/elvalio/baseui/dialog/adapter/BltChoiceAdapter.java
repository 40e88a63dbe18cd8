package com.elvalio.baseui.dialog.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import photo.group.model.ChoiceItem;

/**
 * 每行样式：
 * <pre>
 *▏□  真皮    ▕
 * ------------
 *▏□  布     ▕
 * ------------
 */
public class BltChoiceAdapter extends RecyclerView.Adapter<BltChoiceAdapter.ChoiceViewHolder> {
    public List<ChoiceItem> items;
    /**
     * 选择模式：0 为单选，其他为多选
     */
    public int mode = 1;

    /**
     * Keys are list indexes, so callers get both position and item, e.g. checked rows 1 and 4 give
     * keys {1, 4}.
     */
    public SparseArray<ChoiceItem> getCheckedItems() {
        SparseArray<ChoiceItem> checked = new SparseArray<>();
        // Throws if items is null; this path does not guard like getItemCount.
        for (int i = 0; i < items.size(); i++) {
            ChoiceItem item = items.get(i);
            if (item.isChecked()) {
                checked.append(i, item);
                // 单选时选中一项就返回
                if (mode == 0) {
                    // In single mode only the first checked item is returned, even if the data
                    // holds several checked.
                    return checked;
                }
            }
        }
        return checked;
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
        ChoiceItem item = items.get(position);
        holder.checkBox.setImageResource(item.isChecked() ? R.drawable.baseui_dialog_item_checked : R.drawable.baseui_dialog_item_unchecked);
        holder.titleView.setText(item.getTitle());
        holder.subtitleView.setText(item.getSubtitle());
        holder.subtitleView.setVisibility(TextUtils.isEmpty(item.getSubtitle()) ? View.GONE : View.VISIBLE);
        // Disabled rows are dimmed but still clickable; toggleItem and selectSingleItem ignore
        // them.
        holder.itemView.setAlpha(item.isDisabled() ? 0.5F : 1F);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 下面两个用holder.getAdapterPosition()， 在刷新列表的时，position不管用
                int position = holder.getAdapterPosition();
                // Any mode other than 0 behaves as multi-select, including the default of 1.
                if (position == RecyclerView.NO_POSITION) {
                    // The row is not bound to a list index right now; ignore this click.
                } else if (mode == 0) {
                    selectSingleItem(position);
                } else {
                    toggleItem(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.baseui_recycle_item_choice, parent, false);
        return new ChoiceViewHolder(view);
    }

    public final void toggleItem(int position) {
        ChoiceItem choiceItem = items.get(position);
        if (choiceItem.isDisabled()) {
            return;
        }
        choiceItem.setChecked(!choiceItem.isChecked());
        // The payload true requests a partial rebind, so the row is updated rather than fully
        // replaced.
        notifyItemChanged(position, true);
    }

    public final void selectSingleItem(int position) {
        ChoiceItem item = items.get(position);
        // Clicking an already-checked item in single mode does nothing, so a single choice cannot
        // be cleared by a click.
        if (item.isDisabled() || item.isChecked()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ChoiceItem checkedItem = items.get(i);
            // 禁用的原本为选中的不能改
            if (checkedItem.isDisabled() && checkedItem.isChecked()) {
                return;
            }
            if (checkedItem.isChecked()) {
                checkedItem.setChecked(false);
                notifyItemChanged(i, true);
                // Only the first checked item is cleared, relying on single mode holding at most
                // one.
                break;
            }
        }
        item.setChecked(true);
        notifyItemChanged(position, true);
    }

    public void setNewData(List<ChoiceItem> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkBox;
        public TextView titleView;
        public TextView subtitleView;


        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.baseui_dialog_iv_checkbox);
            titleView = itemView.findViewById(R.id.baseui_dialog_tv_title);
            subtitleView = itemView.findViewById(R.id.baseui_dialog_tv_subtitle);
        }
    }
}
