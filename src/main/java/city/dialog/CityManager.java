package city.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.MainApplication;
import app.model.CitySearchHistory;
import app.model.LinkInfo;
import app.util2.EventTracker;
import com.gardevik.base.entity.EvraRen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import adcode.AdcodeDao;
import adcode.AdcodeInfo;
import oq.a_2;
import location.CurrentCity;
import util.CheckUtil;
import store.CityData;
import jsonutil.JsonUtil;
import parser.GsonHolder;

/**
 * Static helpers that keep the current city, the city lists and per-city search history in
 * CacheStore.
 */
public class CityManager {
    public static Executor executor;

    /**
     * 保存搜索历史记录
     */
    public static void saveSearchHistory(List<EvraRen> filterList) {
        // History is one JSON array of CitySearchHistory in a single cache entry, one element per
        // city id.
        String history = (String) CacheStore.getCacheData("search_history_data", null);
        List<CitySearchHistory> historyList;
        //没有的话根据城市信息拼一个新的出来
        if (!CheckUtil.isNotEmpty(history) || !CheckUtil.isNotEmptyList(JsonUtil.fromJsonList(history, CitySearchHistory.class))) {
            historyList = new ArrayList<>();
            historyList.add(new CitySearchHistory(CityManager.getCurrentCityId(), filterList));
        } else {
            boolean hasData = false;
            List<CitySearchHistory> citySearchHistories = JsonUtil.fromJsonList(history, CitySearchHistory.class);
            List<EvraRen> mCurrentHistory = null;
            CitySearchHistory dbItem = null;
            // The first entry with the current city id wins. Later entries with the same id are
            // left untouched.
            for (CitySearchHistory data : citySearchHistories) {
                if (CityManager.getCurrentCityId().equals(data.getCityId())) {
                    hasData = true;
                    dbItem = data;
                    mCurrentHistory = data.getSearchHistory();
                    break;
                }
            }
            if (hasData) {
                if (CheckUtil.isNotEmptyList(mCurrentHistory)) {
                    // mCurrentHistory is the list owned by dbItem, so clearing and refilling it
                    // edits the stored entry in place.
                    mCurrentHistory.clear();
                    mCurrentHistory.addAll(filterList);
                } else {
                    mCurrentHistory = new ArrayList<>();
                    mCurrentHistory.addAll(filterList);
                }
                // dbItem is set whenever hasData is true. Setting it is needed when a new list was
                // created in the else branch.
                if (null != dbItem) {
                    dbItem.setSearchHistory(mCurrentHistory);
                }
            } else {
                // A city without history is appended at the end of the list.
                citySearchHistories.add(new CitySearchHistory(CityManager.getCurrentCityId(), filterList));
            }
            // Keeps only the first 20 city entries. New cities are appended, so with 20 stored a
            // 21st city's entry is cut off on save (size 21 becomes subList(0, 20)).
            historyList = citySearchHistories.size() > 20 ? citySearchHistories.subList(0, 20) : citySearchHistories;
        }
        // The whole array is rewritten on every save.
        CacheStore.putCacheData("search_history_data", JsonUtil.toJson(historyList));//保存数据到本地
    }

    /**
     * 清除本地搜索历史
     */
    public static void clearSearchHistory() {
        String history = (String) CacheStore.getCacheData("search_history_data", null);
        if (CheckUtil.isNotEmpty(history)) {
            List<CitySearchHistory> citySearchHistories = JsonUtil.fromJsonList(history, CitySearchHistory.class);
            // Removes every entry for the current city and keeps the other cities. The cache is
            // rewritten even when nothing matched.
            Iterator<CitySearchHistory> historyIterator = citySearchHistories.iterator();
            while (historyIterator.hasNext()) {
                CitySearchHistory item = historyIterator.next();
                if (CityManager.getCurrentCityId().equals(item.getCityId())) {
                    historyIterator.remove();
                }
            }
            CacheStore.putCacheData("search_history_data", JsonUtil.toJson(citySearchHistories));
        }
    }

    public static void ensureCityList() {
        // Loads only while the in-memory list is empty. A cached list is preferred; otherwise the
        // built-in defaults are used, which also fill the cache.
        if (CityData.cityList.size() <= 0) {
            String cityListJson = (String) CacheStore.getCacheData("city_list", "");
            if (!TextUtils.isEmpty(cityListJson)) {
                CityData.cityList = GsonHolder.getGson().o(cityListJson, new a_2<List<LinkInfo>>() {
                }.getType());
            } else {
                loadDefaultCityLists();
            }

        }
    }

