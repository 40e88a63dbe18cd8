package app.area

import android.text.TextUtils
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.GreenDaoManager
import app.util2.CityUtils
import kotlin.math.roundToInt

/**
 * Helpers for building area filter lists and applying area/distance selections to search params.
 */
object AreaFilterHelper {

    /** Joins selected area ids with commas. */
    fun joinAreaIds(areaIds: List<String>): Any {
        val builder = StringBuilder()
        for (areaId in areaIds) {
            builder.append(areaId).append(',')
        }

        // Drops the trailing comma, e.g. ["1","2"] gives "1,2"; an empty list gives "".
        return if (builder.isNotEmpty()) {
            builder.substring(0, builder.length - 1)
        } else {
            builder.toString()
        }
    }

    /** Returns the currently checked level-two area, or `null` if nothing is selected. */
    fun findCheckedArea(levelTwoAreas: List<Area>): Area? {
        return levelTwoAreas.firstOrNull { it.checked == true }
    }


    /**
     * Builds the level-three area list from the currently checked level-two entry.
     */
    fun buildCheckedAreas(params: Map<String, Any?>, levelTwoAreas: List<Area>): List<Area> {
        val checkedLevelTwoArea = findCheckedArea(levelTwoAreas) ?: return emptyList()

        var levelThreeAreas = GreenDaoManager.getInstance().obtainAreaSet("fid", checkedLevelTwoArea.id)
        if (levelThreeAreas.isEmpty()) {
            // When the checked level-two area has no children, the list falls back to the areas
            // under fid "11000".
            levelThreeAreas = GreenDaoManager.getInstance().obtainAreaSet("fid", "11000")
        }

        levelThreeAreas.forEach { it.checked = false }

        // The nearby slot gets "不限" appended at the end; any other slot gets a "全" option put
        // first.
        if (isNearbyArea(checkedLevelTwoArea)) {
            levelThreeAreas.add(createUnlimitedOption(checkedLevelTwoArea))
        } else {
            levelThreeAreas.add(0, createAllOption(checkedLevelTwoArea))
        }

        val areaIds = params["area_ids"] as String?
        val distance = params["distance"] as String?

        if (isNearbyArea(checkedLevelTwoArea) && !distance.isNullOrBlank()) {
            for (index in levelThreeAreas.indices) {
                val area = levelThreeAreas[index]
                when (distance) {
                    "0" -> area.checked = index == 0 && levelThreeAreas[0].fid == "11000"
                    "960" -> area.checked = index == 5
                    else -> {
                        // A km value becomes a label in metres to match a row name, e.g. "0.5"
                        // gives "500米" and "2" gives "2000米".
                        val meters = (distance.toFloat() * 1000).roundToInt().toString() + "米"
                        area.checked = TextUtils.equals(meters, area.name)
                    }
                }
            }
        } else if (checkedLevelTwoArea.name != "附近" && !areaIds.isNullOrBlank()) {
            val selectedIds = areaIds.split(",")
            levelThreeAreas.forEach { area ->
                if (selectedIds.contains(area.id)) {
                    area.checked = true
                }
            }
        }

        return levelThreeAreas
    }

    /** Loads the areas of the current city, all unchecked. */
    fun loadCityAreas(): List<Area> {
        val currentCityId = getCurrentCityId()
        val cityAreas = GreenDaoManager.getInstance().obtainAreaSet("fid", currentCityId)
        cityAreas.forEach { it.checked = false }
        return cityAreas
    }

