/*
 * Each lookup queries GreenDaoManager on every call, with no caching, and a null id or fid is
 * searched as an empty string. getSubStations, getSubsByLine and getStations run exactly the same
 * query as getSubList.
 */
package app.ui.util

import com.gardevik.base.greendao.GreenDaoManager
import com.gardevik.base.greendao.Sub

/**
 * The map search's subway lookups in the stored lines and stations (table Sub): a line's fid is
 * "0", a station's fid is its line's id.
 */
object SubwayUtil {

    /** The rows under [fid]: the lines for "0", else the stations of line [fid]. */
    fun getSubList(fid: String?): MutableList<Sub> = GreenDaoManager.getInstance().obtainSubSet("fid", fid ?: "")

    fun getSubStations(lineId: String?) = getSubList(lineId)

    fun getSubsByLine(lineId: String?) = getSubList(lineId)

    fun getStations(lineId: String?) = getSubList(lineId)

    /**
     * When no row matches, a new empty Sub is returned instead of null.
     */
    fun getLine(id: String?): Sub = GreenDaoManager.getInstance().obtainSub("id", id ?: "") ?: Sub()

    /** Whether the first of [ids] is a stored subway line. */
    fun isSubway(ids: Array<String>): Boolean =
        ids.isNotEmpty() && GreenDaoManager.getInstance().obtainSub("id", ids[0])?.fid == "0"
}
