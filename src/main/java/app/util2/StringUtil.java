/*
 * Static helpers that many screens call. Most checks are reached through several aliases that all
 * forward to one base method, such as isNotEmpty(CharSequence), dial, showSavedTip or saveBitmap.
 * Login checks read the saved user id through UserPrefs, and checkLogin sends the user to the
 * login page when the id is missing. The only mutable state is lastClickTime, which every caller
 * of isClickAllowed shares, so a click on one button blocks clicks on all others for 500ms.
 * Methods without a Context parameter take the Application from AppHolder.
 */
package app.util2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.action.RouteNavigator;
import app.navigation.AppRoutes;
import app.util2.core.AppHolder;

/**
 * 常用判断与小工具：空值、登录状态、尺寸换算、剪贴板、拨号、键盘、定位开关与截图。
 */
public final class StringUtil {

    /**
     * Minimum gap, in elapsed milliseconds, between two clicks that isClickAllowed lets through.
     */
    private static final long CLICK_INTERVAL_MS = 500L;
    /**
     * Compiled once and reused. matches() needs the whole string to fit, so 12345678901 passes,
     * while a 12-digit number or one with spaces fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * Time of the last allowed click, shared by all callers; 0 means no click has been allowed
     * yet.
     */
    private static long lastClickTime = 0L;

    // ---- 空值判断 ----

    public static boolean isNotEmpty(CharSequence text) { return !TextUtils.isEmpty(text); }

    /**
     * A null collection counts as empty, and so do the null map and null array in the overloads
     * below.
     */
    public static boolean isNotEmpty(Collection<?> collection) { return collection != null && !collection.isEmpty(); }

    public static boolean isNotEmpty(Map<?, ?> map) { return map != null && !map.isEmpty(); }

    public static boolean isNotEmpty(Object[] array) { return array != null && array.length > 0; }

    /** The number the text holds; 0 when it holds none (null, blank or not a number). */
    public static float toFloat(String text) {
        try {
            // trim lets surrounding spaces through, so text with spaces around 3.5 still gives
            // 3.5.
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            // Catching RuntimeException covers both null text, where trim throws
            // NullPointerException, and NumberFormatException.
            return 0f;
        }
    }

    /**
     * isEmpty and isListEmpty are the negation of isNotEmpty, so a null collection is empty.
     */
    public static boolean isEmpty(Collection<?> collection) { return !isNotEmpty(collection); }

    public static boolean isListEmpty(Collection<?> collection) { return !isNotEmpty(collection); }

    public static boolean hasText(CharSequence text) { return isNotEmpty(text); }

    public static boolean hasValue(CharSequence text) { return isNotEmpty(text); }

    public static boolean hasContent(CharSequence text) { return isNotEmpty(text); }

    public static boolean isNotEmptyText(CharSequence text) { return isNotEmpty(text); }

    public static boolean isStringNotEmpty(CharSequence text) { return isNotEmpty(text); }

    public static boolean isValid(CharSequence text) { return isNotEmpty(text); }

    public static boolean hasImageUrl(CharSequence url) { return isNotEmpty(url); }

    /**
     * Unlike isNotEmpty, text made only of spaces or control characters counts as empty here.
     */
    public static boolean isNotBlank(CharSequence text) { return text != null && text.toString().trim().length() > 0; }

    /**
     * Null elements count as empty, and a null or zero-length array returns false.
     */
    public static boolean isAnyNotEmpty(String[] texts) {
        if (texts == null) return false;
        for (String text : texts) {
            if (isNotEmpty(text)) return true;
        }
        return false;
    }

    public static boolean isNotEmptyList(Collection<?> collection) { return isNotEmpty(collection); }

    public static boolean isListNotEmpty(Collection<?> collection) { return isNotEmpty(collection); }

    public static boolean isCollectionNotEmpty(Collection<?> collection) { return isNotEmpty(collection); }

    public static boolean isNotEmptyCollection(Collection<?> collection) { return isNotEmpty(collection); }

    public static boolean hasItems(Collection<?> collection) { return isNotEmpty(collection); }

    public static boolean hasImages(Collection<?> collection) { return isNotEmpty(collection); }

