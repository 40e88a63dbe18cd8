// Stand-in for Parceler's @Converter annotation (com.lzh.compiler.parceler, not served): names the
// class that converts an @Arg field's extra.
package com.lzh.compiler.parceler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Converter {
    Class<?> value();
}
