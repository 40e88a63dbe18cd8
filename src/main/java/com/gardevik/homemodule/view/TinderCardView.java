package com.gardevik.homemodule.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.noober.background.view.BLLinearLayout;
import com.gardevik.homemodule.R;

import app.util2.StringUtil;

/**
 * Swipeable poster card; only the top card of its TinderStackLayout responds to drags.
 */
public class TinderCardView extends FrameLayout implements View.OnTouchListener {

    public static final float SWIPE_RADIUS_DP = 40.0f;
    public static final int ANIMATION_DURATION = 300;
    public static final int SWIPE_CARD_INDEX = 16;
    public TinderStackLayout.StackListener tinderListener;

    public int screenWidth;


    //可以滑动的阈值
    public float leftThreshold;
    public float rightThreshold;

    public float downX;
    public float downY;
    //滑动时的实时x坐标
    public float moveX, moveY;
    //滑动偏移量
    public float deltaX, deltaY;
    public int cardMargin = 0;
    public float restY;
    public float restScale;
    public FrameLayout bgLayout;
    public BLLinearLayout contentLayout;
    public CardItem posterInfo;

    public LinearLayout scrollView;
    public LoadMoreListener loadMoreListener;
    public HousePosterView posterView;
    public TinderCardView(Context context) {
        this(context, null);
    }

    public TinderCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TinderCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void bindData(String mobile, String qrcodeUrl, CardItem poster){
        posterInfo = poster;
        if(poster == null){
            return;
        }
        bgLayout.setBackgroundResource(poster.getCount());
        posterView.bindPoster(mobile,qrcodeUrl,poster);
    }

    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        // In the layout editor nothing is inflated, so the layout fields stay null there.
        View.inflate(context, R.layout.tinder_cardview, this);

        posterView = new HousePosterView(context);

        //总屏幕宽度
        screenWidth = getScreenWidth(context);
        //向左滑动的阈值
        leftThreshold = screenWidth * (1f / 6f);
        //向右滑动的阈值
        rightThreshold = screenWidth * (5f / 6f);

        scrollView = findViewById(R.id.scroll_view);
        bgLayout = findViewById(R.id.fl_bg);
        contentLayout = findViewById(R.id.cl_content);

        cardMargin = dpToPx(context, 16);

        contentLayout.addView(posterView);

        FrameLayout.LayoutParams layoutParams = (LayoutParams) contentLayout.getLayoutParams();
        // The content width is the screen width minus 50dp, whatever the parent width.
        layoutParams.width = screenWidth - StringUtil.dp2px(context, 50);

        contentLayout.setLayoutParams(layoutParams);

        setOnTouchListener(this);
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void animateSwipeOut(final View view, int end) {
        view.animate()
                //x坐标移动到end位置
                .x(end)
                .y(0)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewGroup viewGroup = (ViewGroup) view.getParent();
                        if (viewGroup == null) {
                            return;
                        }
                        viewGroup.removeView(view);

                        // One child left after removal triggers loading more cards, giving the
                        // listener time before the stack runs out.
                        if(viewGroup.getChildCount() == 1 && loadMoreListener != null){
                            loadMoreListener.onLoad();
                        }
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

    }

    public final boolean isSwipedRight(View view) {
        // The horizontal center of the card is measured against the threshold, not its edge.
        return view.getX() + view.getWidth() / 2 > rightThreshold;
    }

    public final boolean isSwipedLeft(View view) {
        return view.getX() + view.getWidth() / 2 < leftThreshold;
    }

    public final void resetPosition(View view) {
        // Returns the card to the rest position and scale given by setRestValues; only X scale is
        // animated here.
        view.animate()
                //回到静止时的位置和缩放
                .x(0)
                .y(restY)
                .scaleX(restScale)
                .rotation(0)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(ANIMATION_DURATION);
    }

    public void setRestValues(float restY, float restScale) {
        this.restY = restY;
        this.restScale = restScale;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        // Touches on a card outside a TinderStackLayout, or on any card but the last child, fall
        // back to normal handling, so only the topmost card moves.
        if (!(parent instanceof TinderStackLayout)) {
            return super.onTouchEvent(event);
        }
        TinderStackLayout parentStack = (TinderStackLayout) parent;
        TinderCardView lastChild = (TinderCardView) parentStack.getChildAt(parentStack.getChildCount() - 1);
        if (!lastChild.equals(view)) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下的x坐标
                downX = event.getX();
                downY = event.getY();
                //清理之前的动画
                view.clearAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                //手指移动的时候
                moveX = event.getX();
                moveY = event.getY();
                // event coordinates are relative to the view, which moves with each step, so the
                // offset from the down point is applied again on every move.
                deltaX = moveX - downX;
                deltaY = moveY - downY;
                view.getX();
                view.setX(view.getX() + deltaX);
                view.setY(view.getY() + deltaY);
                break;
            case MotionEvent.ACTION_UP:
                if (isSwipedLeft(view)) {
                    // Cards that land between the thresholds spring back instead of leaving.
                    animateSwipeOut(view, -(screenWidth * 2));

                } else if (isSwipedRight(view)) {
                    animateSwipeOut(view, screenWidth * 2);
                } else {
                    resetPosition(view);
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    public void setTinderListener(TinderStackLayout.StackListener tinderListener) {
        this.tinderListener = tinderListener;
    }

    public CardItem getPosterInfo() {
        return posterInfo;
    }

    public LinearLayout getScrollView() {
        return scrollView;
    }

    public interface LoadMoreListener{
        void onLoad();
    }
}
