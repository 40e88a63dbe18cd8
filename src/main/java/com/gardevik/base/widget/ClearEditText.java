package com.gardevik.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.gardevik.base.R;

import java.text.DecimalFormat;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * EditText that shows a clear icon in the right compound drawable slot while focused and not
 * empty; tapping that icon empties the text.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public static DecimalFormat decimalFormat;
    /**
     * 删除按钮的引用
     */
    public Drawable mClearDrawable;
    /**
     * 控件是否有焦点
     */
    public boolean hasFocus;
    public boolean formatOnFocusLost;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        int clearColor = 0;
        int clearIcon = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
            clearIcon = a.getResourceId(R.styleable.ClearEditText_blt_clearDrawable, 0);
            clearColor = a.getColor(R.styleable.ClearEditText_blt_clearDrawableColor, 0);
            a.recycle();
        }

        Drawable leftDrawable = null;
        if (clearIcon != 0) {
            leftDrawable = AppCompatResources.getDrawable(context, clearIcon);
        } else {
            // With no attribute set, an existing right drawable from XML is used as the clear
            // icon, falling back to the built-in icon.
            leftDrawable = getCompoundDrawables()[2];
        }
        if (leftDrawable == null) {
            leftDrawable = getResources().getDrawable(R.drawable.ic_edit_delete);
        }
        if (0 != clearColor)
            DrawableCompat.setTint(leftDrawable = DrawableCompat.wrap(leftDrawable.mutate()), clearColor);
        // setCompoundDrawables needs bounds that are already set; without them the icon would not
        // be drawn.
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        mClearDrawable = leftDrawable;
        // 默认隐藏删除图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);

        formatOnFocusLost = false;
        // The format is static, so every instance shares and resets it. It drops the fraction:
        // 12.7 becomes "13" under the default HALF_EVEN rounding.
        decimalFormat = new DecimalFormat("######0");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            if (formatOnFocusLost && !TextUtils.isEmpty(getText())) {
                try {
                    setText(decimalFormat.format(Double.parseDouble(getText().toString())));
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as a lone sign, is left as typed.
                }
            }
            setClearIconVisible(false);
        }
    }

    /**
     * 输入内容变化时，有焦点则按内容长度显示或隐藏清除图标
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 用抬起的位置模拟清除图标的点击：位置落在右侧图标区域内时清空文本
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Checks whatever is in the right slot at the time, which is null while the icon is
            // hidden, so a hidden icon cannot clear the text.
            Drawable drawable = getCompoundDrawables()[2];
            //判断点击的位置是否在清除图标上
            boolean touchTarget = (drawable != null
                    &&
                    (event.getX() > (getWidth() - getTotalPaddingRight())
                            &&
                            event.getX() < (getWidth() - getPaddingRight())));
            if (touchTarget) {
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    public void setClearIconVisible(boolean visible) {
        // Keeps the left, top and bottom drawables and only swaps the right one.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    /**
     * 抖动动画
     */
    public void shake() {
        setAnimation(createShakeAnimation(5));
    }

    public static Animation createShakeAnimation(int counts) {
        // Moves 10px along x; CycleInterpolator(counts) makes it swing back and forth counts times
        // in 500ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    public void setFormat(Boolean format) {
        this.formatOnFocusLost = format;
    }
}
