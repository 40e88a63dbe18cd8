package com.gardevik.tourists.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.dialog.annotation.Keep;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.widget.RoundedImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.tourists.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import model.Corners;
import util.DensityUtils;

/**
 * A message dialog with an optional cover image and up to three buttons. Every field is cached, so
 * the setters work both before the view exists (they only store the value) and after it (they
 * update the views too). onViewCreated replays every stored value.
 */
public class ContactMessageDialog extends BltBaseDialog implements View.OnClickListener {


    /** 点击确认按钮 */
    public static final int BUTTON_CONFIRM = 0;
    /** 点击取消按钮 */
    public static final int BUTTON_CANCEL = 1;
    /** 点击自然按钮 */
    public static final int BUTTON_NATURE = 2;

    /** 图片样式：平展沉浸 */
    public static final int COVER_STYLE_FLAT = 0;
    /** 图片样式：带边距 */
    public static final int COVER_STYLE_ROUNDED = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {COVER_STYLE_FLAT, COVER_STYLE_ROUNDED})
    public @interface CoverStyle {}

    @Keep
    public int layoutType = 1;

    @Keep
    public CharSequence title;
    @Keep
    public CharSequence subTitle;
    @Keep
    public CharSequence message;

    @Keep
    public String coverUrl;

    @Keep
    public CharSequence confirmText;
    @Keep
    public CharSequence cancelText;
    @Keep
    public CharSequence natureText;

    @Keep
    public int confirmColor = 0xFFEE3943;
    @Keep
    public int cancelColor = 0xFF333333;
    @Keep
    public int natureColor = 0xFFEE3943;

    @Keep
    public int coverStyle = COVER_STYLE_FLAT;

    public TextView titleView;
    public TextView subTitleView;
    public TextView messageView;

    public TextView cancelView;
    public TextView confirmView;
    public TextView natureView;

    public RoundedImageView coverView;
    public ViewGroup buttonContainer;

    /**
     * The value is compared with the BUTTON_* constants. layoutType 1 hides the double-button row
     * and shows the nature button. Layout type 2 does the reverse. Any other value hides both.
     */
    public void setLayoutType(@IntRange(from = 1, to = 2) int layoutType) {
        this.layoutType = layoutType;
        if (buttonContainer != null) {
            buttonContainer.setVisibility(layoutType != BUTTON_NATURE ? View.GONE : View.VISIBLE);
            natureView.setVisibility(layoutType != BUTTON_CANCEL ? View.GONE : View.VISIBLE);
        }
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        // Unlike setTitle and setMessage, a null text leaves the layout's default label in place.
        if (cancelView != null && cancelText != null) {
            cancelView.setText(cancelText);
        }
    }

    public CharSequence getCancelText() {
        return cancelText;
    }

    public void setCancelColor(@ColorInt int cancelColor) {
        this.cancelColor = cancelColor;
        if (cancelView != null) {
            cancelView.setTextColor(cancelColor);
        }
    }

    public int getCancelColor() {
        return cancelColor;
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (confirmView != null && confirmText != null) {
            confirmView.setText(confirmText);
        }
    }

    public CharSequence getConfirmText() {
        return confirmText;
    }

    public void setConfirmColor(@ColorInt int confirmColor) {
        this.confirmColor = confirmColor;
        if (confirmView != null) {
            confirmView.setTextColor(confirmColor);
        }
    }

    public int getConfirmColor() {
        return confirmColor;
    }

    /**
     * FLAT sets all margins to zero so the cover sits flush with the top edge. ROUNDED insets it
     * by 25dp at the top and 70dp at each side. Any other value leaves the margins unchanged.
     */
    public void setCoverStyle(@ContactMessageDialog.CoverStyle int coverStyle) {
        this.coverStyle = coverStyle;
        if (coverView != null) {
            if (coverStyle == COVER_STYLE_FLAT) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();
                params.topMargin = DensityUtils.dpToPx(screenInfo.getContext(), 0.0F);
                params.leftMargin = DensityUtils.dpToPx(screenInfo.getContext(), 0.0F);
                params.rightMargin = DensityUtils.dpToPx(screenInfo.getContext(), 0.0F);
                params.bottomMargin = 0;
                coverView.setLayoutParams(params);
            } else if (coverStyle == COVER_STYLE_ROUNDED) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();
                params.topMargin = DensityUtils.dpToPx(screenInfo.getContext(), 25.0F);
                params.leftMargin = DensityUtils.dpToPx(screenInfo.getContext(), 70.0F);
                params.rightMargin = DensityUtils.dpToPx(screenInfo.getContext(), 70.0F);
                params.bottomMargin = DensityUtils.dpToPx(screenInfo.getContext(), 0.0F);
                coverView.setLayoutParams(params);
            }
        }
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        if (coverView != null) {
            // An empty or null URL hides the cover. An image is loaded only when the base dialog
            // supplies a loader.
            coverView.setVisibility(TextUtils.isEmpty(coverUrl) ? View.GONE : View.VISIBLE);
            if (screenInfo.getImageLoader() != null && !TextUtils.isEmpty(coverUrl)) {
                screenInfo.getImageLoader().loadImage(coverView, coverUrl);
            }
        }
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (this.messageView != null) {
            this.messageView.setText(message);
        }
    }

    public CharSequence getMessage() {
        return message;
    }

    @Override
    public void setCornerRadius2(int cornerRadius2) {
        super.setCornerRadius2(cornerRadius2);
        // Only a flat cover reaches the rounded top corners of the card, so only then does it need
        // the same corner radius.
        if (coverView != null && getCoverStyle() == COVER_STYLE_FLAT) {
            coverView.setRadiusTopLeft(cornerRadius2);
            coverView.setRadiusTopRight(cornerRadius2);
            coverView.postInvalidate();
        }
    }

    public void setNatureText(CharSequence natureText) {
        this.natureText = natureText;
        if (natureView != null && natureText != null) {
            natureView.setText(natureText);
        }
    }

    public CharSequence getNatureText() {
        return natureText;
    }

    public void setNatureColor(@ColorInt int natureColor) {
        this.natureColor = natureColor;
        if (natureView != null) {
            natureView.setTextColor(natureColor);
        }
    }

    public int getNatureColor() {
        return natureColor;
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
        if (subTitleView != null) {
            this.subTitleView.setText(subTitle);
            subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        }
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener set, any button just closes the dialog. With a listener, closing is
        // left to the listener.
        if (selectListener == null) {
            dismiss();
        } else {
            if (v == confirmView) {
                selectListener.onSelect(this, BUTTON_CONFIRM);
            } else if (v == cancelView) {
                selectListener.onSelect(this, BUTTON_CANCEL);
            } else if (v == natureView) {
                selectListener.onSelect(this, BUTTON_NATURE);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        subTitleView = view.findViewById(R.id.tv_sub_title);
        messageView = view.findViewById(R.id.baseui_dialog_tv_message);
        cancelView = view.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmView = view.findViewById(R.id.baseui_dialog_tv_confirm);
        natureView = view.findViewById(R.id.baseui_dialog_tv_nature);
        coverView = view.findViewById(R.id.baseui_dialog_iv_cover);
        buttonContainer = view.findViewById(R.id.ll_double_buttons);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        natureView.setOnClickListener(this);

        setTitle(title);
        setSubTitle(subTitle);
        setMessage(message);
        setCoverUrl(coverUrl);
        // The layout type must be applied before the button texts and colors, and the cover style
        // before the corner rounding below, so those steps act on the final visibility and
        // margins.
        setLayoutType(layoutType);
        setCoverStyle(coverStyle);
        setConfirmText(confirmText);
        setCancelText(cancelText);
        setNatureText(natureText);
        setConfirmColor(confirmColor);
        setCancelColor(cancelColor);
        setNatureColor(natureColor);

        if (getCoverStyle() == COVER_STYLE_FLAT) {
            coverView.setRadiusTopLeft(getCornerRadius());
            coverView.setRadiusTopRight(getCornerRadius());
        }

        if (screenInfo != null) {
            // Rounds only the bottom corners. The nature button spans both corners, and confirm
            // and cancel each take one outer corner when shown side by side.
            int cornerRadius = DensityUtils.dpToPx(requireContext(), screenInfo.getCornerRadius());

            setViewBackground(natureView, new Corners(0, 0, cornerRadius, cornerRadius));
            setViewBackground(confirmView, new Corners(0, 0, 0, cornerRadius));
            setViewBackground(cancelView, new Corners(0, 0, cornerRadius, 0));
        }
        // Re-applies the overlay color held by the base dialog once the view exists.
        setOverlayColor(overlayColor);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            this.titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    public CharSequence getTitle() {
        return title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_contact_butler, container, false);
    }
}
