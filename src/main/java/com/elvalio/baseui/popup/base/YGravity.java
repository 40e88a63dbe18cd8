package com.elvalio.baseui.popup.base;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * IntDef values for vertical placement relative to a target view. CENTER, ABOVE and BELOW use 0 to
 * 2, and the ALIGN_ variants overlap the target.
 */
@IntDef({YGravity.CENTER, YGravity.ABOVE, YGravity.BELOW, YGravity.ALIGN_TOP, YGravity.ALIGN_BOTTOM})
@Retention(RetentionPolicy.SOURCE)
/**
 * Des: 表示竖直对齐方式
 */
public @interface YGravity {
    /**
     * 相对于目标View居中对齐
     */
    int CENTER = 0;
    /**
     * 放在目标view上面
     */
    int ABOVE = 1;
    /**
     * 放在目标view下面
     */
    int BELOW = 2;
    /**
     * 放在目标view顶部对齐，即覆盖在目标view之上
     */
    int ALIGN_TOP = 3;
    /**
     * 放在目标view底部对齐，即覆盖在目标view之上
     */
    int ALIGN_BOTTOM = 4;
}
