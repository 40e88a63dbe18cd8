package com.gardevik.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.gardevik.base.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class VerticalScrollTextView extends RelativeLayout {
    /**
     * 默认每次滚动的时间间隔
     */
    public static final int DEFAULT_SLEEP_TIME = 3000;
    /**
     * 默认每次滚动的动画时间
     */
    public static final int DEFAULT_ANIM_DURATION = 1000;
    /**
     * 滚动视图，上面 动画退出，下面 动画进入
     */
    public TextView textViewA, textViewB;
    /**
     * 每次滚动的时间间隔
     */
    public int sleepTime = DEFAULT_SLEEP_TIME;
    /**
     * 每次滚动动画时间
     */
    public int animDuration = DEFAULT_ANIM_DURATION;
    /**
     * 控件中文字大小
     */
    public int textSize;
    /**
     * 控件中文字颜色
     */
    public int textColor;
    /**
     * 是否单行显示
     */
    public boolean singleLine;
    /**
     * 滚动方向
     */
    public int scrollOrientation;
    /**
     * 文本对齐方式
     */
    public int gravity;
    /**
     * 填充数据源
     */
    public List<String> dataSource;
    /**
     * 当前显示内容的索引
     */
    public int currentIndex;
    /**
     * 滚动过程中最大高度，用于动画平移位置确定
     */
    public int maxHeight;
    /**
     * 滚动消息Handler
     */
    public Handler handler;

    public boolean showHtml;
    public boolean running;//是否正在滚动

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initViews because configureViews copies them onto the
        // children. Setting them later has no effect on the views.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalScrollTextView);
        sleepTime = typedArray.getInt(R.styleable.VerticalScrollTextView_vst_sleepTime, DEFAULT_SLEEP_TIME);
        animDuration = typedArray.getInt(R.styleable.VerticalScrollTextView_vst_animDuration, DEFAULT_ANIM_DURATION);
        scrollOrientation = typedArray.getInt(R.styleable.VerticalScrollTextView_vst_scrollOrientation, 0);
        gravity = typedArray.getInt(R.styleable.VerticalScrollTextView_vst_gravity, 0);
        textSize = typedArray.getDimensionPixelSize(R.styleable.VerticalScrollTextView_vst_textSize, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textColor = typedArray.getColor(R.styleable.VerticalScrollTextView_vst_textColor, 0xFF000000);
        singleLine = typedArray.getBoolean(R.styleable.VerticalScrollTextView_vst_singleLine, true);
        typedArray.recycle();

        initViews(context);
    }

    /**
     * The code-only constructor skips the attributes, so textSize and textColor stay 0 and
     * gravity/singleLine stay false.
     */
    public VerticalScrollTextView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * 初始化滚动文本视图
     *
     * @param context 上下文环境
     */
    public final void initViews(Context context) {
        configureViews(context);
        // textViewA和textViewB垂直居中，用于做上下移动动画
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);
        addView(textViewA, layoutParams);
        addView(textViewB, layoutParams);
        handler = new MessageHandler(this);
    }

    /**
     * 配置加入的子视图
     * 两个视图均加入属性设置
     *
     * @param context 上下文环境
     */
    public final void configureViews(final Context context) {
        textViewA = new TextView(context);
        textViewA.setTextColor(textColor);
        textViewA.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textViewA.setSingleLine(singleLine);
        textViewB = new TextView(context);
        textViewB.setTextColor(textColor);
        textViewB.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textViewB.setSingleLine(singleLine);
        if (singleLine) {
            textViewA.setEllipsize(TextUtils.TruncateAt.END);
            textViewB.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (gravity == 1) {
            textViewA.setGravity(Gravity.CENTER);
            textViewB.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 设置滚动数据源
     *
     * @param dataSource 数据源
     */
    public void setDataSource(List<String> dataSource) {
        this.dataSource = dataSource;
        currentIndex = 0;
        showFirst();
    }

    /**
     * 显示第一组内容
     */
    public final void showFirst() {
        if (null == dataSource || dataSource.size() == 0) {
            return;
        }

        // Only the first item goes to textViewA. textViewB stays empty until the first scroll.
        textViewA.setTranslationY(0);
        textViewB.setText("");
        String text = dataSource.get(0);
        if (null != text) {
            textViewA.setText(showHtml ? Html.fromHtml(text) : text);
        }
    }

    public final void animateIn() {
        // Orientation 0 enters from below and leaves upward; any other value does the reverse.
        // Both use maxHeight as the travel distance.
        int             from = scrollOrientation == 0 ? maxHeight : -maxHeight;
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(textViewB, "translationY", from, 0);
        inAnim.setDuration(animDuration);
        inAnim.start();
    }

    /**
     * 获取下一组内容
     * 包括将内容填充到相应的TextView
     * 以及启动两个视图的位置变化动画
     */
    public final void scrollNext() {
        // With fewer than two items there is nothing to swap, and nothing animates.
        if (null == dataSource || dataSource.size() < 2) {
            return;
        }

        // textViewA is loaded again with the current item before it slides out. The item that just
        // slid in on B is now shown on A at rest, because A's translation resets to 0.
        String text = dataSource.get(currentIndex);
        if (null != text) {
            textViewA.setText(showHtml ? Html.fromHtml(text) : text);
        }

        // Wraps to the start. With 3 items, indices go 0→1→2→0.
        if (currentIndex == dataSource.size() - 1) {
            currentIndex = 0;
        } else {
            currentIndex += 1;
        }

        text = dataSource.get(currentIndex);
        if (null != text) {
            textViewB.setText(showHtml ? Html.fromHtml(text) : text);
        }
        animateOut();
        animateIn();
    }

    /**
     * 当前内容视图移出
     */
    public final void animateOut() {
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(textViewA, "translationY",
                0, scrollOrientation == 0 ? -maxHeight : maxHeight);
        outAnim.setDuration(animDuration);
        outAnim.start();
    }

    public void startScroll() {
        if (null != handler) {
            running = true;
            // Clears any pending tick first, so calling start twice does not run two loops.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, sleepTime);
        }
    }

    public void stopScroll() {
        if (null != handler) {
            running = false;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the largest height ever measured, so the travel distance never shrinks even when
        // the view is measured smaller.
        maxHeight = Math.max(getMeasuredHeight(), maxHeight);
    }

    public void setScrollOrientation(@IntRange(from = 0, to = 1) int scrollOrientation) {
        this.scrollOrientation = scrollOrientation;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    public static class MessageHandler extends Handler {
        public WeakReference<VerticalScrollTextView> viewRef;

        public MessageHandler(VerticalScrollTextView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                VerticalScrollTextView textView = viewRef.get();
                // A weak reference lets the view be collected while messages are queued. The loop
                // only reschedules while running is set and the view still exists.
                if(null != textView && viewRef.get().running){
                    tick(textView);
                    // The delay is read each time, so a new sleepTime takes effect from the next
                    // tick.
                    sendEmptyMessageDelayed(0, getSleepTime(viewRef.get()));
                }
            }
        }
    }

    public void setShowHtml(boolean showHtml) {
        this.showHtml = showHtml;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public static int getSleepTime(VerticalScrollTextView view) {
        return view.sleepTime;
    }

    public static void tick(VerticalScrollTextView view) {
        view.scrollNext();
    }
}
