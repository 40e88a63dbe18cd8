package com.elvalio.baseui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.elvalio.baseui.dialog.annotation.Keep;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.widget.RoundedImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import model.Corners;
import util.DensityUtils;

/**
 * 一些基础信息显示
 */
public class BltMessageDialog extends BltBaseDialog implements View.OnClickListener {

    /**
     * Codes passed to selectListener.onSelect to tell which button was tapped; they are only
     * delivered when a listener is set.
     */
    public static final int CLICK_CONFIRM = 0;
    public static final int CLICK_CANCEL = 1;
    public static final int CLICK_NATURE = 2;

    //标题、内容、头像、按钮信息样式组合。1=单按钮，2=双按钮
    @Keep
    public int style = 1;
    @Keep
    public CharSequence titleText;
    @Keep
    public CharSequence messageText;
    @Keep
    public String coverUrl; //头像地址
    @Keep
    public CharSequence cancelText; //取消按钮的文本
    @Keep
    public CharSequence confirmText;//确定按钮的文本
    @Keep
    public CharSequence natureText;
    @Keep
    public int confirmColor = 0xFFEE3943;  //确定按钮的文本颜色
    @Keep
    public int cancelColor = 0xFF333333;  //取消按钮的文本颜色
    @Keep
    public int natureColor = 0xFFEE3943;
    @Keep
    public int titleColor;  //标题的文本颜色，0=布局的颜色


    //头像样式。0=通栏，1=内嵌
    public static final int COVER_STYLE_FULL_WIDTH = 0;
    public static final int COVER_STYLE_INSET = 1;

    @Keep
    public int coverStyle = COVER_STYLE_FULL_WIDTH;

    /**
     * These stay null until onViewCreated runs, which is why every setter null-checks its view and
     * only stores the value otherwise.
     */
    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView natureView;
    public RoundedImageView coverView;
    public ViewGroup buttonsLayout;


