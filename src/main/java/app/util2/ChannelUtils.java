package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util2.channel.ChannelInfo;
import app.util2.channel.ChannelReader;

import java.io.File;

/**
 * 渠道工具.
 */
public class ChannelUtils {

    public static String getApkPath(@NonNull Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return "";
            }
            return applicationInfo.sourceDir;
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * volatile makes the value written inside the lock visible to the unlocked fast check in
     * getChannel.
     */
    public static volatile String channel;

    public static String getChannel(Context context) {
        if (channel != null) {
            return channel;
        }
        // A null context or an APK path that cannot be read returns "guanwang" without caching it,
        // so a later call tries again.
        if (context == null) {
            return "guanwang";
        }
        synchronized (ChannelUtils.class) {
            if (channel != null) {
                return channel;
            }
            String apkPath = getApkPath(context);
            if (TextUtils.isEmpty(apkPath)) {
                return "guanwang";
            }
            // Once read, the channel, or the "guanwang" fallback, is cached for the life of the
            // process.
            ChannelInfo channelInfo = ChannelReader.read(new File(apkPath));
            if (channelInfo != null) {
                channel = channelInfo.getChannel();
            } else {
                channel = "guanwang";
            }
            return channel;
        }
    }


}
