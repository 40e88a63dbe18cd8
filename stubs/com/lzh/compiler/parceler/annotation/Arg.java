// Stand-in for Parceler's @Arg annotation (com.lzh.compiler.parceler, not served): marks a field
// that is filled from the Intent or Bundle extra named by value() (the field's name when empty).
package com.lzh.compiler.parceler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Arg {
    String value() default "";
}
