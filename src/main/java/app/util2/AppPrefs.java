package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util2.core.AppHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers over one private preferences file named by PREFS_FILE; reads fall back to "" or
 * false when a key is absent, so callers cannot tell a stored empty value from a missing one.
 */
public final class AppPrefs {

    /**
     * These names are public and not final, so reassigning PREFS_FILE at runtime redirects every
     * later read and write to another file.
     */
    public static String PREFS_FILE = "cache";
    public static String ENVIRONMENT_KEY = "environment";
    public static String HOTFIX_KEY = "hotfix";
    public static String UDID_KEY = "udid";
    public static String CALL_EVENT_KEY = "call_event";
    public static String ADVERTISEMENT_KEY = "advertisement";
    public static String BLT_BASE_URL_KEY = "blt_baseUrl";


    /**
     * Wipes every key in the file, including baseUrl and the update fields, not only one group.
     */
    public static void clear2() {
        AppHolder.INSTANCE.getAppContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }


    /**
     * The context parameter is ignored; storage always goes through the application context.
     */
    public static void setBaseUrl(Context context, String baseUrl) {
        // Written with commit so the new base URL is on disk before this returns, unlike most
        // setters here, which use apply.
        putStringCommit("baseUrl", baseUrl);
    }

    public static String getBaseUrl(Context context) {
        return getString2("baseUrl");
    }

    public static boolean getBoolean2(String key) {
        return AppHolder.INSTANCE.getAppContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static String getString2(String key) {
        return AppHolder.INSTANCE.getAppContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setAreaIds(String areaIds) {
        putString("areaIds", areaIds);
    }

    public static String getAreaIds() {
        return getString2("areaIds");
    }

    public static String getUpdateForce() {
        return getString2("update_force");
    }

    public static String getUpdateTips() {
        return getString2("update_tips");
    }

    public static String getUpdateUrl() {
        return getString2("update_url");
    }

    public static String getVersionNumber() {
        return getString2("version_number");
    }

    public static boolean isDailiaoTestCity() {
        return getBoolean2("isDailiaoTestCity");
    }

    public static boolean isShowDailiaoDialog() {
        return getBoolean2("isShowDailiaoDialog");
    }

    public static boolean isDailiaoDialogShownToday() {
        // Compares the stored day string with today's, both as yyyyMMdd (e.g. "20240105"), so the
        // check turns false at local midnight; an empty stored value never matches.
        return TextUtils.equals(getString2("showDailiaoDialogDate"), new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
    }

    public static void setDailiaoTestCity(boolean isDailiaoTestCity) {
        putBoolean("isDailiaoTestCity", isDailiaoTestCity);
    }

    /**
     * Only the stored string "2" counts as forced; setUpdateForce stores the int as text, so
     * passing 2 makes this true and any other value false.
     */
    public static boolean isUpdateForced() {
        return "2".equals(getString2("update_force"));
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = AppHolder.INSTANCE.getAppContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = AppHolder.INSTANCE.getAppContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * commit blocks the calling thread until the write finishes and returns its result, which is
     * dropped here.
     */
    @SuppressLint("ApplySharedPref")
    public static void putBooleanCommit(String key, boolean value) {
        SharedPreferences.Editor editor = AppHolder.INSTANCE.getAppContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = AppHolder.INSTANCE.getAppContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    @SuppressLint("ApplySharedPref")
    public static void putStringCommit(String key, String value) {
        SharedPreferences.Editor editor = AppHolder.INSTANCE.getAppContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveDailiaoDialogDate() {
        putString("showDailiaoDialogDate", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
    }

    public static void setShowDailiaoDialog(boolean isShowDailiaoDialog) {
        putBoolean("isShowDailiaoDialog", isShowDailiaoDialog);
    }

    public static void setUpdateForce(int update_force) {
        putString("update_force", String.valueOf(update_force));
    }

    public static void setUpdateTips(String update_tips) {
        putString("update_tips", update_tips);
    }

    public static void setUpdateUrl(String update_url) {
        putString("update_url", update_url);
    }

    public static void setVersionNumber(String version_number) {
        putString("version_number", version_number);
    }

}
