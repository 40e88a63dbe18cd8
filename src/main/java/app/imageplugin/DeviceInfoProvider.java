/*
 * Contract for reporting device and app details, each read from a non-null Context and returned as
 * a String: device id, app and OS versions, channel, network type, user agent, language and screen
 * size.
 */
package app.imageplugin;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 设备信息提供者。
 */

public interface DeviceInfoProvider
{
    String getDeviceId(@NonNull Context context);

    String getAppVersion(@NonNull Context context);

    String getOsVersion(@NonNull Context context);

    String getChannelId(@NonNull Context context);


    String getNetworkType(@NonNull Context context);


    String getUserAgent(@NonNull Context context);


    String getLanguage(@NonNull Context context);


    String getScreenSize(@NonNull Context context);
}