    /**
     * @param style [1, 2]
     */
    public void setStyle(@IntRange(from = 1, to = 2) int style) {
        // Style 2 shows the two-button row and hides the single nature button; style 1 does the
        // reverse. Any other value hides both, since neither condition matches.
        this.style = style;
        if (buttonsLayout != null) {
            buttonsLayout.setVisibility(style == 2 ? View.VISIBLE : View.GONE);
            // natureView is only touched when buttonsLayout is non-null, on the assumption that
            // both come from the same inflated layout.
            natureView.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        // A null text is stored but leaves the layout's default label in place instead of clearing
        // it.
        if (cancelView != null && cancelText != null) {
            cancelView.setText(cancelText);
        }
    }

    public void setCancelColor(@ColorInt int color) {
        this.cancelColor = color;
        if (cancelView != null) {
            cancelView.setTextColor(color);
        }
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (confirmView != null && confirmText != null) {
            confirmView.setText(confirmText);
        }
    }

    public void setConfirmColor(@ColorInt int confirmColor) {
        this.confirmColor = confirmColor;
        if (confirmView != null) {
            confirmView.setTextColor(confirmColor);
        }
    }

    /**
     * Only the two known cover styles change margins; any other value is stored but leaves the
     * layout params untouched. The cast requires the cover's parent to provide MarginLayoutParams.
     */
    public void setCoverStyle(int coverStyle) {
        this.coverStyle = coverStyle;
        if (coverView != null) {
            if (coverStyle == COVER_STYLE_FULL_WIDTH) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dpToPx(screenInfo.getContext(), 0);
                layoutParams.leftMargin = DensityUtils.dpToPx(screenInfo.getContext(), 0);
                layoutParams.rightMargin = DensityUtils.dpToPx(screenInfo.getContext(), 0);
                layoutParams.bottomMargin = 0;
                coverView.setLayoutParams(layoutParams);
            } else if (coverStyle == COVER_STYLE_INSET) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();
                // The inset style pulls the cover 25dp from the top and 70dp from each side, so it
                // sits narrower than the dialog.
                layoutParams.topMargin = DensityUtils.dpToPx(screenInfo.getContext(), 25);
                layoutParams.leftMargin = DensityUtils.dpToPx(screenInfo.getContext(), 70);
                layoutParams.rightMargin = DensityUtils.dpToPx(screenInfo.getContext(), 70);
                layoutParams.bottomMargin = DensityUtils.dpToPx(screenInfo.getContext(), 0);
                coverView.setLayoutParams(layoutParams);
            }
        }
    }

    public void setCoverUrl(String url) {

        this.coverUrl = url;
        if (coverView != null) {
            // An empty or null url hides the cover, and no load is started; a missing image loader
            // leaves the view visible but blank.
            coverView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            if (screenInfo.getImageLoader() != null && !TextUtils.isEmpty(url)) {
                screenInfo.getImageLoader().loadImage(coverView, url);
            }
        }
    }

    public void setMessage(CharSequence messageText) {
        this.messageText = messageText;
        if (messageView != null) {
            messageView.setText(messageText);
        }
    }

    public void setNatureText(CharSequence natureText) {
        this.natureText = natureText;
        if (natureView != null && natureText != null) {
            natureView.setText(natureText);
        }
    }

    @Override
    public void setCornerRadius2(int cornerRadius) {
        super.setCornerRadius2(cornerRadius);
        // Top corners are only rounded on a full-width cover, because there it touches the
        // dialog's rounded top edge; an inset cover keeps its own shape.
        if (coverView != null && getCoverStyle() == COVER_STYLE_FULL_WIDTH) {
            coverView.setRadiusTopLeft(cornerRadius);
            coverView.setRadiusTopRight(cornerRadius);
            coverView.postInvalidate();
        }
    }

    public void setNatureColor(@ColorInt int natureColor) {
        this.natureColor = natureColor;
        if (natureView != null) {
            natureView.setTextColor(natureColor);
        }
    }


    public void setTitleColor(@ColorInt int titleColor) {
        this.titleColor = titleColor;
        if (titleView != null && titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
    }

    public void setTitle(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
            // An empty title collapses its view so the message moves up instead of leaving a gap.
            titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener any button simply closes the dialog; with one, dismissing is left to
        // the listener.
        if (selectListener == null) {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == confirmView) {
            selectListener.onSelect(this, CLICK_CONFIRM);
        } else if (v == cancelView) {
            selectListener.onSelect(this, CLICK_CANCEL);
        } else if (v == natureView) {
            selectListener.onSelect(this, CLICK_NATURE);
        }
        // The tracking call runs on every path so each tap is recorded once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        titleView = v.findViewById(R.id.baseui_dialog_tv_title);
        messageView = v.findViewById(R.id.baseui_dialog_tv_message);
        cancelView = v.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmView = v.findViewById(R.id.baseui_dialog_tv_confirm);
        natureView = v.findViewById(R.id.baseui_dialog_tv_nature);
        coverView = v.findViewById(R.id.baseui_dialog_iv_cover);
        buttonsLayout = v.findViewById(R.id.ll_double_buttons);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        natureView.setOnClickListener(this);
        // Replays the stored configuration now that the views exist; setStyle and setCoverStyle
        // run after the texts so visibility and margins are applied last.
        setTitle(titleText);
        setMessage(messageText);
        setCoverUrl(coverUrl);
        setConfirmText(confirmText);
        setCancelText(cancelText);
        setNatureText(natureText);

        setCancelColor(cancelColor);
        setConfirmColor(confirmColor);
        setNatureColor(natureColor);
        setTitleColor(titleColor);

        setStyle(style);
        setCoverStyle(coverStyle);

        //通栏封面时圆角设置到封面视图
        if (getCoverStyle() == COVER_STYLE_FULL_WIDTH) {
            // Repeats setCornerRadius2's rounding for values set before the view existed.
            coverView.setRadiusTopLeft(getCornerRadius());
            coverView.setRadiusTopRight(getCornerRadius());
        }
        if (screenInfo != null) {
            // 按钮背景的圆角取自配置的圆角尺寸
            int cornerRadius = DensityUtils.dpToPx(requireContext(), screenInfo.getCornerRadius());
            // The single nature button rounds both bottom corners; in the two-button row confirm
            // rounds one bottom corner and cancel the other, so together they match the dialog's
            // corners.
            setViewBackground(natureView, new Corners(0, 0, cornerRadius, cornerRadius));
            setViewBackground(confirmView, new Corners(0, 0, 0, cornerRadius));
            setViewBackground(cancelView, new Corners(0, 0, cornerRadius, 0));
        }

        // 设置遮罩层的颜色
        setOverlayColor(overlayColor);
    }


    public int getConfirmColor() {
        return confirmColor;
    }

    public CharSequence getConfirmText() {
        return confirmText;
    }

    public CharSequence getCancelText() {
        return cancelText;
    }

    public int getCancelColor() {
        return cancelColor;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public CharSequence getMessage() {
        return messageText;
    }

    public CharSequence getNatureText() {
        return natureText;
    }

    public int getNatureColor() {
        return natureColor;
    }

    public CharSequence getTitle() {
        return titleText;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_message, container, false);
    }

    public int getStyle() {
        return style;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CoverStyle {
    }
}
