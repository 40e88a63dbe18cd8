package com.gardevik.base.config;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevik.base.R;
import com.gardevik.base.entity.EnvironmentConfigChild;
import com.gardevik.base.entity.EnvironmentConfigHeader;
import com.gardevik.base.widget.BltTextView;

import java.util.List;

/**
 * Shows header and child rows. Lookups by id stop at the first match, so child ids are expected to
 * be unique.
 */
public class EnvironmentConfigAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public EnvironmentConfigAdapter() {
        // Starts with no data; the activity supplies the rows through setNewData.
        super(null);
        // The view type value is the layout id itself, so an entity's item type must equal one of
        // these layout ids.
        addItemType(R.layout.recycle_item_environment_config_title,
                R.layout.recycle_item_environment_config_title);
        addItemType(R.layout.recycle_item_environment_config_content,
                R.layout.recycle_item_environment_config_content);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof EnvironmentConfigHeader) {
            EnvironmentConfigHeader header = (EnvironmentConfigHeader) item;
            // The quick-switch buttons are shown only on the header at position 0 and hidden on
            // every other header.
            helper.setText(R.id.tv_title, header.getTitle())
                    .setGone(R.id.blt_tv_fast_to_test, helper.getAdapterPosition() == 0)
                    .setGone(R.id.blt_tv_fast_to_product, helper.getAdapterPosition() == 0)
                    .addOnClickListener(R.id.blt_tv_fast_to_test)
                    .addOnClickListener(R.id.blt_tv_fast_to_product);
        } else if (item instanceof EnvironmentConfigChild) {
            EnvironmentConfigChild child = (EnvironmentConfigChild) item;
            helper.setText(R.id.tv_config_name, child.getName())
                    .addOnClickListener(R.id.blt_tv_middle)
                    .addOnClickListener(R.id.blt_tv_test)
                    .addOnClickListener(R.id.blt_tv_product)
                    .addOnClickListener(R.id.cl_container);

            // Visibility, alpha and colors are all set on every bind, because holders are reused
            // between rows.
            bindButtons(helper, child);
            applyLockAlpha(helper, child);
            bindButtonColors(helper, child);

            // 分割线控制
            int adapterPosition = helper.getAdapterPosition();
            // The divider is shown only when the next item is another child. It is hidden on the
            // last row and before a header.
            boolean isLast = (adapterPosition == getItemCount() - 1);
            if (isLast) {
                helper.setGone(R.id.view_divider, true);
            } else {
                boolean next = getItem(adapterPosition + 1) instanceof EnvironmentConfigChild;
                helper.setGone(R.id.view_divider, next);
            }
        }
    }

    public final void bindButtonColors(BaseViewHolder helper, EnvironmentConfigChild child) {
        BltTextView productBtn = (BltTextView) helper.getView(R.id.blt_tv_product);
        BltTextView testBtn = (BltTextView) helper.getView(R.id.blt_tv_test);
        BltTextView middleBtn = (BltTextView) helper.getView(R.id.blt_tv_middle);
        // Values 0, 1 and 2 select the left, right and middle button. Any other value leaves the
        // colors from the previous bind.
        int checked = child.getCheckedButton();

        // 按选中项设置按钮颜色
        if (checked == 0) {
            // 正式环境
            productBtn.setTextColor(Color.WHITE);
            testBtn.setTextColor(Color.parseColor("#333333"));
            middleBtn.setTextColor(Color.parseColor("#333333"));

            productBtn.setSolidColor(Color.parseColor("#4E8CEE"));
            productBtn.setStrokeColor(Color.parseColor("#4E8CEE"));

            testBtn.setSolidColor(Color.WHITE);
            testBtn.setStrokeColor(Color.parseColor("#EEEEEE"));

            middleBtn.setSolidColor(Color.WHITE);
            middleBtn.setStrokeColor(Color.parseColor("#EEEEEE"));
        } else if (checked == 1) {
            // 测试环境
            productBtn.setTextColor(Color.parseColor("#333333"));
            middleBtn.setTextColor(Color.parseColor("#333333"));
            testBtn.setTextColor(Color.WHITE);

            testBtn.setSolidColor(Color.parseColor("#4E8CEE"));
            testBtn.setStrokeColor(Color.parseColor("#4E8CEE"));

            middleBtn.setSolidColor(Color.WHITE);
            middleBtn.setStrokeColor(Color.parseColor("#EEEEEE"));

            productBtn.setSolidColor(Color.WHITE);
            productBtn.setStrokeColor(Color.parseColor("#EEEEEE"));
        } else if (checked == 2) {
            // 中间按钮
            productBtn.setTextColor(Color.parseColor("#333333"));
            testBtn.setTextColor(Color.parseColor("#333333"));
            middleBtn.setTextColor(Color.WHITE);

            middleBtn.setSolidColor(Color.parseColor("#4E8CEE"));
            middleBtn.setStrokeColor(Color.parseColor("#4E8CEE"));

            testBtn.setSolidColor(Color.WHITE);
            testBtn.setStrokeColor(Color.parseColor("#EEEEEE"));

            productBtn.setSolidColor(Color.WHITE);
            productBtn.setStrokeColor(Color.parseColor("#EEEEEE"));
        }
    }


    public final void bindButtons(BaseViewHolder helper, EnvironmentConfigChild child) {
        List<String> buttons = child.getButtons();
        // Null or empty hides all three buttons.
        if (buttons == null || buttons.isEmpty()) {
            helper.setGone(R.id.blt_tv_product, false)
                    .setGone(R.id.blt_tv_middle, false)
                    .setGone(R.id.blt_tv_test, false);
            return;
        }
        // Two labels go to the left and right buttons with the middle one hidden; a list of any
        // other size leaves visibility unchanged.
        if (buttons.size() == 2) {
            helper.setGone(R.id.blt_tv_product, true)
                    .setGone(R.id.blt_tv_middle, false)
                    .setGone(R.id.blt_tv_test, true)
                    .setText(R.id.blt_tv_product, buttons.get(0))
                    .setText(R.id.blt_tv_test, buttons.get(1));
        } else if (buttons.size() == 3) {
            helper.setGone(R.id.blt_tv_product, true)
                    .setGone(R.id.blt_tv_middle, true)
                    .setGone(R.id.blt_tv_test, true)
                    .setText(R.id.blt_tv_product, buttons.get(0))
                    .setText(R.id.blt_tv_middle, buttons.get(1))
                    .setText(R.id.blt_tv_test, buttons.get(2));
        }
    }

    /**
     * childId is the row id, not the adapter position. An id that no row has changes nothing.
     */
    public void updateCheckedButton(int childId, int checkedButton) {
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity item = mData.get(i);
            if (item instanceof EnvironmentConfigChild) {
                EnvironmentConfigChild child = (EnvironmentConfigChild) item;
                if (child.getId() == childId) {
                    child.setCheckedButton(checkedButton);
                    notifyItemChanged(i, true);
                    break;
                }
            }
        }
    }

    /**
     * Locked rows draw their buttons at half opacity; clicks are still delivered and then rejected
     * by the activity.
     */
    public final void applyLockAlpha(BaseViewHolder helper, EnvironmentConfigChild child) {
        helper.setAlpha(R.id.blt_tv_product, child.isLock() ? 0.5f : 1.0f)
                .setAlpha(R.id.blt_tv_middle, child.isLock() ? 0.5f : 1.0f)
                .setAlpha(R.id.blt_tv_test, child.isLock() ? 0.5f : 1.0f);
    }

    public void updateChildName(int childId, String newName) {
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity item = mData.get(i);
            if (item instanceof EnvironmentConfigChild) {
                EnvironmentConfigChild child = (EnvironmentConfigChild) item;
                if (child.getId() == childId) {
                    child.setName(newName);
                    notifyItemChanged(i, true);
                    break;
                }
            }
        }
    }

    /**
     * Takes an adapter position. A header at that position is ignored.
     */
    public void setCheckedButtonAt(int position, int desiredIndex) {
        MultiItemEntity item = getItem(position);
        if (item instanceof EnvironmentConfigChild) {
            ((EnvironmentConfigChild) item).setCheckedButton(desiredIndex);
            notifyItemChanged(position, true);
        }
    }
}
