package com.gardevik.base.utils.statistic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *     desc   :   仅标记用途，表示 Fragment 或者 Activity 页面的停留时长不纳入统计
 * </pre>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface StatisticsIgnoreTrackPageStayTime {
}
