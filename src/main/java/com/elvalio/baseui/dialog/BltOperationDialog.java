package com.elvalio.baseui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.elvalio.baseui.dialog.annotation.Keep;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import util.BaseProxy;
import util.DensityUtils;

/**
 * 一些基础信息显示 以及一张图片或头像
 */
public class BltOperationDialog extends BltBaseDialog implements View.OnClickListener {

    /**
     * Tap codes passed to selectListener.onSelect; close and the three operator buttons have their
     * own codes.
     */
    public static final int CLICK_CONFIRM = 0;
    public static final int CLICK_CANCEL = 1;
    public static final int CLICK_CLOSE = 2;
    public static final int CLICK_OPERATOR1 = 3;
    public static final int CLICK_OPERATOR2 = 4;
    public static final int CLICK_OPERATOR3 = 5;

    public static final int BUTTON_ORIENTATION_HIDDEN = 0;
    public static final int BUTTON_ORIENTATION_HORIZONTAL = 1;//水平排列
    public static final int BUTTON_ORIENTATION_VERTICAL = 2;//垂直排列

    //标题、内容、头像、按钮信息组合
    @Keep
    public int style = 1;
    @Keep
    public CharSequence titleText;
    @Keep
    public CharSequence messageText;
    @Keep
    public String coverUrl;
    @Keep
    public CharSequence cancelText;
    @Keep
    public CharSequence confirmText;
    @Keep
    public CharSequence operator1Text;
    @Keep
    public CharSequence operator2Text;
    @Keep
    public CharSequence operator3Text;
    @Keep
    public int buttonOrientation = BUTTON_ORIENTATION_HIDDEN;

    /**
     * -1 marks "not set": coverRadius <= 0 falls back to screen-based sizing, and coverResId -1
     * means no local image.
     */
    @Keep
    public int coverRadius = -1;
    @Keep
    @DrawableRes
    public int coverResId = -1;
    @Keep
    public boolean closeVisible = false;

    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public ImageView closeView;
    public ImageView coverView;
    public TextView operator1View;
    public TextView operator2View;
    public TextView operator3View;
    public ViewGroup buttonsLayout;

