package city.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.MainApplication;
import app.util.DateUtils;
import app.util2.CityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import java.util.LinkedHashSet;

/**
 * 缓存数据帮助类
 */
public class CacheStore {
    /** SharedPreferences文件名 */
    public static final String USER_PREFS = "user", IMAGE_PREFS = "image", CACHE_PREFS = "cache_data";

    /**
     * 保存请求过定位权限
     */
    public static void saveRequestedLocation() {
        putCacheData("has_request_location", true);
    }

    /**
     * 是否请求过定位权限
     * @return true表示请求过权限，否则无记录
     */
    public static boolean hasRequestedLocation() {
        // The flag is read back with a Boolean cast. It must only ever be written as a boolean.
        return (boolean) getCacheData("has_request_location", false);
    }

    /**
     * 获取当日使用时间，跨日后该值会再次从0开始
     * @return 当日使用时间
     */
    public static int getTodayUseTime() {
        // The stored value is the 8-digit date "yyyyMMdd" followed directly by the count. A value
        // from another day reads as 0.
        String useTime = (String) getCacheData("app_use_time_ms", "");
        if (TextUtils.isEmpty(useTime))
            return 0;
        Date date = new Date();
        // Locale.CHINA keeps the digits fixed. The date itself follows the device time zone.
        String curDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
        if (!useTime.startsWith(curDate))
            //没有本日数据
            return 0;
        // The number after the date is parsed as an int. A suffix that is not numeric throws.
        return Integer.parseInt(useTime.substring(curDate.length()));
    }

