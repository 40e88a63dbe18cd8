package com.gardevik.base.im;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: the annotation only constrains int values at compile time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CustomerServiceModeType {
    /**
     * -1 marks that no service mode is set; the other four values are distinct modes.
     */
    int NO_MODE = -1;
    int ROBOT_ONLY = 1;
    int HUMAN_ONLY = 2;
    int ROBOT_FIRST = 3;
    int HUMAN_FIRST = 4;
}
