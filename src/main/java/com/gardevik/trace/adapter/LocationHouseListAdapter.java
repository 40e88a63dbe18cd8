package com.gardevik.trace.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalio.baseui.widget.RoundedImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevik.base.entity.AdEntity;
import com.gardevik.base.utils.RichTextHelper;
import com.gardevik.base.widget.LabelsRow;
import com.gardevik.trace.R;
import com.gardevik.trace.entity.HouseResBean;

import java.util.List;

import app.util2.ImageLoader;
import app.util2.StringUtil;

/**
 * Renders a mixed list: house rows and banner rows, chosen by each item's type.
 */
public class LocationHouseListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_HOUSE = 1;
    public static final int TYPE_BANNER = 2;

    /**
     * Each item's type must be TYPE_HOUSE or TYPE_BANNER, or there is no layout to inflate for it.
     */
    public LocationHouseListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HOUSE, R.layout.item_horizontal_one_level_house_list);
        addItemType(TYPE_BANNER, R.layout.item_home_banner);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The casts rely on the view type matching the item class: TYPE_HOUSE items must be
        // HouseResBean and TYPE_BANNER items AdDetailEntity, otherwise a ClassCastException is
        // thrown.
        switch (helper.getItemViewType()) {
            case TYPE_HOUSE:
                bindHouse(helper, (HouseResBean) item);
                break;
            case TYPE_BANNER:
                bindBanner(helper, (AdEntity.AdDetailEntity) item);
                break;
            // Any other type binds nothing.
            default:
                break;
        }
    }

    public final void bindHouse(BaseViewHolder helper, HouseResBean item) {
        // No image is loaded when the URL is empty; the view is cleared instead.
        RoundedImageView imageView = helper.getView(R.id.iv_house_image);
        if (StringUtil.isNotEmpty(item.getHouse_main_image())) {
            ImageLoader.loadUrl(mContext, item.getHouse_main_image(), imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        // The mask is shown only when its text is non-empty and is gone otherwise.
        helper.setText(R.id.tvMask, item.getVip_hide_text())
                .setGone(R.id.tvMask, item.getVip_hide_text() != null && !item.getVip_hide_text().isEmpty());
        //品牌标签展示
        ImageView ivLabel = helper.getView(R.id.iv_brand_label);
        if (StringUtil.isNotEmpty(item.getBrand_tag_img_url())) {
            ivLabel.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlWithSize(mContext, item.getBrand_tag_img_url(), ivLabel, StringUtil.dp2px(mContext, 15.0F));
        } else {
            ivLabel.setVisibility(View.GONE);
        }
        // The header block is shown only on the item flagged as the first result.
        helper.getView(R.id.llHead).setVisibility(item.is_first_res() ? View.VISIBLE : View.GONE);
        if (StringUtil.hasText(item.getHouse_image_desc())) {
            // setVisible(true) shows the view; setGone(false) in the else branch removes it from
            // layout.
            helper.setVisible(R.id.tv_provider, true);
            helper.setText(R.id.tv_provider, item.getHouse_image_desc());
        } else {
            helper.setGone(R.id.tv_provider, false);
        }
        helper.setText(R.id.tv_title, item.getHouse_title());
        helper.setText(R.id.tv_publish_time, item.getPublish_time());
        // The sublet label appears only when the charter flag is exactly "1"; null or any other
        // value hides it.
        if ("1".equals(item.is_charter())) {
            helper.setVisible(R.id.tv_sublet_label, true);
        } else {
            helper.setGone(R.id.tv_sublet_label, false);
        }
        helper.setText(R.id.tv_desc, item.getHouse_desc());
        helper.setText(R.id.tv_subway_desc, item.getHouse_address_desc());
        helper.setText(R.id.tv_house_price, item.getMonth_rent());
        TextView tvPerMoney = helper.getView(R.id.tvPerMoney);
        if (StringUtil.hasText(item.getRent_type())) {
            tvPerMoney.setVisibility(View.VISIBLE);
            // The text before the first "%" is styled as the span; for "1200%x" that is "1200".
            RichTextHelper.createFromText(mContext, item.getRent_type())
                    .appendText(item.getRent_type().split("%")[0]).applyTo(tvPerMoney);
        } else {
            tvPerMoney.setVisibility(View.GONE);
        }
        LabelsRow labelsView = helper.getView(R.id.ll_house_labels);
        labelsView.setLabels(item.getHouse_tags());
        boolean isMember = TextUtils.equals(item.is_member(), "1");
        // setVisible(false) leaves the view invisible but still taking space, unlike the setGone
        // calls below.
        helper.setVisible(R.id.tv_exclusive_house, isMember);
        // Each share button is shown only when its flag is "1"; clicks go through the adapter's
        // child click listener.
        helper.setGone(R.id.tvSendTiktok, TextUtils.equals(item.getDouyin_share(), "1"))
                .addOnClickListener(R.id.tvSendTiktok);
        helper.setGone(R.id.tvSendWechat, TextUtils.equals(item.getFriend_share(), "1"))
                .addOnClickListener(R.id.tvSendWechat);
    }

    public final void bindBanner(BaseViewHolder helper, AdEntity.AdDetailEntity item) {
        ImageView iv = helper.getView(R.id.iv_banner);
        ImageLoader.loadUrl(mContext, item.getImage_url(), iv);
    }
}
