package app.util2;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reports only changes between fully expanded, fully collapsed and in-between, not every offset.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    //记录当前滑动状态
    public State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means fully expanded; an offset whose size reaches the total scroll range means
        // fully collapsed.
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public enum State {
        EXPANDED,   //展开
        COLLAPSED,    //折叠
        IDLE        //中间状态
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
