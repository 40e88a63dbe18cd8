package com.elvalio.baseui.dialog.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import util.ShapeBuilder;

/**
 * 底部列表选择单选。
 * <pre>
 *每行样式：
 *▏    真皮    ▕
 * ----------
 *▏    布    ▕
 * ----------
 */
public class BltBottomChoiceAdapter extends RecyclerView.Adapter<BltBottomChoiceAdapter.SectionViewHolder> {
    /**
     * Stroke colour passed to ShapeBuilder for each row background; the name says ripple but it is
     * only used as the stroke here.
     */
    public int backgroundColor;
    public int cornerRadius;
    public int rippleColor;
    public List<String> items;
    public OnItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // Throws if items is null while getItemCount reports rows, which can only happen if items
        // is replaced without setNewData.
        String value = items.get(position);
        holder.textView.setText(value);
        // 最后的位置不显示分隔线
        if (holder.getAdapterPosition() == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        Drawable drawable = new ShapeBuilder.BaseProxy()
                .solidColor(backgroundColor)
                .stroke(true, rippleColor)
                .build();
        ViewCompat.setBackground(holder.textView, drawable);
        // A new listener is set on every bind; the position is read at click time so a recycled
        // holder reports its current row.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) if the row is being
                    // removed; listeners must check it.
                    listener.onItemClick(BltBottomChoiceAdapter.this, holder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.baseui_recycle_item_bottom_choice, parent, false);
        return new SectionViewHolder(view);
    }

    public void setNewData(List<String> strings) {
        items = strings;
        notifyDataSetChanged();
    }

    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setRippleColor(@ColorInt int rippleColor) {
        this.rippleColor = rippleColor;
    }

    public interface OnItemClickListener {
        void onItemClick(BltBottomChoiceAdapter adapter, int position);
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public View divider;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.baseui_dialog_tv_section);
            divider = itemView.findViewById(R.id.baseui_dialog_view_divider);
        }
    }
}
