package com.gardevik.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.base.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import java.util.regex.Pattern;




import app.util2.StringUtil;

public class SlideTextView extends FrameLayout {

    public static final int DEFAULT_TEXT_SIZE = 16;
    public static final String DEFAULT_COLOR = "#DCDCDC";
    //下次滚动时间 4s
    public static final int START_OFFSET = 4 * 1000;
    public static final int ANIM_DURATION = 1 * 1000;
    public long lastSwitchTime;
    public List<String> tips;
    /**
     * 是否支持Html显示
     */
    public boolean html = false;
    public TextView primaryText;
    public TextView secondaryText;
    public Animation showAnim, hideAnim;
    public int tipIndex = 0;
    public int urlIndex = 0;
    public boolean roll = true;
    public int lineNum = 2;
    public List<String> urls;

    public SlideTextView(@NonNull Context context) {
        super(context);
        initViews();
        initAnimations();
    }

    public SlideTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initAnimations();
    }

    public SlideTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initAnimations();
    }

    public static boolean isListEmpty(List items) {
        return null == items || items.isEmpty();
    }

    public boolean isRoll() {
        return roll;
    }

    public void setRoll(boolean roll) {
        this.roll = roll;
    }

    private String getNextTip() {
        if (isListEmpty(tips)) {
            return null;
        }
        // Post-increment: the tip at tipIndex is returned and the counter moves on, wrapping by
        // list size. With 3 tips the calls return 0,1,2,0,...
        int nextIndex = tipIndex++ % tips.size();
        return tips.get(nextIndex);
    }

    private String getNextUrl() {
        if (isListEmpty(urls)) {
            return null;
        }
        // Runs on its own counter, so icons and tips stay in step only when both lists have the
        // same size.
        int nextIndex = urlIndex++ % urls.size();
        return urls.get(nextIndex);
    }

    public final void initAnimations() {
        // Offsets are fractions of the view's own height. Show moves a view from 0 to -1 (up and
        // out), and hide moves one from 1 to 0 (up into place).
        showAnim = createAnimation(0, -1);
        hideAnim = createAnimation(1, 0);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This end callback is what keeps the rotation going. Each finished hide starts
                // the next scroll, so it runs until roll is false.
                onSlideFinished(SlideTextView.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void onSlideFinished(SlideTextView view) {
        view.scrollIfReady();
    }

    public final void initViews() {
        primaryText = createTextView();
        secondaryText = createTextView();
        // Order sets the initial z-order: primaryText is added last and so is drawn on top.
        addView(secondaryText);
        addView(primaryText);
    }

    public final Animation createAnimation(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        // Every cycle waits 4 s before the 1 s slide, so a full tip change takes about 5 s.
        anim.setStartOffset(START_OFFSET);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }

    public final TextView createTextView() {
        TextView textView = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(params);
        textView.setCompoundDrawablePadding(10);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Uses lineNum as it is at creation time (2). A later setLineNum applies it to both views
        // directly.
        textView.setLines(lineNum);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor(DEFAULT_COLOR));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE);
        return textView;
    }

    public String getText() {
        if (primaryText != null) {
            return primaryText.getText().toString();
        }
        return "";
    }

    /**
     * 设置icon 和 string数据源
     */
    public void setData(List<String> iconUrls, List<String> tips) {
        this.urls = iconUrls;
        this.tips = tips;
        // Both counters restart so the first tip and first icon go to primaryText.
        tipIndex = 0;
        urlIndex = 0;
        // This fill advances tipIndex to 1, so the scrollTips call right after it refills
        // secondaryText.
        updateText(primaryText);
        scrollTips();
    }

    public void setTipsWithHtml(List<String> items, boolean supportHtml) {
        // urls and urlIndex are kept as they are, so icons keep cycling from where they were.
        tips = items;
        html = supportHtml;
        tipIndex = 0;
        updateText(primaryText);
        scrollTips();
    }

    public final void updateText(final TextView textView) {

        String text = getNextTip();
        if (!TextUtils.isEmpty(text)) {
            if(html){
                String reg = "[^0-9]";
                // Every non-digit is removed, so number is every digit of the tip joined together.
                // For "共12套" it becomes "12". It is only one block when the digits are
                // consecutive.
                String number = Pattern.compile(reg).matcher(text).replaceAll("");
                // When the tip has no digits, number is empty, indexOf returns 0, and the whole
                // text ends up in the suffix. If the digits are split, indexOf gives -1 and
                // the text is shown the same way, with no highlight.
                int numIndex = text.indexOf(number);
                if (numIndex < 0) {
                    number = "";
                    numIndex = 0;
                }
                textView.setText(Html.fromHtml(
                        String.format("%s<font color=\"#EE3943\">%s</font>%s",
                                text.substring(0, numIndex), number, text.substring(numIndex + number.length()))));
            }else{
                textView.setText(text);
            }
        }

        final String url = getNextUrl();
        if (!TextUtils.isEmpty(url)){
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(getContext()).asDrawable().format(
                    DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.icon_header_default).error(R.mipmap.icon_header_default)
                    .transform(new CircleCrop()).load(url).override(StringUtil.dp2px(getContext(), 15), StringUtil.dp2px(getContext(), 15));
            drawableRequestBuilder.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Bounds must be set by hand, because setCompoundDrawables, unlike the
                    // WithIntrinsicBounds variant, does not measure the drawable.
                    resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                    textView.setCompoundDrawables(resource, null, null, null);
                }
            });
            textView.setCompoundDrawablePadding(StringUtil.dp2px(getContext(), 10));
        }


    }

    public void scrollTips() {
        if (!roll)
            return;

        // tipIndex has already been moved on by the updateText calls, so its parity picks which
        // view gets the next text. When updateText returns no tip, the index stays put and the
        // same view is refilled.
        if (tipIndex % 2 == 0) {
            updateText(primaryText);
            secondaryText.startAnimation(showAnim);
            primaryText.startAnimation(hideAnim);
            bringChildToFront(secondaryText);
        } else {
            updateText(secondaryText);
            primaryText.startAnimation(showAnim);
            secondaryText.startAnimation(hideAnim);
            bringChildToFront(primaryText);
        }
    }

    public final void scrollIfReady() {
        // The hide animation's end calls back here. A second call within one animation length is
        // ignored, so the loop cannot start two cycles at once.
        if (System.currentTimeMillis() - lastSwitchTime < ANIM_DURATION) {
            return;
        }
        lastSwitchTime = System.currentTimeMillis();
        scrollTips();
    }

    public void setDefaultTextColor(@ColorInt int color) {
        secondaryText.setTextColor(color);
        primaryText.setTextColor(color);
    }

    public void setDefaultTextSize(float size) {
        secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        primaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
        secondaryText.setLines(lineNum);
        primaryText.setLines(lineNum);
    }

    public void setTipList(List<String> tipList) {
        this.tips = tipList;
        tipIndex = 0;
        updateText(primaryText);
        scrollTips();
    }

}
