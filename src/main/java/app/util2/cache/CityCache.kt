/*
 * Keeps one city list for the whole process; it starts empty.
 */
package app.util2.cache

import com.gardevik.base.entity.CityEntity

/**
 * 城市列表的内存缓存，由 CityUtils.ensureCityList 填充。
 */
object CityCache {
    @JvmField
    var cityList: List<CityEntity> = ArrayList()
}
