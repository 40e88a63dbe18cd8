package com.elvalio.baseui.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 选择模式常量
 */
public class BltChoiceConstants {

    /**
     * 单选
     */
    public static final int CHOICE_MODE_SINGLE = 0;

    /**
     * 多选
     */
    public static final int CHOICE_MODE_MULTIPLE = 1;

    /**
     * Source-only marker so lint flags any int other than these two modes where a choice mode is
     * expected.
     */
    @IntDef(value = {
            CHOICE_MODE_SINGLE,
            CHOICE_MODE_MULTIPLE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CHOICE_MODE {
    }

}
