/*
 * Stand-in for the app's backend, the visitor data of 码上来客 (the signed-in
 * agent's shop visits, "shop_visits", counted by day and grouped by visitor), and the houses
 * of "houses" in the shape the trace tab reads them (its own table is "trace_houses"), so a house
 * collected or called on the house detail is found there too. Each answer is computed from the
 * seed data and the request.
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate

/** A house of "houses" as the trace tab's rows read it: its subdistrict's name, on the market, its landlord's number ("landlord_mobiles"). */
fun BackendServer.detailHouse(id: String): JsonObject? {
    val house = array("houses").map { it.asJsonObject }.firstOrNull { it.str("house_id") == id } ?: return null
    return house.deepCopy().apply {
        val subdistrict = array("map_subdistricts").map { it.asJsonObject }.firstOrNull { it.str("id") == house.str("subdistrict_id") }
        addProperty("subdistrict_name", subdistrict?.str("name") ?: house.str("house_title"))
        addProperty("house_status", "0")
        addProperty("land_mobile", obj("landlord_mobiles").get(id)?.asString.orEmpty())
    }
}

fun BackendServer.shopVisitorRoutes() {
    // GetClueRightNowFragment: the agent's visitors, the latest visit first, page P of S, each with
    // its visits of the last 7 days and the houses it looked at; the first page also carries the
    // agent's visits of today, of the last 7 days and of all time.
    route("App402/Shop/shopViewList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val visits = array("shop_visits").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") }
            .sortedByDescending { it.str("on_create") }
        val today = LocalDate.now().toString()
        val weekStart = LocalDate.now().minusDays(6).toString()
        fun inWeek(visit: JsonObject) = visit.str("on_create").take(10) >= weekStart
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val list = visits.groupBy { it.str("open_id") }.values
            .drop((page - 1).coerceAtLeast(0) * size).take(size)
            .map { mine ->
                mapOf(
                    "open_id" to mine[0].str("open_id"), "nickname" to mine[0].str("nickname"),
                    "avatar" to mine[0].str("avatar"), "create_time" to mine[0].str("on_create"),
                    "user_visit_cnt_7" to mine.count(::inWeek).toString(),
                    "user_house_cnt" to mine.map { it.str("link_url").substringAfter("house_id=", "") }
                        .filter { it.isNotEmpty() }.distinct().size.toString()
                )
            }
        ok(mapOf(
            "visit_cnt_1" to visits.count { it.str("on_create").startsWith(today) }.toString(),
            "visit_cnt_7" to visits.count(::inWeek).toString(),
            "visit_cnt_all" to visits.size.toString(),
            "list" to list
        ))
    }
}
