package com.gardevik.homemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Linear Stack of card with auto animation feature.
 * You should use {@link #setData(String, String, List)} to set data source for every adapter view.
 * Auto cycle stack of views when card swiped
 * set restoration values for each card added
 */
public class TinderStackLayout extends FrameLayout implements TinderCardView.LoadMoreListener {

    /**
     * Listener passed on to every card
     */
    public interface StackListener {
        void onStackEmpty();
    }

    /**
     * Each card one level deeper is 1/50 narrower. For example, factor 2 gives scaleX 1 - 2/50 =
     * 0.96.
     */
    public static final float SCALE_STEP_DIVISOR = 50f;
    public static final int CARD_SPACING_DP = 8;
    public static final int ANIMATION_DURATION = 300;

    /**
     * setData adds at most this many cards per call, and onLoad adds at most one fewer.
     */
    public static final int PRELOAD_COUNT = 4;

    public List<CardItem> items;

    public int cardOffset;
    public ViewGroup.LayoutParams cardLayoutParams = null;

    /**
     * Index into items of the next card to create. setData does not reset it, so a later call
     * continues where the previous one stopped.
     */
    public int nextIndex = 0;

    public TinderCardView lastCard;

    public StackListener stackListener;

    public String groupId;
    public String sourceId;

    public TinderStackLayout(Context context) {
        this(context, null);
    }

    public TinderStackLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public TinderStackLayout(Context context, AttributeSet attr, int defAttr) {
        super(context, attr, defAttr);
        initDefaults();
    }

    public final void addCard(TinderCardView view) {

        //Get factor value to set card offset and scale values
        int factor = getChildCount();
        // factor is the number of cards already present, so each new card sits one level deeper
        // than the one before.
        float scale = 1.0f - factor / SCALE_STEP_DIVISOR;
        //Reverse order to keep first card on top (as it will be first to be swiped)
        addView(view, 0, cardLayoutParams);
        //set restoration values
        view.setRestValues(100 - cardOffset * factor, scale);
        // Rest y drops by one spacing per level. With a 24 px offset, factor 2 rests at 100 - 48 =
        // 52. Only scaleX changes, so deeper cards get narrower but keep their height.
        view.animate().x(0).y(100 - cardOffset * factor).scaleX(scale).setInterpolator(new AnticipateOvershootInterpolator()).setDuration(ANIMATION_DURATION);
    }

    public int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * Set defaults
     */
    public void initDefaults() {
        cardLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // At density 3.0 this is 8 * 3 + 0.5 = 24.5, cast down to 24 px.
        cardOffset = dpToPx(getContext(), CARD_SPACING_DP);
    }

    /**
     * Add the first cards
     *
     * @param items The data list
     */
    public void setData(String groupId, String sourceId, List<CardItem> items) {
        this.items = items;
        if (null == items) return;
        this.groupId = groupId;
        this.sourceId = sourceId;
        // The window is counted from the current nextIndex, not from zero.
        final int offset = nextIndex;
        //根据现有的数据量pageSize，设置首次显示的卡片数量
        //默认4张卡片，如果不够就显示有的数量的卡片
        for (; nextIndex < (offset + PRELOAD_COUNT) && nextIndex < this.items.size(); nextIndex++) {
            lastCard = new TinderCardView(this.getContext());
            lastCard.bindData(groupId, sourceId, this.items.get(nextIndex));
            lastCard.setOnLoadMoreListener(this);
            lastCard.setTinderListener(stackListener);
            addCard(lastCard);
        }
    }

    /**
     * Cards are inserted at index 0, so the last child is the earliest added and is drawn on top.
     * With no children getChildAt returns null, and the last created card is returned instead.
     */
    public TinderCardView getCurrentView() {
        TinderCardView currentCard = (TinderCardView) getChildAt(getChildCount() - 1);
        return (null == currentCard) ? lastCard : currentCard;
    }

    @Override
    public void onLoad() {
        // Adds up to PRELOAD_COUNT - 1 cards. At the end of items, nextIndex wraps to 0 and the
        // window start moves so the remaining count is kept.
        for (int offset = nextIndex; nextIndex < (offset + PRELOAD_COUNT - 1); nextIndex++) {
            if (nextIndex == items.size()) {
                // end of the list reached, start over from the beginning
                offset = offset - nextIndex;
                nextIndex = -1;
            } else {
                lastCard = new TinderCardView(this.getContext());
                lastCard.bindData(groupId, sourceId, this.items.get(nextIndex));
                lastCard.setOnLoadMoreListener(this);
                lastCard.setTinderListener(stackListener);
                addCard(lastCard);
            }
        }

        // Re-lays the whole stack from the top. The top child gets factor 0 (y 0, scale 1.0), the
        // next gets factor 1, and so on, and rotation is cleared on all of them.
        final int childCount = getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            TinderCardView v = (TinderCardView) getChildAt(i);
            if (v != null) {
                int factor = childCount - 1 - i;
                v.animate()
                        .x(0)
                        .y(cardOffset * factor)
                        .scaleX(1.0f - factor / SCALE_STEP_DIVISOR)
                        .rotation(0)
                        .setInterpolator(new AnticipateOvershootInterpolator())
                        .setDuration(ANIMATION_DURATION);
            }
        }
    }

    /**
     * Transform dp in pixel
     *
     * @param context Context
     * @param dp      The value in dp to be converted in pixel
     * @return The value in px
     */
    public int dpToPx(Context context, float dp) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (dp * density + 0.5f);
    }

    /**
     * @param stackListener The listener
     */
    public void setListener(StackListener stackListener) {
        this.stackListener = stackListener;
    }
}