    /** http(s) 地址 */
    public static boolean isValidUrl(String url) {
        // Only the lowercase scheme prefixes are matched, so an address starting with HTTPS in
        // capitals returns false.
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** 数字文本转 float；空或非数字为 0 */
    public static float parseFloat(String text) {
        return toFloat(text);
    }

    /** 11 位、1 开头的手机号 */
    public static boolean isPhoneNumber(String phone) { return phone != null && MOBILE.matcher(phone).matches(); }

    public static boolean isValidMobile(String phone) { return isPhoneNumber(phone); }

    // ---- 登录状态：保存了用户 id 即为已登录 ----

    public static boolean isLoggedIn(Context context) { return isNotEmpty(UserPrefs.getUserId(context)); }

    public static boolean isLogin(Context context) { return isLoggedIn(context); }

    /** 已登录时为 true；未登录时打开登录页并返回 false */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn(context)) return true;
        // Opens the login page through the router; the false result tells the caller to stop its
        // action.
        RouteNavigator.navigate(new RouteNavigator(AppRoutes.presentLoginPage), context);
        return false;
    }

    /**
     * 登录状态同步给埋点：已登录时以用户 id 关联埋点身份（启动和登录后调用；退出登录时
     * SensorsTracker.logout2 解除）
     */
    public static void checkUserState(Context context) {
        String userId = UserPrefs.getUserId(context);
        // Without a saved id this does nothing; it does not undo an earlier analytics login.
        if (isNotEmpty(userId)) SensorsDataAPI.sharedInstance().login(userId);
    }

    /** 委托沟通要先登录 */
    public static boolean canEntrustChat(Context context) { return checkLogin(context); }

    /** 收藏要有房源 id */
    public static boolean canCollect(String houseId) { return isNotEmpty(houseId); }

    // ---- 微信 ----

    public static boolean isWechatInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the WeChat package is absent, which
            // gives the false result.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 拉起小程序要装有微信 */
    public static boolean canLaunchMiniProgram() { return isWechatInstalled(AppHolder.INSTANCE.getAppContext()); }

    // ---- 偏好 ----

    public static void put(String key, String value) { AppPrefs.putString(key, value); }

    // ---- 尺寸 ----

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 gives 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) { return dpToPx(context, dp); }

    public static DisplayMetrics getDisplayMetrics(Context context) { return context.getResources().getDisplayMetrics(); }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; getIdentifier returns 0
        // when there is none, and then the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // ---- 点击节流：距上次放行超过 500ms 才放行 ----

    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // The first click always passes. Refused clicks leave lastClickTime as it was: if a click
        // is allowed at 1000ms, one at 1300 is refused and one at 1500 passes, because 500 is not
        // below the interval.
        if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) return false;
        lastClickTime = now;
        return true;
    }

    public static boolean canClick() { return isClickAllowed(); }

    // ---- 剪贴板、拨号、键盘、提示 ----

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null text is copied as an empty clip; the label only describes the clip and is not
        // pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }

    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
        // The toast comes after the copy and goes through showToast, so it uses the application
        // context.
        showToast(context, "复制成功");
    }

    /** 打开拨号盘 */
    public static void dial(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer and leaves the user to place the call, so no call
        // permission is needed; a null phone opens an empty dialer.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        // Starting an activity from a context that is not an Activity needs NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callPhone(Context context, String phone) { dial(context, phone); }

    public static void dialPhone(Context context, String phone) { dial(context, phone); }

    /** 拨打取到的中间号 */
    public static void dialVirtualMobile(Context context, String phone) { dial(context, phone); }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window works, because only its window token is used.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // Focus comes first because the input method opens for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showToast(Context context, String text) {
        // Null or empty text shows nothing; the application context keeps the toast from holding
        // on to an Activity.
        if (isNotEmpty(text)) Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * For callers without a Context; AppHolder supplies the Application.
     */
    public static void showToast(String text) { showToast(AppHolder.INSTANCE.getAppContext(), text); }

    public static void show(String text) { showToast(text); }

    // ---- 定位开关 ----

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts, so network location alone is enough for true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isLocationServiceEnabled(Context context) { return isLocationEnabled(context); }

    public static boolean isGpsEnabled(Context context) {
        // Only GPS counts here, unlike in isLocationEnabled.
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    // ---- 截图：按视图当前尺寸画成位图，未布局时为 null ----

    public static Bitmap captureView(View view) {
        // A view that has not been laid out yet has width or height 0 and gives null instead of an
        // empty bitmap.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 view needs about 8.3MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the view and its children, as they are now, onto the bitmap, whether or not
        // they are on screen.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap captureViewBitmap(View view) { return captureView(view); }

    // ---- 存图：放进系统相册（DCIM/exampleapp），showTip 为 true 时提示保存成功 ----

    public static boolean saveBitmap(Context context, Bitmap bitmap, String name, boolean showTip) {
        // A null bitmap returns false at once, without calling MediaSaverKt.
        boolean saved = bitmap != null && MediaSaverKt.saveBitmapToGallery(context, bitmap, name);
        // The tip is shown only when the save returned true.
        if (saved && showTip) showSavedTip(context);
        return saved;
    }

    public static boolean saveImage(Context context, Bitmap bitmap, String name, boolean showTip) { return saveBitmap(context, bitmap, name, showTip); }

    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String name, boolean showTip) { return saveBitmap(context, bitmap, name, showTip); }

    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String name) { return saveBitmap(context, bitmap, name, false); }

    /** 让媒体库重新扫描相册目录 */
    public static void notifyGallery(Context context) {
        // Scans the exampleapp folder under the public DCIM directory by its path, using the
        // application context.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "exampleapp");
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{dir.getAbsolutePath()}, null, null);
    }

    public static void notifyGalleryUpdate(Context context) { notifyGallery(context); }

    public static void refreshAlbum(Context context) { notifyGallery(context); }

    public static void showSavedTip(Context context) { showToast(context, "保存成功"); }

    public static void showSaveSuccess(Context context) { showSavedTip(context); }

    public static void notifyImageSaved(Context context) { showSavedTip(context); }

    public static void onImageSaved(Context context) { showSavedTip(context); }
}
