// Stand-in for Rong IM 2.x (RongCloud IMKit; not served): PermissionCheckUtil, whether the app holds
// every one of the given runtime permissions.
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