    /**
     * 更新程序当日使用时间
     * @param selfMs 使用时间
     */
    public static void saveAppUseTime(int selfMs) {
        Date date = new Date();
        putCacheData("app_use_time_ms", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date) + selfMs);
    }

    /**
     * 当日程序是否已使用5分钟，次日会重置
     * @return true表示已用过5分钟以上
     */
    public static boolean hasUsedFiveMinutesToday() {
        String saved = (String) getCacheData("has_use_5_mins", "");
        if (TextUtils.isEmpty(saved))
            return false;
        Date date = new Date();
        String curDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
        if (!saved.startsWith(curDate))
            //没有本日数据
            return false;
        // The suffix is "true" or "false", produced by concatenating the boolean in
        // saveHasUsed5Mins.
        return "true".equalsIgnoreCase(saved.substring(curDate.length()));
    }

    /**
     * 保存今天是否已经使用5分钟以上
     * @param used true表示已使用5分钟以上
     */
    public static void saveHasUsed5Mins(boolean used) {
        Date date = new Date();
        putCacheData("has_use_5_mins", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date) + used);
    }

    /**
     * 获取视频详情对话框本日在当前城市展示的次数
     * @return 本日的次数
     */
    public static int getVideoDetailDialogCount() {
        String date = DateUtils.getToday();
        // The key is per city, and the value has the form "date_count". A value from an earlier
        // day reads as 0.
        String dialogCache = (String) CacheStore.getCacheData("videoDetailDialogCount" + CityUtils.getCurrentCityId(), "");
        if (dialogCache != null && dialogCache.startsWith(date + "_")) {
            return Integer.parseInt(dialogCache.substring(date.length() + 1));
        }
        //没有本日数据
        return 0;
    }

    /**
     * 自增视频详情对话框本日在当前城市展示的次数
     */
    public static void incrementVideoDetailDialogCount() {
        // This is a read followed by a write with no locking, so concurrent calls can lose an
        // increment.
        int cnt = getVideoDetailDialogCount() + 1;
        String date = DateUtils.getToday();
        putCacheData("videoDetailDialogCount" + CityUtils.getCurrentCityId(), date + "_" + cnt);
    }

    /**
     * 尝试标记视频详情对话框本日对给定标识已显示
     * @param busRouteNum 标识
     * @return true表示本次新标记并保存到了缓存中；反之则本日已标记过
     */
    @SuppressLint("MutatingSharedPrefs")
    public static boolean tryMarkVideoDetailDialog(String busRouteNum) {
        SharedPreferences sp = MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE);
        String dataKey = "markTodayVideoDetailDialog" + CityUtils.getCurrentCityId();
        String date = DateUtils.getToday();
        // The set returned by getStringSet must not be modified, so it is copied before any
        // change.
        Set<String> dialogCache = sp.getStringSet(dataKey, null);
        //格式为 日期_标识
        Set<String> inCity;
        if (dialogCache == null) {
            inCity = new LinkedHashSet<>();
        } else {
            inCity = new LinkedHashSet<>(dialogCache);
        }
        // Only the first entry's date is checked. All entries are written with the same day, so
        // one stale entry means the whole set is stale.
        if (!inCity.isEmpty() && !inCity.iterator().next().startsWith(date + "_")) {
            //不是本日的数据，清除旧记录
            inCity = new LinkedHashSet<>();
        }
        if (inCity.contains(date + "_" + busRouteNum)) {
            //本日已标记过
            return false;
        }
        inCity.add(date + "_" + busRouteNum);
        // A new set instance is stored, so SharedPreferences sees it as a change.
        sp.edit().putStringSet(dataKey, inCity).apply();
        return true;
    }

    //region user sp data
    /** 保存用户数据到缓存 */
    public static void putUserData(String key, Object value) {
        putValue(MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE), key, value);
    }

    /**
     * 存常规缓存数据
     * @param key key
     * @param value value
     */
    public static void putCacheData(@NonNull String key, Object value) {
        putValue(MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE), key, value);
    }

    /**
     * 批量存缓存key-value
     * @param map 待存的map
     */
    public static void putAllCacheData(@NonNull HashMap<String, Object> map) {
        putAllValues(MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE), map);
    }

    /** 保存图片缓存数据到缓存 */
    public static void putImageData(String key, Object value) {
        putValue(MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(IMAGE_PREFS, Context.MODE_PRIVATE), key, value);
    }

    /**
     * 获取用户数据
     * @param key key
     * @param defaultValue 默认值
     * @param <T> 泛型
     * @return 若缓存中有该key则返回该key对应的数据，否则返回给定的默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T getUserData(@NonNull String key, Object defaultValue) {
        SharedPreferences sp = MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        Map<String, ?> all = sp.getAll();
        // A stored null counts as missing. The cast is unchecked, so a type mismatch surfaces at
        // the caller.
        if (all.get(key) != null) {
            return (T) all.get(key);
        }
        return (T) defaultValue;
    }

    /**
     * 获取保存的有效域名
     * @return {@link Set}
     */
    @Nullable
    public static Set<String> getValidHosts() {
        SharedPreferences sp = MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE);
        return sp.getStringSet("valid_host", null);
    }

    /**
     * 将有效域名保存到缓存中
     * @param hosts {@link Set}
     */
    public static void saveValidHosts(@Nullable Set<String> hosts) {
        SharedPreferences sp = MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE);
        // Passing null to putStringSet removes the key.
        sp.edit().putStringSet("valid_host", hosts).apply();
    }

    /**
     * Reads a value from the cache_data file. The key falls back to defaultValue when it is absent
     * or null. The cast is unchecked.
     */
    public static <T> T getCacheData(String key, Object defaultValue) {
        SharedPreferences sp = MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE);
        Map<String, ?> all = sp.getAll();
        if (all.get(key) != null) {
            return (T) all.get(key);
        }
        return (T) defaultValue;
    }

    /**
     * 获取图片缓存数据
     * @param key key
     * @param defaultValue 默认值
     * @param <T> 泛型
     * @return 若缓存中有该key则返回该key对应的图片数据，否则返回给定的默认值
     */
    public static <T> T getImageData(String key, Object defaultValue) {
        SharedPreferences sp = MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(IMAGE_PREFS, Context.MODE_PRIVATE);
        Map<String, ?> all = sp.getAll();
        if (all.get(key) != null) {
            return (T) all.get(key);
        }
        return (T) defaultValue;
    }

    /**
     * 批量删除用户缓存数据
     * @param keys key
     */
    public static void removeUserKeys(String[] keys) {
        SharedPreferences sp = MainApplication.Companion.get()
                .getApplicationContext()
                .getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // All removals are committed in a single apply.
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** 保存缓存数据到缓存 */
    public static void putValue(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Only String, Integer, Boolean, Long and Float are stored. Other types are skipped
        // without any error.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        editor.apply();
    }

    /** 批量保存map中的数据到缓存 */
    public static void putAllValues(SharedPreferences sp, HashMap<String, Object> map) {
        SharedPreferences.Editor editor = sp.edit();
        // Entries with an unsupported or null value are skipped. The rest are written in one
        // apply.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof String) {
                editor.putString(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue() instanceof Long) {
                editor.putLong(entry.getKey(), (Long) entry.getValue());
            } else if (entry.getValue() instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) entry.getValue());
            }
        }
        editor.apply();
    }
    //endregion
}
