package app.area.selection

import app.util2.GsonUtils
import com.google.gson.reflect.TypeToken
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.GreenDaoManager
import com.gardevik.base.greendao.Sub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AreaSubSelection constructor(
    private val selectedAreas: MutableList<Area>,
    private val selectedSubs: MutableList<Sub>,
) {

    private val areasByFid: MutableMap<String, List<Area>> = mutableMapOf()
    private val subsByFid: MutableMap<String, List<Sub>> = mutableMapOf()

    /**
     * Returns the cached list for fid when present, so isChecked on a cached list is not refreshed
     * against later changes to selectedAreas.
     */
    suspend fun loadAreas(fid: String): List<Area> {
        // 先找缓存
        areasByFid[fid]?.let { return it }
        // 没有缓存去查数据库
        val result = withContext(Dispatchers.IO) {
            // A null result from the query is treated as an empty list, so an unknown fid caches
            // and returns an empty list.
            val areaSet: MutableList<Area>? = GreenDaoManager.getInstance().obtainAreaSet("fid", fid)
            GsonUtils.getGson().run {
                // 经 json 序列化复制出一份新的对象
                val copy = toJson(areaSet ?: emptyList<Area>())
                // The JSON round trip yields new objects, so setting isChecked never touches the
                // objects returned by the query.
                fromJson<List<Area>>(copy, AreaListType().type)
            }
        }
        // 把被选中的项目直接替换成选中状态，并在选中集合中的原下标处替换
        result.forEach { area ->
            // 从已选项里查找，如果找到，选中。否则不选中
            val indexOf = selectedAreas.indexOf(area)
            // indexOf relies on Area equality, so a matching selected item counts as checked even
            // when it is a different instance.
            area.checked = indexOf >= 0
            // 同时替换已选集合里的对应项目
            if (indexOf >= 0) {
                // Swapping in the loaded instance at the same index keeps the selection order
                // while making selectedAreas share objects with the cached list.
                selectedAreas.removeAt(indexOf)
                selectedAreas.add(indexOf, area)
            }
        }
        // 缓存
        areasByFid[fid] = result
        return result
    }

    suspend fun loadSubs(fid: String): List<Sub> {
        // 先找缓存
        subsByFid[fid]?.let { return it }
        // 没有缓存去查数据库
        val result = withContext(Dispatchers.IO) {
            // As with areas, a null query result becomes an empty list and is cached under fid.
            val subSet: MutableList<Sub>? = GreenDaoManager.getInstance().obtainSubSet("fid", fid)
            GsonUtils.getGson().run {
                // 经 json 序列化复制出一份新的对象
                val copy = toJson(subSet ?: emptyList<Sub>())
                fromJson<List<Sub>>(copy, SubListType().type)
            }
        }
        // 把被选中的项目直接替换成选中状态，并在选中集合中的原下标处替换
        result.forEach { sub ->
            // 从已选项里查找，如果找到，选中。否则不选中
            val indexOf = selectedSubs.indexOf(sub)
            // Matching uses Sub equality; only items found in selectedSubs are checked, all others
            // are set unchecked.
            sub.checked = indexOf >= 0
            // 同时替换已选集合里的对应项目
            if (indexOf >= 0) {
                selectedSubs.removeAt(indexOf)
                selectedSubs.add(indexOf, sub)
            }
        }
        subsByFid[fid] = result
        return result
    }

    // 用于描述从 json 转换回来的目标泛型类型
    // 转换成 List<Sub> 时，无法静态识别出 类型Class，因此需要手动描述出来（处理成 List<Sub> 而非原始 ArrayList）
    private class SubListType : TypeToken<List<Sub>>()
    /**
     * The TypeToken keeps the List element type so Gson builds Area objects rather than untyped
     * maps.
     */
    private class AreaListType : TypeToken<List<Area>>()
}
