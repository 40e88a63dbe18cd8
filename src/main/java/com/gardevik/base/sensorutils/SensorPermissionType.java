package com.gardevik.base.sensorutils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description 神策打点使用的类 权限打点
 *
 */

@Retention(RetentionPolicy.SOURCE)
public @interface SensorPermissionType {
    String PUSH_PERMISSION = "1";
    String GPS_PERMISSION = "2";
    String CONTACT_PERMISSION = "3";
}
