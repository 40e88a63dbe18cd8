package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public class NavBarUtils {

    /**
     * 判断是否有虚拟按键
     */
    @SuppressLint("PrivateApi")
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // The system resource, when present, decides, and the emulator property qemu.hw.mainkeys
        // can override it either way: "1" means none and "0" means present.
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasVirtualKeys = false;
        if (resourceId != 0) {
            hasVirtualKeys = resources.getBoolean(resourceId);
            try {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method mMethod = systemPropertiesClass.getMethod("get", String.class);
                String navBarOverride = (String) mMethod.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                if ("1".equals(navBarOverride)) {
                    hasVirtualKeys = false;
                } else if ("0".equals(navBarOverride)) {
                    hasVirtualKeys = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without that resource, a device with no permanent menu key is taken to have virtual
            // keys.
            hasVirtualKeys = !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return hasVirtualKeys;
    }

    public static int getNavigationBarHeight(@NonNull Activity activity) {
        if (isNavigationBarVisible(activity)) {
            return getNavBarHeightDimen(activity);
        }
        return 0;
    }

    /**
     * 按品牌返回控制导航栏隐藏的系统设置项
     */
    @NonNull
    public static String getNavBarVendorKey() {
        // Each brand maps to the system setting it uses for nav bar hiding; an unknown or empty
        // brand gets "navigationbar_is_min".
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        }
        if (brand.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }

    public static int getNavBarHeightDimen(@NonNull Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the system dimension does not exist.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavBarHeightIfVisible(Context context) {
        if (isNavBarHiddenBySetting(context)) {
            return 0;
        }
        // The context must be an Activity or the cast throws ClassCastException.
        return getNavigationBarHeight((Activity) context);
    }

    public static boolean isNavigationBarVisible(Activity activity) {
        // The nav bar counts as visible only when the window's navigation bar background view
        // exists and is neither GONE nor INVISIBLE.
        View v = activity.findViewById(android.R.id.navigationBarBackground);
        if (v == null) {
            return false;
        }
        int vi = v.getVisibility();
        return vi != View.GONE && vi != View.INVISIBLE;
    }

    public static boolean isNavBarHiddenBySetting(Context context) {
        // If the key is missing, the default 0 is read as not hidden.
        int mightNotExist = Settings.Global.getInt(context.getContentResolver(), getNavBarVendorKey(), 0);
        return mightNotExist != 0;
    }
}
