package com.elvalio.baseui.popup.base;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Des: 表示横向对齐方式
 */
@IntDef({XGravity.CENTER, XGravity.LEFT, XGravity.RIGHT, XGravity.ALIGN_LEFT, XGravity.ALIGN_RIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {
    /**
     * 相对于目标View居中对齐
     */
    int CENTER = 0;
    /**
     * 放在目标view左边
     */
    int LEFT = 1;
    /**
     * 放在目标view右边
     */
    int RIGHT = 2;
    /**
     * 放在目标view左边
     */
    int ALIGN_LEFT = 3;
    /**
     * 放在目标view右边
     */
    int ALIGN_RIGHT = 4;
}
