package com.gardevik.base.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values are checked only at compile time; the annotation is not kept at runtime, so a plain int
 * passes through unchecked.
 */
@IntDef({
        NetExceptionType.SSL_EXCEPTION,
        NetExceptionType.DNS_EXCEPTION,
        NetExceptionType.SECURITY_EXCEPTION,
        NetExceptionType.MALFORMED_JSON_EXCEPTION,
        NetExceptionType.HTTP_EXCEPTION,
        NetExceptionType.OTHER_EXCEPTION
})
@Retention(RetentionPolicy.SOURCE)
public @interface NetExceptionType {
    int SSL_EXCEPTION = 0;
    int DNS_EXCEPTION = 1;
    int SECURITY_EXCEPTION = 2;
    int MALFORMED_JSON_EXCEPTION = 3;
    int HTTP_EXCEPTION = 4;
    int OTHER_EXCEPTION = 5;
}
