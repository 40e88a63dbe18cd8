/*
 * Stand-in for the app's backend, the trace tab's part: call records, collected houses and
 * focus locations (the user's saved area/subway/price conditions and the houses that match
 * them), with the area and subway trees the focus-location editor picks from. Paths, parameters
 * and answer shapes follow app.house.api.HouseApi and the com.gardevik.trace entities; each
 * answer is computed from the seed data (trace_houses, call_records, house_collects,
 * care_conditions, trace_areas, trace_subways) and the request.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

/** Most focus locations a user keeps; saving one more drops the oldest once confirmed. */
private const val MAX_CARE_CONDITIONS = 20

private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())

/** "[1, 2]" (a list sent as a form field) or "1,2" as ids. */
private fun ids(text: String): List<String> =
    text.trim('[', ']').split(',').map { it.trim() }.filter { it.isNotEmpty() }

/** One page ("P" from 1, "S" rows) of [rows]. */
private fun <T> page(rows: List<T>, request: Request): List<T> {
    val size = request.param("S").toIntOrNull() ?: 10
    val from = ((request.param("P").toIntOrNull() ?: 1) - 1) * size
    return if (from >= rows.size || from < 0) emptyList() else rows.subList(from, minOf(rows.size, from + size))
}

private fun BackendServer.house(id: String): JsonObject? =
    array("trace_houses").map { it.asJsonObject }.firstOrNull { it.str("house_id") == id } ?: detailHouse(id)

/** A house as HouseResBean reads it, with its main picture and the fields [extra] adds. */
private fun BackendServer.houseRow(request: Request, house: JsonObject, extra: Map<String, String> = emptyMap()): JsonObject {
    val row = shareRow(house, request)
    for (key in listOf("area_id", "subway_id", "land_mobile", "rooms")) row.remove(key)
    row.addProperty("house_title", house.str("subdistrict_name"))
    for ((key, value) in extra) row.addProperty(key, value)
    return row
}

/** Whether [house] meets a saved condition: one of its areas or stations, the price range, the hire way and rooms. */
private fun BackendServer.matches(care: JsonObject, house: JsonObject): Boolean {
    val areas = care.getAsJsonArray("area_ids").map { it.asString }
    val subways = care.getAsJsonArray("subway_ids").map { it.asString }
    if ((areas.isNotEmpty() || subways.isNotEmpty()) &&
        house.str("area_id") !in areas && house.str("subway_id") !in subways) return false
    val rent = house.str("month_rent").toIntOrNull() ?: 0
    care.str("start_price").toIntOrNull()?.let { if (rent < it) return false }
    care.str("end_price").toIntOrNull()?.let { if (rent > it) return false }
    if (care.str("hire_way") !in listOf("", "0") && care.str("hire_way") != house.str("hire_way")) return false
    val rooms = care.str("house_type")
    if (rooms !in listOf("", "0")) {
        val have = house.str("rooms").toIntOrNull() ?: 0
        if (if (rooms == "4") have < 4 else have.toString() != rooms) return false
    }
    return house.str("house_status") == "0"
}

/** A saved condition as FocusLocationItemEntity reads it, titles taken from the area and subway trees. */
private fun BackendServer.careItem(care: JsonObject): JsonObject {
    fun titled(tree: String, idKey: String, wanted: List<String>): JsonArray {
        val out = JsonArray()
        for (parent in array(tree).map { it.asJsonObject }) {
            for (child in parent.getAsJsonArray("sub").map { it.asJsonObject }) {
                if (child.str("id") !in wanted) continue
                out.add(JsonObject().apply {
                    addProperty("title", child.str("name"))
                    addProperty(idKey, child.str("id"))
                    addProperty("id", child.str("id"))
                })
            }
        }
        return out
    }
    val item = JsonObject()
    item.addProperty("id", care.str("id"))
    val fresh = array("trace_houses").map { it.asJsonObject }
        .count { matches(care, it) && it.str("publish_time") >= care.str("care_time") }
    item.addProperty("number", fresh.toString())
    item.add("area_list", titled("trace_areas", "area_id", care.getAsJsonArray("area_ids").map { it.asString }))
    item.add("subway_list", titled("trace_subways", "subway_id", care.getAsJsonArray("subway_ids").map { it.asString }))
    for (key in listOf("start_price", "end_price", "house_type", "hire_way", "care_time")) item.addProperty(key, care.str(key))
    return item
}

