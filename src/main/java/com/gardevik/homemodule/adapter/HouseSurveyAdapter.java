/*
 * Binds a list of photo strings for one survey group into thumbnail cells and routes taps back to
 * a SurveyPhotoListener tagged with that group. Each string is classified by its form: remote URLs
 * and bundled resource URIs are shown without a delete button, and anything else is treated as a
 * local file path that can be deleted. The bundled resource entry acts as an add tile: tapping it
 * asks the listener to add an image. Every click is also reported to the analytics helper.
 */
package com.gardevik.homemodule.adapter;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.homemodule.R;

import util.ImageLoader;
import listener.SurveyPhotoListener;

public class HouseSurveyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SurveyPhotoListener listener;
    /**
     * Passed back with every listener callback so the receiver can tell which group's list was
     * tapped.
     */
    public int groupId;

    public HouseSurveyAdapter(SurveyPhotoListener listener, int groupId) {
        super(R.layout.item_damage_facility_photo);
        this.listener = listener;
        this.groupId = groupId;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        SimpleDraweeView imageView = helper.getView(R.id.photo_img);
        Uri uri;
        // Remote and bundled resource images hide the delete button; only local files can be removed
        if (item.contains("http://") || item.contains("https://")) {
            uri = Uri.parse(item);
            helper.setGone(R.id.photo_delete_img, false);
        } else if (item.contains("res://com.gardevik.hire/")) {
            uri = Uri.parse(item);
            helper.setGone(R.id.photo_delete_img, false);
        } else {
            uri = Uri.parse(String.format("file://%s", item));
            helper.setGone(R.id.photo_delete_img, true);
        }
        ImageLoader.loadResized(uri, imageView, 70, 70, true);
        // Keeps the raw item string, not the parsed URI, so onPhotoClick can check it for the
        // resource prefix.
        imageView.setTag(item);

        imageView.setOnClickListener(v -> onPhotoClick(v));
        helper.getView(R.id.photo_delete_img).setOnClickListener(v -> onDeleteClick(helper, v));
    }

    @SensorsDataInstrumented
    private void onPhotoClick(View view){
        String url = (String) view.getTag();
        if (url.contains("res://com.gardevik.hire/")){
            listener.onAddImageClick(groupId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(BaseViewHolder helper, View view){
        if (listener != null){
            // The position is read when the click happens rather than when the cell is bound, so
            // it still matches after earlier items were removed.
            listener.onDeleteImageClick(groupId, helper.getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
