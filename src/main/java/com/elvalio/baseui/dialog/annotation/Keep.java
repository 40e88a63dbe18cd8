package com.elvalio.baseui.dialog.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解要保存的字段，在进程被杀后，如果保存了，会重新恢复字段到dialog上。
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Keep {
    // Bundle key; when empty the field name is used.
    String value() default "";
}
