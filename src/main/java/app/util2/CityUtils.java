package app.util2;

import android.content.Context;
import android.database.sqlite.SQLiteDiskIOException;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.elvalio.baseui.toast.ToastUtil;
import com.gardevik.base.entity.CityEntity;
import com.gardevik.base.greendao.Area;
import com.gardevik.base.greendao.GreenDaoManager;
import com.gardevik.base.greendao.Sub;

import app.util2.core.AppHolder;
import app.util2.cache.CityCache;
import app.action.RouteNavigator;
import city.AdcodeDao;
import city.AdcodeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CityUtils {

    /**
     * 按路由路径建导航，交给 RouteNavigator 打开。
     */
    public static RouteNavigator build(String path) {
        return new RouteNavigator(path);
    }

    /**
     * A null cityId throws; a code not in the list returns "".
     */
    public static String cityIdToCode(String cityId) {
        ensureCityList();
        for (CityEntity result : CityCache.cityList) {
            if (cityId.equals(result.getCity_id())) {
                return result.getCity_code();
            }
        }
        return "";
    }

    public static String getCurrentCityId() {
        String cityId = AppPrefs.getString2("city_id");
        if (!TextUtils.isEmpty(cityId)) {
            return cityId;
        }
        // With no city saved, the id "1" is used.
        return "1";
    }

    public static String cityCodeToId(String cityCode) {
        ensureCityList();
        for (CityEntity result : CityCache.cityList) {
            if (cityCode.equals(result.getCity_code())) {
                return result.getCity_id();
            }
        }
        return "";
    }

    public static String getLocatedLat() {
        return AppPrefs.getString2("located_lat");
    }

    public static List<CityEntity> loadCityList() {
        String cityListStr = AppPrefs.getString2("city_list");
        // A list saved in prefs is preferred; otherwise the cached JSON file is read.
        if (!StringUtil.isNotEmpty(cityListStr)) {
            File cityListFile = new File(AppHolder.INSTANCE.getAppContext().getApplicationContext().getCacheDir(), "chugefang_city_list.json");
            cityListStr = FileCopyUtils.readFileText(cityListFile);
        }
        if (StringUtil.isNotEmpty(cityListStr)) {
            return GsonUtils.fromJsonList(cityListStr, CityEntity.class);
        }
        // Returns null when neither source holds data.
        return null;
    }

    public static String getLocatedLon() {
        return AppPrefs.getString2("located_lon");
    }

    /** The current city's centre latitude from the city list, or "" when the list lacks it. */
    public static String getCityLat() {
        CityEntity city = currentCityEntity();
        return city == null || city.getCity_lat() == null ? "" : city.getCity_lat();
    }

    /** The current city's centre longitude from the city list, or "" when the list lacks it. */
    public static String getCityLon() {
        CityEntity city = currentCityEntity();
        return city == null || city.getCity_lon() == null ? "" : city.getCity_lon();
    }

    private static CityEntity currentCityEntity() {
        ensureCityList();
        for (CityEntity result : CityCache.cityList) {
            if (getCurrentCityId().equals(result.getCity_id())) {
                return result;
            }
        }
        return null;
    }

    public static String getCurrentCityName() {
        ensureCityList();
        for (CityEntity result : CityCache.cityList) {
            if (getCurrentCityId().equals(result.getCity_id())) {
                return result.getCity_name();
            }
        }
        // If the current id is not in the list, the fixed name "上海" is returned.
        return "上海";
    }

    public static String cityCodeToName(String cityCode) {
        ensureCityList();
        for (CityEntity result : CityCache.cityList) {
            if (cityCode.equals(result.getCity_code())) {
                return result.getCity_name();
            }
        }
        return "";
    }

    public static String getDefaultAreaCode(Context context, String cityId) {
        String code = cityIdToCode(cityId);
        AdcodeInfo cityInfo = new AdcodeDao(context).findCityByCode(code);
        // If nothing loads for the code, the fixed adcode "310100" is returned.
        return cityInfo != null ? cityInfo.code : "310100";
    }

    /**
     * 判断相应的fid缓存是否有数据
     */
    public static boolean hasAreaSet(String cacheKey) {
        return StringUtil.isNotEmpty(GreenDaoManager.getInstance().obtainAreaSet("fid", cacheKey));
    }

    /**
     * 异步存储行政区划
     */
    public static void saveAreasAsync(String dataName, List<?> dataList) {
        // Each call makes its own one-thread pool, and saveCityItems shuts it down once the task
        // ends.
        ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
        fixedThreadPool.execute(() ->
                CityUtils.saveCityItems(dataList, dataName, fixedThreadPool));
    }

    public static boolean isKnownCity(String cityKey) {
        if (TextUtils.isEmpty(cityKey)) {
            return false;
        }
        ensureCityList();
        for (CityEntity result : CityCache.cityList) {
            if (cityKey.equals(result.getCity_name()) || cityKey.equals(result.getCity_id()) || cityKey.equals(result.getCity_code())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 缓存行政区划，完成后关闭线程池
     */
    public static void saveCityItems(List list, String dataName, ExecutorService fixedThreadPool) {
        try {
            // The type of the first element decides which old rows are deleted, so the list must
            // hold only Sub or only Area.
            if (StringUtil.isNotEmpty(list)) {
                //清空之前的区划信息
                if (list.get(0) instanceof Sub) {
                    GreenDaoManager.getInstance().deleteSubByCityId(dataName);
                } else if (list.get(0) instanceof Area) {
                    GreenDaoManager.getInstance().deleteAreaByCityId(dataName);
                }

                for (int i = 0; i < list.size(); i++) {
                    //存储区
                    if (list.get(i) instanceof Area) {
                        Area area1 = (Area) list.get(i);
                        // For an Area, only its children and grandchildren are inserted, not the
                        // top item; for a Sub, the item and its children are inserted.
                        List<Area> areas = StringUtil.isNotEmpty(area1.getSub()) ? area1.getSub() : new ArrayList<>();
                        for (Area area : areas) {
                            area.setChecked(false);
                            GreenDaoManager.getInstance().insert(area);
                            //存储商圈
                            List<Area> areas2 = StringUtil.isNotEmpty(area.getSub()) ? area.getSub() : new ArrayList<>();
                            for (Area area2 : areas2) {
                                area2.setChecked(false);
                                GreenDaoManager.getInstance().insert(area2);
                            }
                        }
                    } else if (list.get(i) instanceof Sub) { //存储地铁
                        Sub sub1 = (Sub) list.get(i);
                        sub1.setChecked(false);
                        GreenDaoManager.getInstance().insert(sub1);
                        //存储地铁站
                        List<Sub> subs = StringUtil.isNotEmpty(sub1.getSub()) ? sub1.getSub() : new ArrayList<>();
                        for (Sub sub : subs) {
                            sub.setChecked(false);
                            GreenDaoManager.getInstance().insert(sub);
                        }
                    }
                }
            }
        } catch (SQLiteDiskIOException e) {
            // 存储设备不可用时提示
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED)) {
                ToastUtil.showWarning("抱歉，未找到存储设备");
            }
        } finally {
            // This runs on success and on failure, so the pool never lingers.
            fixedThreadPool.shutdown();
        }
    }

    public static void ensureCityList() {
        // Loading happens only while the cache is empty.
        if (CityCache.cityList.size() <= 0) {
            String cityListStr = AppPrefs.getString2("city_list_data");
            if (!TextUtils.isEmpty(cityListStr)) {
                CityCache.cityList = GsonUtils.fromJsonList(cityListStr, CityEntity.class);
            } else {
                File cityListFile = new File(AppHolder.INSTANCE.getAppContext().getCacheDir(), "chugefang_city_list.json");
                // On this branch the file text is written to prefs and also parsed into the cache.
                String fileText = FileCopyUtils.readFileText(cityListFile);
                AppPrefs.putString("city_list_data", fileText);
                if (!TextUtils.isEmpty(fileText)) {
                    CityCache.cityList = GsonUtils.fromJsonList(fileText, CityEntity.class);
                }
            }
        }
    }

    public static void setCurrentCityId(String cityId) {
        AppPrefs.putString("city_id", cityId);
    }

    public static void setCurrentCityCode(String cityCode) {
        // A null cityCode throws here before the lookup runs.
        Log.e("cityCode", cityCode);
        setCurrentCityId(cityCodeToId(cityCode));
    }

    public static void saveLocation(String lon, String lat) {
        AppPrefs.putString("located_lon", lon);
        AppPrefs.putString("located_lat", lat);
    }

    public static void saveCurrentCity(CityEntity cityEntity) {
        if (cityEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(cityEntity.getCity_code()) && !TextUtils.isEmpty(cityEntity.getCity_name())) {
            // A city is stored only when it has both a code and a name; otherwise the earlier
            // value is kept.
            AppPrefs.putString("current_city_info", GsonUtils.getGson().toJson(cityEntity));
        }
    }

}