    /**
     * Builds the level-two area list for the given search params.
     */
    fun filterAreasByParams(params: MutableMap<String, Any?>?): List<Area> {
        val currentCityId = (params?.get("city_id") as String?)?.takeIf { it.isNotBlank() }
            ?: getCurrentCityId()
        val areas = GreenDaoManager.getInstance().obtainAreaSet("fid", currentCityId)
        areas.forEach { it.checked = false }

        // With no params, the first row is checked by default.
        if (params.isNullOrEmpty()) {
            if (areas.isNotEmpty()) {
                areas[0].checked = true
            }
            return areas
        }

        val areaIds = params["area_ids"] as String?
        val distance = params["distance"] as String?

        if (!areaIds.isNullOrEmpty()) {
            // Area, distance and subway selections exclude each other, so an area selection clears
            // the other two.
            params.remove("distance")
            params.remove("subway_ids")

            // Only the first selected id decides which level-two row is checked: its parent or the
            // row itself.
            val firstAreaId = areaIds.split(",")[0]
            val specificArea = GreenDaoManager.getInstance().obtainArea("id", firstAreaId)
                ?: Area()

            var hasCheckedArea = false
            areas.forEach { level2Area ->
                val shouldCheck = level2Area.id == specificArea.fid || level2Area.id == specificArea.id
                level2Area.checked = shouldCheck
                if (shouldCheck) {
                    hasCheckedArea = true
                }
            }
            if (!hasCheckedArea && areas.isNotEmpty()) {
                areas[0].checked = true
            }
        } else if (!distance.isNullOrEmpty()) {
            params.remove("area_ids")
            params.remove("subway_ids")
            if (areas.isNotEmpty()) {
                areas[0].checked = true
            }
        }

        return areas
    }

    /** Indicates the special "附近" slot that provides distance buckets. */
    fun isNearbyArea(checkedLevelTwoArea: Area): Boolean {
        return checkedLevelTwoArea.name == "附近"
    }

    /**
     * Applies level-three selections (distance/area list) into the supplied params map.
     */
    fun applyFilterParams(
        originalParams: MutableMap<String, Any?>?,
        currentFilterParams: MutableMap<String, Any?>,
    ): Map<String, Any?> {
        val params = originalParams ?: mutableMapOf()
        val distance = currentFilterParams["distance"] as String?
        val areaIds = currentFilterParams["area_ids"] as String?
        val distanceName = currentFilterParams["distance_name"] as String?
        val areaName = StringBuilder()

        // Any distance or area choice drops the subway selection.
        if (!distance.isNullOrEmpty() || !areaIds.isNullOrEmpty()) {
            params.remove("subway_ids")
            params.remove("subway_names")
        }

        if (!distance.isNullOrEmpty()) {
            params["distance"] = distance
            if (!distanceName.isNullOrEmpty()) {
                areaName.append(distanceName).append(",")
            }
            // Distance wins over stale area fields; a new area_ids below may set them again.
            params.remove("area_names")
            params.remove("area_ids")
        }

        if (!areaIds.isNullOrEmpty()) {
            params["area_ids"] = areaIds
            val ids = areaIds.split(",")
            val names = StringBuilder()
            for (id in ids) {
                val levelThreeArea = GreenDaoManager.getInstance().obtainArea("id", id)
                if (levelThreeArea != null && !levelThreeArea.name.isNullOrEmpty()) {
                    names.append(levelThreeArea.name).append(",")
                    areaName.append(levelThreeArea.name).append(",")
                }
            }
            // area_names is written only when at least one id resolved to a name, and keeps its
            // trailing comma.
            if (names.length > 1) {
                params["area_names"] = names.toString()
            } else {
                params.remove("area_names")
            }
        } else {
            params.remove("area_names")
        }

        // check_str joins the distance name and area names, each ending with a comma.
        params["check_str"] = areaName.toString()
        return params
    }

    fun createAllOption(checkedLevelTwoArea: Area): Area {
        return Area().apply {
            name = "全" + checkedLevelTwoArea.name
            id = checkedLevelTwoArea.id
            fid = checkedLevelTwoArea.id
            checked = false
        }
    }

    fun createUnlimitedOption(checkedLevelTwoArea: Area?): Area {
        return Area().apply {
            fid = checkedLevelTwoArea?.id
            // This id is shared by every "不限" option, whatever its parent.
            id = "21004"
            name = "不限"
        }
    }

    fun getCurrentCityId(): String = CityUtils.getCurrentCityId()

    /**
     * Indices 0 to 5 line up with getDistanceValue; anything else gives "".
     */
    fun getDistanceName(index: Int): String = when (index) {
        0 -> "附近"
        1 -> "500米"
        2 -> "1000米"
        3 -> "2000米"
        4 -> "5000米"
        5 -> "不限"
        else -> ""
    }

    fun getDistanceValue(index: Int): String = when (index) {
        0 -> "0"
        1 -> "0.5"
        2 -> "1"
        3 -> "2"
        4 -> "5"
        5 -> "960"
        else -> ""
    }
}