    public static void ensureShopCityList() {
        // There is no default fallback here, so the list stays empty when nothing is cached.
        if (CityData.shopCityList.size() <= 0) {
            String cityList = (String) CacheStore.getCacheData("shop_city_list", "");
            if (!TextUtils.isEmpty(cityList)) {
                CityData.shopCityList = GsonHolder.getGson().o(cityList, new a_2<List<LinkInfo>>() {
                }.getType());
            }
        }
    }

    /**
     * 获取城市编码
     */
    public static String getCurrentCityCode() {
        // "current_city_code1" memoizes the code; saveCurrentCity blanks it to force a recompute.
        String cityCode = (String) CacheStore.getCacheData("current_city_code1", "");
        if (!TextUtils.isEmpty(cityCode)) {
            return cityCode;
        }
        String currentId = getCurrentCityId();
        if (TextUtils.isEmpty(currentId)) {
            return "";
        }
        if (isSupportedCity(currentId)) {
            // The result is cached even when resolveCityCode returns its fixed fallback value.
            String adcode = resolveCityCode(MainApplication.Companion.getApplication().getApplicationContext(), currentId);
            CacheStore.putCacheData("current_city_code1", adcode);
            return adcode;
        } else {
            // 不是业务覆盖城市，直接通过adcode数据库查找
            AdcodeInfo adcodeInfo = new AdcodeDao(MainApplication.Companion.getApplication().getApplicationContext()).findByCityId(currentId);
            if (null != adcodeInfo) {
                CacheStore.putCacheData("current_city_code1", adcodeInfo.getAdcode());
                return adcodeInfo.getAdcode();
            }
            return "";
        }
    }

    /**
     * 切换城市接口
     */
    public static boolean switchCity(@NonNull String cityInfo) {
        if (TextUtils.isEmpty(cityInfo)) {
            return false;
        }
        // The city code from the parsed JSON is matched by prefix against the list's url values.
        AdcodeInfo cityItem = GsonHolder.getGson().n(cityInfo, AdcodeInfo.class);
        String cityCode = cityItem.getCityCode();
        CurrentCity currentCity = new CurrentCity();
        LinkInfo item = findCityByCode(cityCode);

        // A listed city takes its name and code from the list; otherwise the adcode is stored as
        // the name.
        if (null != item) {
            currentCity.setCityId(item.getName());
            currentCity.setCityName(item.getTitle());
            currentCity.setCityCode(item.getUrl());
        } else {
            currentCity.setCityId(cityCode);
            currentCity.setCityName(cityItem.getAdcode());
            currentCity.setCityCode(cityCode);
        }

        saveCurrentCity(currentCity);
        EventTracker.track("city_code", cityItem.getAdcode());

        // The city is saved whether or not it is supported. The return value only reports list
        // membership.
        return CityManager.isSupportedCity(cityCode);
    }

    public static void saveCurrentCity(CurrentCity city) {
        // Nothing is saved unless both the id and the name are non-empty.
        if (null != city && !TextUtils.isEmpty(city.getCityId()) && !TextUtils.isEmpty(city.getCityName())) {
            CacheStore.putCacheData("current_city_id", city.getCityId());
            CacheStore.putCacheData("current_city_name", city.getCityName());
            // The cached code is blanked first so getCurrentCityCode recomputes it for the new id
            // instead of returning the previous city's code.
            CacheStore.putCacheData("current_city_code1", "");
            CacheStore.putCacheData("current_city_code1", CityManager.getCurrentCityCode());
        }
    }