    /**
     * @param style [0, 3]
     */
    public void setStyle(@IntRange(from = 0, to = 3) int style) {
        // Style picks the button set: 0 none, 1 one operator, 2 the horizontal pair or two stacked
        // operators depending on buttonOrientation, 3 three operators. Values outside 0..3 are
        // stored but change no visibility.
        this.style = style;
        if (buttonsLayout == null) {
            return;
        }
        switch (style) {
            case 0:
                buttonsLayout.setVisibility(View.GONE);
                operator1View.setVisibility(View.GONE);
                operator2View.setVisibility(View.GONE);
                operator3View.setVisibility(View.GONE);
                break;
            case 1:
                buttonsLayout.setVisibility(View.GONE);
                operator1View.setVisibility(View.VISIBLE);
                operator2View.setVisibility(View.GONE);
                operator3View.setVisibility(View.GONE);
                break;
            case 2:
                // HIDDEN is treated like HORIZONTAL here, so style 2 still shows the two-button
                // row.
                if (buttonOrientation == BUTTON_ORIENTATION_HIDDEN || buttonOrientation == BUTTON_ORIENTATION_HORIZONTAL) {
                    buttonsLayout.setVisibility(View.VISIBLE);
                    operator1View.setVisibility(View.GONE);
                    operator2View.setVisibility(View.GONE);
                    operator3View.setVisibility(View.GONE);
                } else { //垂直排列
                    buttonsLayout.setVisibility(View.GONE);
                    operator1View.setVisibility(View.VISIBLE);
                    operator2View.setVisibility(View.VISIBLE);
                    operator3View.setVisibility(View.GONE);
                }
                break;
            case 3:
                buttonsLayout.setVisibility(View.GONE);
                operator1View.setVisibility(View.VISIBLE);
                operator2View.setVisibility(View.VISIBLE);
                operator3View.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setButtonOrientation(@ButtonOrientation int buttonOrientation) {
        // Returns early on an unchanged value; onViewCreated therefore relies on setStyle having
        // already applied the orientation for style 2.
        if (this.buttonOrientation == buttonOrientation) {
            return;
        }
        this.buttonOrientation = buttonOrientation;
        // Orientation only affects style 2; other styles keep their layout and just store the
        // value.
        if (style != 2) {
            return;
        }
        // Before onViewCreated only the value is stored; setStyle applies it later.
        if (operator1View == null) {
            return;
        }
        // 样式2下按排列方向切换双按钮或纵向按钮
        if (buttonOrientation == BUTTON_ORIENTATION_HIDDEN || buttonOrientation == BUTTON_ORIENTATION_HORIZONTAL) {
            buttonsLayout.setVisibility(View.VISIBLE);
            operator1View.setVisibility(View.GONE);
            operator2View.setVisibility(View.GONE);
            operator3View.setVisibility(View.GONE);
        } else { //垂直排列
            buttonsLayout.setVisibility(View.GONE);
            operator1View.setVisibility(View.VISIBLE);
            operator2View.setVisibility(View.VISIBLE);
            operator3View.setVisibility(View.GONE);
        }
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        if (cancelView != null && cancelText != null) {
            cancelView.setText(cancelText);
        }
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (confirmView != null && confirmText != null) {
            confirmView.setText(confirmText);
        }
    }

    public void setCoverResId(@DrawableRes int coverResId) {
        this.coverResId = coverResId;
        if (coverView != null) {
            // The cover is hidden only when neither a resource nor a url is present, so either
            // source keeps it visible.
            coverView.setVisibility(-1 == coverResId && TextUtils.isEmpty(coverUrl) ? View.GONE : View.VISIBLE);
            if (-1 != coverResId) {
                coverView.setImageResource(coverResId);
            }
        }
    }

    /**
     * A null context falls back to the fragment's context, which is itself null while detached;
     * only the sizing branch needs one.
     */
    public void loadCover(Context context, String url) {
        this.coverUrl = url;
        if (coverView != null) {
            if (context == null) {
                context = getContext();
            }
            coverView.setVisibility(TextUtils.isEmpty(url) && -1 == coverResId ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                // With a positive coverRadius the image is loaded with that radius and no explicit
                // size.
                if (coverRadius > 0) {
                    Glide.with(this).load(url).into(new BaseProxy(coverView, coverRadius));
                } else if (context != null) {
                    //按屏幕宽度与宽度占比计算封面尺寸
                    int width = (int) (DensityUtils.getScreenWidth(context) * screenInfo.getWidthRatio());
                    // The target is a square of 80% of the dialog width, e.g. a 1080px screen at
                    // ratio 0.75 gives width 810 and an image of 648x648.
                    Glide.with(this).load(url).into(new BaseProxy(coverView, (int) (width * 0.8), (int) (width * 0.8)));
                } else {
                    // Reached only without a usable context: loaded with no size or radius.
                    Glide.with(this).load(url).into(new BaseProxy(coverView));
                }
            }
        }
    }

    public void setMessage(CharSequence messageText) {
        this.messageText = messageText;
        if (messageView != null) {
            messageView.setText(messageText);
        }
    }

    public void setOperator1Text(CharSequence operator1Text) {
        this.operator1Text = operator1Text;
        if (operator1View != null) {
            operator1View.setText(operator1Text);
        }
    }

    public void setOperator2Text(CharSequence operator2Text) {
        this.operator2Text = operator2Text;
        if (operator2View != null) {
            operator2View.setText(operator2Text);
        }
    }

    public void setOperator3Text(CharSequence operator3Text) {
        this.operator3Text = operator3Text;
        if (operator3View != null) {
            operator3View.setText(operator3Text);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Without a listener any tap, including close, only dismisses; with one, closing is up to
        // the listener.
        if (selectListener == null) {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == cancelView) {
            selectListener.onSelect(this, CLICK_CANCEL);
        } else if (view == confirmView) {
            selectListener.onSelect(this, CLICK_CONFIRM);
        } else if (view == closeView) {
            selectListener.onSelect(this, CLICK_CLOSE);
        } else if (view == operator1View) {
            selectListener.onSelect(this, CLICK_OPERATOR1);
        } else if (view == operator2View) {
            selectListener.onSelect(this, CLICK_OPERATOR2);
        } else if (view == operator3View) {
            selectListener.onSelect(this, CLICK_OPERATOR3);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        titleView = v.findViewById(R.id.baseui_dialog_tv_title);
        messageView = v.findViewById(R.id.baseui_dialog_tv_message);
        cancelView = v.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmView = v.findViewById(R.id.baseui_dialog_tv_confirm);
        coverView = v.findViewById(R.id.baseui_dialog_iv_cover);
        buttonsLayout = v.findViewById(R.id.ll_double_buttons);
        closeView = v.findViewById(R.id.baseui_dialog_iv_close);
        operator1View = v.findViewById(R.id.baseui_dialog_tv_operator1);
        operator2View = v.findViewById(R.id.baseui_dialog_tv_operator2);
        operator3View = v.findViewById(R.id.baseui_dialog_tv_operator3);

        // Replays the stored configuration. setStyle runs before setButtonOrientation, and
        // setCoverResId runs before setCoverUrl so the visibility check sees both sources.
        setTitle(titleText);
        setMessage(messageText);
        setCancelText(cancelText);
        setConfirmText(confirmText);
        setCloseVisible(closeVisible);
        setStyle(style);
        setOperator1Text(operator1Text);
        setOperator2Text(operator2Text);
        setOperator3Text(operator3Text);
        setCoverResId(coverResId);
        setCoverUrl(coverUrl);
        setButtonOrientation(buttonOrientation);

        // Listeners are attached after the replay, so the setters never fire clicks.
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        operator1View.setOnClickListener(this);
        operator2View.setOnClickListener(this);
        operator3View.setOnClickListener(this);
    }

    public void setCloseVisible(boolean visible) {
        this.closeVisible = visible;
        if (closeView != null) {
            closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitle(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
            titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        }
    }

    public CharSequence getCancelText() {
        return cancelText;
    }

    public CharSequence getConfirmText() {
        return confirmText;
    }

    @DrawableRes
    public int getCoverResId() {
        return coverResId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public CharSequence getMessage() {
        return messageText;
    }

    public CharSequence getOperator1Text() {
        return operator1Text;
    }

    public CharSequence getOperator2Text() {
        return operator2Text;
    }

    public CharSequence getOperator3Text() {
        return operator3Text;
    }

    public CharSequence getTitle() {
        return titleText;
    }

    public boolean isCloseVisible() {
        return closeVisible;
    }

    public void setCoverUrl(String coverUrl) {
        // Delegates to loadCover, which keeps the url and loads it only once the cover view
        // exists.
        loadCover(getContext(), coverUrl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_operation, container, false);
    }

    /**
     * Only stored; it takes effect on the next loadCover call, not on an image already shown.
     */
    public void setCoverRadius(int radius) {
        coverRadius = radius;
    }

    @IntDef(value = {
            BUTTON_ORIENTATION_HIDDEN,
            BUTTON_ORIENTATION_HORIZONTAL,
            BUTTON_ORIENTATION_VERTICAL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonOrientation {

    }

    public int getStyle() {
        return style;
    }

    public int getButtonOrientation() {
        return buttonOrientation;
    }
}
