package com.gardevik.tourists.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

import org.jetbrains.annotations.NotNull;

public class ClueNavigationTopAdapter extends BaseQuickAdapter<ClueNavigationTopAdapter.NavigationItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted before any selection is made.
     */
    public int selectedPosition = 0;

    public ClueNavigationTopAdapter() {
        super(R.layout.recycle_item_clue_navigation_top);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ClueNavigationTopAdapter.NavigationItem item) {
        MediumBoldTextView textView = helper.getView(R.id.ivNavigationIcon);
        // Both branches set text color, divider and weight, because a reused holder would
        // otherwise keep a previous row's style.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setText(R.id.ivNavigationIcon, NavigationItem.labelOf(item))
                    .setTextColor(R.id.ivNavigationIcon, ContextCompat.getColor(mContext, R.color.red_ff3e33))
                    .setVisible(R.id.ivNavigationDivider, true);
            textView.setMediumBold(true);
        } else {
            helper.setText(R.id.ivNavigationIcon, NavigationItem.labelOf(item))
                    .setTextColor(R.id.ivNavigationIcon, ContextCompat.getColor(mContext, R.color.color_666666))
                    .setVisible(R.id.ivNavigationDivider, false);
            textView.setMediumBold(false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the old and new tabs both redraw. There is no range check, so a
        // value outside the list leaves every tab unselected.
        this.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class NavigationItem {
        public int type;
        public String label;

        public NavigationItem(int type, String label) {
            this.type = type;
            this.label = label;
        }
        /**
         * Throws NullPointerException for a null item.
         */
        public static String labelOf(NavigationItem item) {
            return item.label;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
