package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.gardevik.base.entity.StartUpResp;

import java.util.concurrent.Future;

public class AdvertisementPrefs {

    public static final String PREFS_NAME = "advertisement";
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_END_TIME = "end_time";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_WEB_URL = "web_url";
    public static final String KEY_NEED_LOGIN = "need_login";
    public static final String KEY_AD_TIME = "ad_time";
    public static final String KEY_JUMP_TYPE = "jump_type";
    public static final String KEY_URL_SCHEME = "url_scheme";

    public static void saveAdvertisement(@NonNull Context context, @NonNull StartUpResp.ListBean bean) {
        final Context appContext = context.getApplicationContext();
        SharedPreferences.Editor editor = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_NEED_LOGIN, bean.getNeedLogin());
        editor.putString(KEY_TITLE, bean.getTitle());
        editor.putString("desc", bean.getDesc());
        editor.putString("mark", bean.getMark());
        editor.putString(KEY_IMAGE_URL, bean.getImageUrl());
        editor.putString(KEY_WEB_URL, bean.getWebUrl());
        editor.putString("share_pic_url", bean.getSharePicUrl());
        // Server times are in seconds and stored as milliseconds, e.g. 1700000000 becomes
        // 1700000000000, to compare with currentTimeMillis.
        editor.putLong(KEY_START_TIME, bean.getStartTime() * 1000L);
        editor.putLong(KEY_END_TIME, bean.getEndTime() * 1000L);
        editor.putString(KEY_AD_TIME, bean.getAdShowTime());
        editor.putString(KEY_JUMP_TYPE, bean.getJumpType());
        editor.putString(KEY_URL_SCHEME, bean.getUrlScheme());
        // apply returns at once, so a read right after this may race the disk write but sees the
        // in-memory values.
        editor.apply();

        //提前缓存图片
        Thread thread = new Thread() {
            @Override
            public void run() {
                Future ft = Glide
                        .with(appContext)
                        .downloadOnly()
                        .load(bean.getImageUrl())
                        .submit();
                try {
                    ft.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    public static void clearAdvertisement(@NonNull Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static String getAdTime(@NonNull Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_AD_TIME, "");
    }

    public static Long getEndTime(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_END_TIME, 0L);
    }

    public static String getImageUrl(@NonNull Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_IMAGE_URL, "");
    }

    public static String getJumpType(@NonNull Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_JUMP_TYPE, "");
    }

    /**
     * Only the stored string "1" means login is required; a missing key reads as "" and gives
     * false.
     */
    public static boolean isNeedLogin(Context context) {
        return TextUtils.equals("1", context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_NEED_LOGIN, ""));
    }

    public static Long getStartTime(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_START_TIME, 0L);
    }

    public static String getUrlScheme(@NonNull Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_URL_SCHEME, "");
    }

    public static String getTitle(@NonNull Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TITLE, "");
    }

    public static String getWebUrl(@NonNull Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_WEB_URL, "");
    }


    /**
     * 判断广告是否在有效期内
     *
     * @param context
     * @return {@code} true 在有效期内  {@code} false 无效，不可显示
     */
    public static boolean isInDisplayPeriod(@NonNull Context context) {
        SharedPreferences pre = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long startTime = pre.getLong(KEY_START_TIME, 0L);
        long endTime = pre.getLong(KEY_END_TIME, 0L);
        long currentTime = System.currentTimeMillis();

        // Both bounds are exclusive, and with nothing saved both are 0, so the result is false.
        return currentTime > startTime && currentTime < endTime;
    }
}
