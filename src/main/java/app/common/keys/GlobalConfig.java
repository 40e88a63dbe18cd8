package app.common.keys;

import android.os.Environment;

import com.gardevik.base.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局配置
 */
public class GlobalConfig {
    /**
     * Holds mutable process-wide state; any thread or screen that writes these fields changes them
     * for every reader.
     */
    public static String cityName;
    public static List<CityEntity> cityList = new ArrayList<>();
    public static String sensorsChugefangUrl = "https://sa.analytics.example/sa?project=chugefang_pro";
    public static String sensorsDefaultUrl = "https://sa.analytics.example/sa?project=default";
    /** Where downloaded videos are written before they are shared. */
    public static String DOWNLOAD_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
}
