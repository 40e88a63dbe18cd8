package com.elvalio.baseui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.elvalio.baseui.dialog.annotation.Keep;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.widget.RoundedImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.elvalio.baseui.dialog.DialogConfig.ImageLoader;

/**
 * 广告弹窗，支持图片展示、点击回调
 */
public class BltAdvertisementDialog extends BltBaseDialog implements View.OnClickListener {

    /**
     * {@link SelectListener#onSelect(BltBaseDialog, int)}
     * 点击关闭
     */
    public static final int ACTION_CLOSE = 0;

    /**
     * {@link SelectListener#onSelect(BltBaseDialog, int)}
     * 点击图片
     */
    public static final int ACTION_AD = 1;

    /**
     * 图片链接
     */
    @Keep
    public String imageUrl;

    /**
     * 是否显示关闭按钮
     */
    @Keep
    public boolean closeVisible = false;

    //region Views
    /**
     * 广告图片
     */
    public RoundedImageView advertisementImage;

    /**
     * 关闭按钮
     */
    public ImageView closeImage;
    //endregion

    //region getter、setter
    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isCloseVisible() {
        return closeVisible;
    }

    /**
     * Stores the URL and loads it only once the view and a loader exist; a URL set earlier is
     * loaded by onViewCreated.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        if (advertisementImage != null && imageLoader != null) {
            imageLoader.loadImage(advertisementImage, imageUrl);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden close button takes no space. A value set before the
     * view exists is applied in onViewCreated.
     */
    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
        if (closeImage != null) {
            closeImage.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
        }
    }
    //endregion

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener is read once into a local. With no listener, any click closes the dialog;
        // with one, the dialog stays open and the listener decides.
        SelectListener listener = this.selectListener;
        if (listener == null) {
            dismissSafely();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Clicks on any other view reach no listener but are still tracked.
        if (v == closeImage) {
            listener.onSelect(this, ACTION_CLOSE);
        } else if (v == advertisementImage) {
            listener.onSelect(this, ACTION_AD);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        advertisementImage = view.findViewById(R.id.baseui_dialog_iv_advertisement);
        closeImage = view.findViewById(R.id.baseui_dialog_iv_close);
        advertisementImage.setRadiusBottomLeft(getCornerRadius());
        advertisementImage.setRadiusBottomRight(getCornerRadius());
        advertisementImage.setRadiusTopLeft(getCornerRadius());
        advertisementImage.setRadiusTopRight(getCornerRadius());
        // Applies values set before the view existed; the four radii above match the dialog's
        // corner radius.
        setImageUrl(imageUrl);
        setCloseVisible(closeVisible);
        // A transparent dialog background leaves the image's own rounded corners as the visible
        // shape.
        setBackground2(new ColorDrawable(Color.TRANSPARENT));
        closeImage.setOnClickListener(this);
        advertisementImage.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_advertisement, container, false);
    }

    //region 图片加载库
    /**
     * 图片加载库
     */
    public ImageLoader imageLoader = DialogConfig.getDefaultImageLoader();

    /**
     * Only affects later setImageUrl calls; an image already shown is not reloaded.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    //endregion
}