fun BackendServer.traceRoutes() {
    // CallRecordFragment: the user's calls, newest first; house_status "0" the houses still on
    // the market, "1" the delisted and rented ones; call_type "1" outgoing, "2" incoming.
    route("App402/House/callRecordList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val onMarket = request.param("house_status") != "1"
        val answered = when (request.param("call_type")) { "1" -> "0"; "2" -> "1"; else -> null }
        val rows = array("call_records").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") }
            .filter { answered == null || it.str("is_answer_record") == answered }
            .mapNotNull { call -> house(call.str("house_id"))?.let { call to it } }
            .filter { (_, house) -> (house.str("house_status") == "0") == onMarket }
            .sortedByDescending { it.first.str("create_time") }
            .map { (call, house) ->
                JsonObject().apply {
                    for (key in listOf("call_id", "house_id", "is_connect", "is_answer_record", "create_time", "call_comment")) addProperty(key, call.str(key))
                    for (key in listOf("subdistrict_name", "house_status", "room_type")) addProperty(key, house.str(key))
                    addProperty("title", house.str("subdistrict_name") + " " + house.str("house_desc"))
                    addProperty("not_show", "0")
                }
            }
        ok(mapOf("is_purchased" to if (isVipMember(user.str("user_id"), request.param("city_id"))) "1" else "0", "end_time_text" to "",
            "is_today_pay" to "0", "list" to page(rows, request)))
    }

    // CollectHouseFragment: the user's collected houses, last collected first, split as above.
    route("App402/House/collectHouseList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val onMarket = request.param("house_status") != "1"
        val rows = array("house_collects").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") }
            .sortedByDescending { it.str("create_time") }
            .mapNotNull { collect -> house(collect.str("house_id"))?.let { houseRow(request, it, mapOf("house_comment" to collect.str("house_comment"))) } }
            .filter { (it.str("house_status") == "0") == onMarket }
        ok(mapOf("collect_list" to page(rows, request)))
    }

    // CollectHouseFragment: un-collects one house, or with clear_rented_house every collected
    // house that is off the market.
    route("App402/House/cancelCollectHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val collects = array("house_collects")
        val gone = collects.filter {
            val row = it.asJsonObject
            row.str("user_id") == user.str("user_id") && if (request.param("clear_rented_house") == "1") {
                house(row.str("house_id"))?.str("house_status") != "0"
            } else row.str("house_id") == request.param("house_id")
        }
        if (gone.isEmpty()) return@route fail(1, "房源未收藏")
        gone.forEach { collects.remove(it) }
        ok("")
    }

    // CallRecordFragment / CollectHouseFragment: the remark on a call (call_id) or a collected
    // house (house_id).
    route("App402/House/editHouseComment") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val callId = request.param("call_id")
        val (list, key, field) = if (callId.isNotEmpty()) Triple("call_records", "call_id", "call_comment")
            else Triple("house_collects", "house_id", "house_comment")
        val id = callId.ifEmpty { request.param("house_id") }
        val row = array(list).map { it.asJsonObject }
            .firstOrNull { it.str("user_id") == user.str("user_id") && it.str(key) == id }
            ?: return@route fail(1, "记录不存在")
        row.addProperty(field, request.param(if (callId.isNotEmpty()) "call_comment" else "house_comment"))
        ok("备注成功")
    }

    // The landlord's number of a house: members only (the membership is bought, never set here).
    route("App402/House/getLandMobile") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val house = house(request.param("house_id")) ?: return@route fail(1, "房源不存在")
        if (!isVipMember(user.str("user_id"), house.str("city_id").ifEmpty { request.param("city_id") })) return@route fail(1, "开通会员后可查看房东电话")
        ok(mapOf("connect_mobile" to house.str("land_mobile")))
    }

    // FocusLocationFragment: the user's saved conditions, each with the count of matching houses
    // published since it was saved.
    route("App402/House/careConditionsList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val items = array("care_conditions").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") }
            .sortedByDescending { it.str("care_time") }
            .map { careItem(it) }
        ok(mapOf("total" to items.sumOf { it.str("number").toInt() }.toString(), "care_list" to items))
    }

    // FocusLocationDetailActivity / FocusLocationEditActivity: one condition with its matching
    // houses, newest first, a page of ten; publish_one_day_house "1" keeps the last 24 hours'.
    route("App402/House/careConditionsHouseList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val care = array("care_conditions").map { it.asJsonObject }
            .firstOrNull { it.str("id") == request.param("care_id") && it.str("user_id") == user.str("user_id") }
            ?: return@route fail(1, "关注位置不存在")
        val since = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(System.currentTimeMillis() - 24 * 3600 * 1000L))
        val houses = array("trace_houses").map { it.asJsonObject }
            .filter { matches(care, it) }
            .filter { request.param("publish_one_day_house") != "1" || it.str("publish_time") >= since }
            .sortedByDescending { it.str("publish_time") }
        val rows = page(houses, Request(request.method, request.path, request.host, request.params + ("S" to "10")))
        ok(mapOf("care_info" to careItem(care), "house_count" to houses.size.toString(), "house_list" to rows.map { houseRow(request, it) }))
    }

    // FocusLocationEditActivity: saves a new or edited condition; a new one past the limit is
    // refused with is_alert "1" until is_confirm "1" drops the oldest.
    route("App402/House/careConditions") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val all = array("care_conditions")
        val mine = all.map { it.asJsonObject }.filter { it.str("user_id") == user.str("user_id") }
        val careId = request.param("care_id")
        val care = if (careId.isNotEmpty()) {
            mine.firstOrNull { it.str("id") == careId } ?: return@route fail(1, "关注位置不存在")
        } else {
            if (mine.size >= MAX_CARE_CONDITIONS) {
                if (request.param("is_confirm") != "1") return@route ok(mapOf("is_alert" to "1"))
                all.remove(mine.minByOrNull { it.str("care_time") })
            }
            val next = (all.maxOfOrNull { it.asJsonObject.str("id").toIntOrNull() ?: 0 } ?: 0) + 1
            JsonObject().also {
                it.addProperty("id", next.toString())
                it.addProperty("user_id", user.str("user_id"))
                all.add(it)
            }
        }
        care.add("area_ids", JsonArray().apply { ids(request.param("area_ids")).forEach { add(it) } })
        care.add("subway_ids", JsonArray().apply { ids(request.param("subway_ids")).forEach { add(it) } })
        for (key in listOf("start_price", "end_price", "house_type", "hire_way")) care.addProperty(key, request.param(key))
        care.addProperty("care_time", now())
        ok(mapOf("is_alert" to "0"))
    }

    // FocusLocationDetailActivity: deletes one of the user's conditions.
    route("App402/House/careConditionsDelete") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val all = array("care_conditions")
        val care = all.firstOrNull { it.asJsonObject.str("id") == request.param("care_id") && it.asJsonObject.str("user_id") == user.str("user_id") }
            ?: return@route fail(1, "关注位置不存在")
        all.remove(care)
        ok("删除成功")
    }

    // CarePresenter: the districts with their areas of a city, as one root whose sub is the
    // districts (the editor reads the first element).
    route("App401/Index/getAreaList.html") { request ->
        val city = request.param("city_id")
        val districts = array("trace_areas").filter { it.asJsonObject.str("city_id") == city }
        ok(listOf(mapOf("id" to city, "name" to "区域", "sub" to districts)))
    }

    // CarePresenter: the subway lines with their stations of a city.
    route("App401/Index/getSubwayList") { request ->
        ok(array("trace_subways").filter { it.asJsonObject.str("city_id") == request.param("city_id") })
    }

    // HomePresenter: a city's districts (as one root whose sub is the districts, as above: the app
    // stores the root's areas) and subway lines in one answer, each list with a version made from
    // its data; a list whose version the client sends back comes empty, as it holds it.
    route("App401/Index/getSubwayAndAreaList") { request ->
        val city = request.param("city_id")
        val areas = array("trace_areas").filter { it.asJsonObject.str("city_id") == city }
        val subways = array("trace_subways").filter { it.asJsonObject.str("city_id") == city }
        val areaVersion = Integer.toHexString(areas.toString().hashCode())
        val subwayVersion = Integer.toHexString(subways.toString().hashCode())
        ok(mapOf(
            "area_version" to areaVersion,
            "subway_version" to subwayVersion,
            "area_list" to if (request.param("area_version") == areaVersion) emptyList() else listOf(mapOf("id" to city, "name" to "区域", "sub" to areas)),
            "subway_list" to if (request.param("subway_version") == subwayVersion) emptyList() else subways
        ))
    }
}
