package widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.core.AppHolder;

/**
 * Reserves dividerSize around items. It paints them with a Drawable or with a solid Paint,
 * depending on the constructor; the size-only constructor draws nothing.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int dividerSize;
    public Drawable divider;
    @ColorInt
    public int color = -1;
    public Paint dividerPaint;

    /**
     * 0, the default, selects drawGridSimple and any other value selects drawGridFull. It is used
     * only with a GridLayoutManager; other managers get their space but no painted divider.
     */
    public int gridMode;

    /**
     * 只设置divider的大小，不绘制
     *
     * @param size divider的高度
     */
    public SpaceItemDecoration(int size) {
        this.dividerSize = size;
    }

    /**
     * 创建一个画笔，给divider着色
     *
     * @param size  divider的高度
     * @param color divider的颜色
     */
    public SpaceItemDecoration(int size, @ColorInt int color) {
        this.dividerSize = size;
        this.color = color;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(size * 2);
    }

    /**
     * 创建一个画笔，给divider着色
     *
     * @param size  divider的高度
     * @param color divider的颜色
     * @param mode  recyclerView模式 【0:item边界不显示分割线,item之间显示分割线】【1:item边界显示分割线】
     */
    public SpaceItemDecoration(int size, @ColorInt int color, int mode) {
        this.dividerSize = size;
        this.color = color;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(size * 2);
        gridMode=mode;
    }

    /**
     * 自定义分隔样式
     *
     * @param size    divider的高度
     * @param divider 自定义资源
     */
    public SpaceItemDecoration(int size, Drawable divider) {
        this.dividerSize = size;
        this.divider = divider;
    }

    /**
     * 给recyclerView预留出divider的空间以及偏移量，类似于夹心奶油饼的感觉，
     * 给本来完整的“饼”中间抽离出空间，用于装填“奶油”（即divider）
     * 如果是线性布局，分成水平和垂直方向的divider
     * 其他布局，只分设计成固定的divider
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() != null) {

            // The GridLayoutManager exclusion is needed because it extends LinearLayoutManager.
            if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
                // Each item gets dividerSize on both sides along the scroll axis, so neighbours
                // are 2 × size apart, e.g. 16px for size 8. Other managers get it on all four
                // sides.
                if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayout.HORIZONTAL) {
                    outRect.set(dividerSize, 0, dividerSize, 0);
                } else {
                    outRect.set(0, dividerSize, 0, dividerSize);
                }
            } else {
                outRect.set(dividerSize, dividerSize, dividerSize, dividerSize);
            }
        }

    }

    /**
     * 在预留出来的divider空间进行绘制
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // ItemDecoration.onDraw paints beneath the item views.
        super.onDraw(c, parent, state);
        if (parent.getLayoutManager() != null) {
            if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
                if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayout.HORIZONTAL) {
                    //水平方向
                    drawVerticalDividers(c, parent);
                } else {
                    //垂直方向
                    drawHorizontalDividers(c, parent);
                }
            } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
                if(gridMode==0) { //网格布局
                    drawGridSimple(c, parent);
                }else{
                    drawGridFull(c, parent);
                }
            }
        }
    }


    /**
     * 水平方向的divider
     */
    public final void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        //计算起始位置，用于设计divider的左右偏移量
        int dividerLeft = parent.getPaddingLeft();
        // Used for vertical lists: a band dividerSize tall under each child, spanning the padded
        // width.
        int dividerRight = parent.getMeasuredWidth() - parent.getPaddingRight();

        //水平方向
        //画出水平divider
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + dividerSize;
            // The two blocks are independent; if both divider and dividerPaint were set, the paint
            // would cover the drawable.
            if (divider != null) {
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
            }
        }

    }

    /**
     * 垂直方向的divider
     */
    public final void drawVerticalDividers(Canvas c, RecyclerView parent) {
        //计算起始位置，用于设计divider的上下偏移量
        int dividerTop = parent.getPaddingTop();
        // Used for horizontal lists: a band dividerSize wide right of each child, spanning the
        // padded height.
        int dividerBottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        //垂直方向
        //画出垂直divider
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dividerLeft = child.getRight() + params.rightMargin;
            int dividerRight = dividerLeft + dividerSize;
            if (divider != null) {
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
            }
        }
    }

    /**
     * item之间显示分割线
     */
    public final void drawGridSimple(Canvas c, RecyclerView parent) {
        GridLayoutManager mManager = ((GridLayoutManager) parent.getLayoutManager());
        int childCount = parent.getChildCount();
        // The first lastChildCount visible children, the rows before the last one, get a bottom
        // divider. With 10 children and span 3, (10−1)/3 = 3 rows give 9. With 3 and span 3, 0 is
        // raised to 1, giving 3. With fewer children than span, all of them get one.
        int remainder = (parent.getChildCount() - 1) / mManager.getSpanCount();
        int t = remainder < 1 ? 1 : remainder;
        int lastChildCount = t * mManager.getSpanCount();
        if (parent.getChildCount() < mManager.getSpanCount()) {
            lastChildCount = parent.getChildCount();
        }
        // The child at lastIndex gets no right divider. lastIndex starts at the last column and
        // moves by the span count after each skip, e.g. 2, 5, 8 for span 3.
        int lastIndex = mManager.getSpanCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (i < lastChildCount) {
                /*画出水平divider,最后一行不显示divider*/
                int dividerTop = child.getBottom() + params.bottomMargin;
                int dividerBottom = dividerTop + dividerSize;
                int dividerLeft = child.getLeft() - params.leftMargin;
                int dividerRight = child.getRight() + params.rightMargin;
                if (divider != null) {
                    divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    divider.draw(c);
                }
                if (dividerPaint != null) {
                    c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
                }
            }
            if (i != lastIndex) {
                /*垂直方向divider，最后一列不显示divider*/
                int dividerTop1 = child.getTop() - params.topMargin;
                int dividerBottom1 = child.getBottom() + params.bottomMargin + dividerSize;
                int dividerLeft1 = child.getRight() + params.rightMargin;
                int dividerRight1 = dividerLeft1 + dividerSize;
                if (divider != null) {
                    divider.setBounds(dividerLeft1, dividerTop1, dividerRight1, dividerBottom1);
                    divider.draw(c);
                }
                if (dividerPaint != null) {
                    c.drawRect(dividerLeft1, dividerTop1, dividerRight1, dividerBottom1, dividerPaint);
                }
            } else {
                lastIndex = lastIndex + mManager.getSpanCount();
            }


        }
    }

    /**
     * item边界都显示分割线
     */
    public final void drawGridFull(Canvas c, RecyclerView parent) {
        GridLayoutManager mManager = ((GridLayoutManager) parent.getLayoutManager());
        int childCount = parent.getChildCount();
        // Rows and columns are taken by index: i < t is the first t visible children, and i % t ==
        // 0 is every t-th one.
        int t = mManager.getSpanCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            /*画出水平divider*/
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + dividerSize;
            int dividerLeft = child.getLeft() - params.leftMargin;
            int dividerRight = child.getRight() + params.rightMargin;
            if (divider != null) {
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
            }
            /*垂直方向divider*/
            int dividerTop1 = child.getTop() - params.topMargin;
            int dividerBottom1 = child.getBottom() + params.bottomMargin + dividerSize;
            int dividerLeft1 = child.getRight() + params.rightMargin;
            int dividerRight1 = dividerLeft1 + dividerSize;
            if (divider != null) {
                divider.setBounds(dividerLeft1, dividerTop1, dividerRight1, dividerBottom1);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(dividerLeft1, dividerTop1, dividerRight1, dividerBottom1, dividerPaint);
            }
            /*第一排，显示顶部divider*/
            if (i < t) {
                // The top divider lies in the space above the child's top margin.
                int dividerTop2 = child.getTop() - params.topMargin - dividerSize;
                int dividerBottom2 = dividerTop2 + dividerSize;
                int dividerLeft2 = child.getLeft() - params.leftMargin;
                int dividerRight2 = child.getRight() + params.rightMargin;
                if (divider != null) {
                    divider.setBounds(dividerLeft2, dividerTop2, dividerRight2, dividerBottom2);
                    divider.draw(c);
                }
                if (dividerPaint != null) {
                    c.drawRect(dividerLeft2, dividerTop2, dividerRight2, dividerBottom2, dividerPaint);
                }
            }
            /*第一列，显示左边divider*/
            if (i % t  == 0) {
                int dividerTop3 = child.getTop() - params.topMargin;
                int dividerBottom3 = child.getBottom() + params.bottomMargin + dividerSize;
                int dividerLeft3 = child.getLeft() - params.leftMargin - dividerSize;
                int dividerRight3 = dividerLeft3 + dividerSize;
                if (divider != null) {
                    divider.setBounds(dividerLeft3, dividerTop3, dividerRight3, dividerBottom3);
                    divider.draw(c);
                }
                if (dividerPaint != null) {
                    c.drawRect(dividerLeft3, dividerTop3, dividerRight3, dividerBottom3, dividerPaint);
                }
            }

        }
    }

    public int getColor() {
        return color;
    }

    /**
     * 设置颜色
     *
     * @param mColor 颜色资源
     */
    public void setColor2(@ColorRes int mColor) {
        color = ContextCompat.getColor(AppHolder.INSTANCE.getAppContext(), mColor);
        if (dividerPaint != null) {
            dividerPaint.setColor(color);
        }
    }
}
