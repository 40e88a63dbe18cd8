/*
 * Shows selectable photo and video thumbnails in a grid, with a selection mark and a play icon for
 * video entries. Taps on the picture and on the mark are exposed as child clicks for the owning
 * screen to handle. selectAll updates the selection flag on every item and refreshes each row.
 */
package com.gardevik.homemodule.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardevik.homemodule.R;
import com.gardevik.homemodule.bean.WeixinNoteFile;

import app.util2.ImageLoader;
import app.util2.StringUtil;

public class WeixinPhotosAdapter extends BaseQuickAdapter<WeixinNoteFile, BaseViewHolder> {

    public WeixinPhotosAdapter() {
        super(R.layout.item_choice_pic);
    }

    @Override
    public void convert(BaseViewHolder holder, WeixinNoteFile weixinNoteFile) {
        ImageView imgPhoto = holder.getView(R.id.iv_house_image);
        ImageView imgSelect = holder.getView(R.id.iv_status_tag);
        ImageView videoVolume = holder.getView(R.id.ivPlayVideo);

        // Reload only when the view does not already show this picture
        String tag = (String) imgPhoto.getTag();
        if (!StringUtil.isNotEmpty(tag) || !tag.equals(weixinNoteFile.getPicUrl())) {
            ImageLoader.loadUrl(mContext, weixinNoteFile.getPicUrl(), imgPhoto);
            imgPhoto.setTag(weixinNoteFile.getPicUrl());
        }
        imgSelect.setImageResource(weixinNoteFile.isSelected() ? R.drawable.ic_red_sel : R.drawable.ic_gray_nor);
        // Type "2" marks a video, which gets the play overlay; every other type hides it.
        if ("2".equals(weixinNoteFile.getType())) {
            videoVolume.setVisibility(View.VISIBLE);
        } else {
            videoVolume.setVisibility(View.GONE);
        }

        // These ids are delivered through the adapter's child-click listener, not through a
        // listener set here.
        holder.addOnClickListener(R.id.iv_house_image).addOnClickListener(R.id.iv_status_tag);
    }

    public void selectAll(boolean isAllSelect) {
        if (StringUtil.isNotEmptyList(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(isAllSelect);
                // A non-null payload lets RecyclerView rebind the existing holder, so only the
                // changed views update; an empty list notifies nothing.
                notifyItemChanged(i, 1);
            }
        }
    }

}
