// Stand-in for Huawei HMS Core's HMSPackageManager (com.huawei.hms.utils, HMS base SDK; not
// served). HMS services run on Huawei devices only: this plain stand-in just keeps the context.
package com.huawei.hms.utils;

import android.content.Context;

/**
 * Holds only the context here; the HMS class also reports the HMS Core package name and version.
 */
public class HMSPackageManager {
    private static HMSPackageManager instance;
    private final Context context;

    private HMSPackageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized HMSPackageManager getInstance(Context context) {
        if (instance == null) instance = new HMSPackageManager(context);
        return instance;
    }
}