    public static boolean isShanghai(@NonNull String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return false;
        }
        // Prefix match, so both "上海" and "上海市" return true.
        return cityName.startsWith("上海");
    }

    /**
     * 根据 城市名称 找到编码
     */
    public static String getCityIdByName(String localCityName) {
        String cityId = "";
        ensureCityList();
        // Exact title match. Returns "" when nothing matches; a null name throws.
        for (LinkInfo linkInfo : CityData.cityList) {
            if (localCityName.equals(linkInfo.getTitle())) {
                cityId = linkInfo.getName();
                break;
            }
        }
        return cityId;
    }

    /**
     * 检测城市是否支持
     *
     * @return false 不支持该城市
     * @params citycode 城市编码
     */
    public static boolean isSupportedCity(String cityCode) {
        if (TextUtils.isEmpty(cityCode)) {
            return false;
        }
        ensureCityList();
        for (LinkInfo cityInfo : CityData.cityList) {
            String linkUrl = cityInfo.getUrl();
            String title = cityInfo.getTitle();
            // Matches when the code begins with an entry's url, or when it equals the entry's
            // title.
            if (cityCode.startsWith(linkUrl) || title.equals(cityCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测城市是否支持商户入驻
     *
     * @return false 不支持该城市
     * @params cityId 城市编码
     */
    public static boolean isShopCity(String cityId) {
        if (TextUtils.isEmpty(cityId)) {
            return false;
        }

        ensureShopCityList();

        for (LinkInfo cityInfo : CityData.shopCityList) {
            String linkUrl = cityInfo.getUrl();
            String title = cityInfo.getTitle();
            // Same matching rule as isSupportedCity, applied to the shop list.
            if (cityId.startsWith(linkUrl) || title.equals(cityId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取城市id
     */
    public static String getCurrentCityId() {
        // The id key is read first. Otherwise the current_city_info JSON is parsed, and both the
        // id and name keys are backfilled from it.
        String id = (String) CacheStore.getCacheData("current_city_id", "");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        String cityInfo = (String) CacheStore.getCacheData("current_city_info", "");
        if (!TextUtils.isEmpty(cityInfo)) {
            CurrentCity currentCity = GsonHolder.getGson().n(cityInfo, CurrentCity.class);
            if (null != currentCity) {
                CacheStore.putCacheData("current_city_id", currentCity.getCityId());
                CacheStore.putCacheData("current_city_name", currentCity.getCityName());
                return currentCity.getCityId();
            }
        }
        return "";
    }

    /**
     * 获取城市name
     */
    public static String getCityNameById(String cityId) {
        ensureCityList();
        String cityName = "";
        for (LinkInfo linkInfo : CityData.cityList) {
            // Exact equality on name. Returns "" when nothing matches.
            if (linkInfo.getName().equals(cityId)) {
                cityName = linkInfo.getTitle();
                break;
            }
        }
        return cityName;
    }

    public static String getCurrentCityName() {
        String name = (String) CacheStore.getCacheData("current_city_name", "");
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        // Same fallback as getCurrentCityId, backfilling both keys.
        String cityInfo = (String) CacheStore.getCacheData("current_city_info", "");
        if (!TextUtils.isEmpty(cityInfo)) {
            CurrentCity currentCity = GsonHolder.getGson().n(cityInfo, CurrentCity.class);
            if (null != currentCity) {
                CacheStore.putCacheData("current_city_id", currentCity.getCityId());
                CacheStore.putCacheData("current_city_name", currentCity.getCityName());
                return currentCity.getCityName();
            }
        }
        return "";
    }

    public static LinkInfo findCityByCode(String cityCode) {
        ensureCityList();
        // Returns the first entry whose url prefixes the code, so list order decides between
        // overlapping prefixes. A null code throws.
        for (LinkInfo cityInfo : CityData.cityList) {
            if (cityCode.startsWith(cityInfo.getUrl())) {
                return cityInfo;
            }
        }
        return null;
    }

    /**
     * 查询adcode
     */
    public static String resolveCityCode(Context context, String cityName) {
        // A null context falls back to the application context.
        if (null == context) {
            context = MainApplication.Companion.getApplication().getApplicationContext();
        }
        String cityId = getCityIdByName(cityName);
        AdcodeInfo adcodeInfo = new AdcodeDao(context).findAdcodeByCityId(cityId);
        if (null != adcodeInfo) {
            return adcodeInfo.getAdcode();
        }
        // Fixed fallback returned when no adcode row is found.
        return "310100";
    }

    /**
     * 获取本地搜索历史记录，最多20条
     *
     * @return 搜索记录列表
     */
    public static List<EvraRen> getSearchHistory() {
        String history = (String) CacheStore.getCacheData("search_history_data", null);
        List<EvraRen> historyList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(history)) {
            List<CitySearchHistory> citySearchHistories = JsonUtil.fromJsonList(history, CitySearchHistory.class);
            for (CitySearchHistory data : citySearchHistories) {
                if (CityManager.getCurrentCityId().equals(data.getCityId())) {
                    // Uses the stored list of the first matching city. Without a match the list
                    // stays new and empty.
                    historyList = data.getSearchHistory();//存过的话拼数据
                    break;
                }
            }
            // Iterates backwards so removing an item does not shift indexes not yet visited.
            // Entries whose search string looks like a JSON object are dropped.
            for (int i = historyList.size() - 1; i >= 0; i--) {
                String jsonString = historyList.get(i).getSearchStr();
                if (jsonString != null && jsonString.trim().startsWith("{\"") && jsonString.trim().endsWith("\"}")) {
                    historyList.remove(i);
                }
            }
            // Caps the result at 20 searches.
            if (CheckUtil.isNotEmptyList(historyList) && historyList.size() > 20) {
                historyList = historyList.subList(0, 20);
            }
            return historyList;
        }
        return historyList;
    }

    /**
     * 判断当前城市是否在集合中
     *
     * @param cityIdLists cityIds
     * @return true 在 false 不在
     */
    public static boolean isCurrentCityIn(@NonNull List<String> cityIdLists) {
        // A null or empty list gives false. The current id is read from the cache on every
        // iteration.
        if (CheckUtil.isNotEmptyList(cityIdLists)) {
            for (String id : cityIdLists) {
                if (id.equals(CityManager.getCurrentCityId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void loadDefaultCityLists() {
        // The same JSON is parsed into memory and written to "city_list", so later ensureCityList
        // calls read the cache. Keep the two copies identical.
        CityData.cityList = GsonHolder.getGson().o(" [{\"city_name\": \"上海市\"," +
                        "\"city_id\": \"1\",\"city_code\": \"021\",\"city_lat\":\"34.50000\",\"city_lon\":\"121.43333\"}," +
                        "{\"city_name\": \"北京市\",\"city_id\": \"238\",\"city_code\": \"010\",\"city_lat\":\"39.91667\",\"city_lon\":\"116.41667\"}," +
                        "{\"city_name\": \"深圳市\",\"city_id\": \"758\",\"city_code\": \"0755\",\"city_lat\":\"22.61667\",\"city_lon\":\"114.06667\"}," +
                        "{\"city_name\": \"杭州市\",\"city_id\": \"530\",\"city_code\": \"0571\",\"city_lat\":\"30.266667\",\"city_lon\":\"120.20000\"}," +
                        "{\"city_name\": \"南京市\",\"city_id\": \"618\",\"city_code\": \"025\",\"city_lat\":\"32.05000\",\"city_lon\":\"118.78333\"}, " +
                        "{\"city_name\": \"苏州市\",\"city_id\": \"1439\",\"city_code\": \"0512\",\"city_lat\":\"31.19667\",\"city_lon\":\"120.37000\"}," +
                        "{\"city_name\": \"广州市\",\"city_id\": \"1272\",\"city_code\": \"020\",\"city_lat\":\"23.16667\",\"city_lon\":\"113.23333\"}," +
                        "{\"city_name\": \"成都市\",\"city_id\": \"848\",\"city_code\": \"028\",\"city_lat\":\"30.66667\",\"city_lon\":\"104.06667\"}," +
                        "{\"city_name\": \"大连市\",\"city_id\": \"1100\",\"city_code\": \"0411\",\"city_lat\":\"38.55667\",\"city_lon\":\"121.36000\"}," +
                        "{\"city_name\": \"天津市\",\"city_id\": \"1548\",\"city_code\": \"022\",\"city_lat\":\"39.13333\",\"city_lon\":\"117.20000\"}," +
                        "{\"city_name\": \"重庆市\",\"city_id\": \"1703\",\"city_code\": \"023\",\"city_lat\":\"29.56667\",\"city_lon\":\"106.45000\"}," +
                        "{\"city_name\": \"武汉市\",\"city_id\": \"1824\",\"city_code\": \"027\",\"city_lat\":\"34.76667\",\"city_lon\":\"114.31667\"}," +
                        "{\"city_name\": \"西安市\",\"city_id\": \"1951\",\"city_code\": \"029\",\"city_lat\":\"34.26667\",\"city_lon\":\"108.95000\"}," +
                        "{\"city_name\": \"郑州市\",\"city_id\": \"2071\",\"city_code\": \"0371\",\"city_lat\":\"34.76667\",\"city_lon\":\"113.65000\"}]",
                new a_2<List<LinkInfo>>() {
                }.getType());

        CacheStore.putCacheData("city_list", " [{\"city_name\": \"上海市\"," +
                "\"city_id\": \"1\",\"city_code\": \"021\",\"city_lat\":\"34.50000\",\"city_lon\":\"121.43333\"}," +
                "{\"city_name\": \"北京市\",\"city_id\": \"238\",\"city_code\": \"010\",\"city_lat\":\"39.91667\",\"city_lon\":\"116.41667\"}," +
                "{\"city_name\": \"深圳市\",\"city_id\": \"758\",\"city_code\": \"0755\",\"city_lat\":\"22.61667\",\"city_lon\":\"114.06667\"}," +
                "{\"city_name\": \"杭州市\",\"city_id\": \"530\",\"city_code\": \"0571\",\"city_lat\":\"30.266667\",\"city_lon\":\"120.20000\"}," +
                "{\"city_name\": \"南京市\",\"city_id\": \"618\",\"city_code\": \"025\",\"city_lat\":\"32.05000\",\"city_lon\":\"118.78333\"}, " +
                "{\"city_name\": \"苏州市\",\"city_id\": \"1439\",\"city_code\": \"0512\",\"city_lat\":\"31.19667\",\"city_lon\":\"120.37000\"}," +
                "{\"city_name\": \"广州市\",\"city_id\": \"1272\",\"city_code\": \"020\",\"city_lat\":\"23.16667\",\"city_lon\":\"113.23333\"}," +
                "{\"city_name\": \"成都市\",\"city_id\": \"848\",\"city_code\": \"028\",\"city_lat\":\"30.66667\",\"city_lon\":\"104.06667\"}," +
                "{\"city_name\": \"大连市\",\"city_id\": \"1100\",\"city_code\": \"0411\",\"city_lat\":\"38.55667\",\"city_lon\":\"121.36000\"}," +
                "{\"city_name\": \"天津市\",\"city_id\": \"1548\",\"city_code\": \"022\",\"city_lat\":\"39.13333\",\"city_lon\":\"117.20000\"}," +
                "{\"city_name\": \"重庆市\",\"city_id\": \"1703\",\"city_code\": \"023\",\"city_lat\":\"29.56667\",\"city_lon\":\"106.45000\"}," +
                "{\"city_name\": \"武汉市\",\"city_id\": \"1824\",\"city_code\": \"027\",\"city_lat\":\"34.76667\",\"city_lon\":\"114.31667\"}," +
                "{\"city_name\": \"西安市\",\"city_id\": \"1951\",\"city_code\": \"029\",\"city_lat\":\"34.26667\",\"city_lon\":\"108.95000\"}," +
                "{\"city_name\": \"郑州市\",\"city_id\": \"2071\",\"city_code\": \"0371\",\"city_lat\":\"34.76667\",\"city_lon\":\"113.65000\"}]");


        // The shop list is reset here too, whenever the default city list is loaded.
        CityData.shopCityList = GsonHolder.getGson().o(" [{\"city_name\": \"上海市\"," +
                        "\"city_id\": \"1\",\"city_code\": \"021\"}," +
                        "{\"city_name\": \"北京市\",\"city_id\": \"238\",\"city_code\": \"010\"}," +
                        "{\"city_name\": \"深圳市\",\"city_id\": \"758\",\"city_code\": \"0755\"}," +
                        "{\"city_name\": \"杭州市\",\"city_id\": \"530\",\"city_code\": \"0571\"}," +
                        "{\"city_name\": \"广州市\",\"city_id\": \"1272\",\"city_code\": \"020\"}]",
                new a_2<List<LinkInfo>>() {
                }.getType());

        CacheStore.putCacheData("shop_city_list", " [{\"city_name\": \"上海市\"," +
                "\"city_id\": \"1\",\"city_code\": \"021\"}," +
                "{\"city_name\": \"北京市\",\"city_id\": \"238\",\"city_code\": \"010\"}," +
                "{\"city_name\": \"深圳市\",\"city_id\": \"758\",\"city_code\": \"0755\"}," +
                "{\"city_name\": \"杭州市\",\"city_id\": \"530\",\"city_code\": \"0571\"}," +
                "{\"city_name\": \"广州市\",\"city_id\": \"1272\",\"city_code\": \"020\"}]");
    }
}
