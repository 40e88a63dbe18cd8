/*
 * Stand-in for the app's backend, the house screens' remaining endpoints: the detail's
 * feedback types, share QR code, nearby and other-room lists and FAQ, and the map search's nearby
 * list. Paths, parameters and answer shapes follow app.home.api.HomeApiService and the beans
 * FeedbackTypeInfo, ShareQrCodeResp, OtherHouseList, OtherRoomHouseList, HouseFaqData and
 * MapSearchHouseListBean; each answer is computed from the seed data ("houses", "trace_houses",
 * "map_subdistricts", "feedback_types", "house_faqs") and the request.
 */
package backend

import com.google.gson.JsonObject

fun BackendServer.houseDetailNearbyRoutes() {
    // HouseDetailPresenter2.showHint (房源纠错): the feedback types of the asking page (from).
    route("App402/Zuhaodian/feedbackType") { request ->
        ok(mapOf("data" to array("feedback_types").map { it.asJsonObject }.filter { it.str("from") == request.param("from") }))
    }

    // HouseDetailPresenter2.showProgress (share poster): the QR code of the house shared by the
    // signed-in agent.
    route("App402/Shop/getShareQrCode") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val house = houseOrTraceHouse(request.param("house_id")) ?: return@route fail(1, "房源不存在")
        ok(mapOf("qr_code_url" to "http://${request.host}/qr/house_${house.str("house_id")}_${user.str("user_id")}.png"))
    }

    // HouseDetailPresenter2.openRealNameAuth / NearbyHouseList2Activity: the other houses of the
    // house's subdistrict (house_from 1), or of its city nearest first (2, by the subdistricts'
    // places), houses to rent (none on sale); is_show_all 1 gives page P of size S, else the first four.
    route("App402/House/houseDetailSubdistrictNearbyHouseList") { request ->
        val house = houseOrTraceHouse(request.param("house_id")) ?: return@route fail(1, "房源不存在")
        val others = array("houses").map { it.asJsonObject }
            .filter { it.str("house_id") != house.str("house_id") && it.str("city_id") == house.str("city_id") && !obj("sale_houses").has(it.str("house_id")) }
        val sameSubdistrict = request.param("house_from") == "1"
        val list = if (sameSubdistrict) others.filter { it.str("subdistrict_id") == house.str("subdistrict_id") }.sortedByDescending { it.str("publish_time") }
        else others.sortedBy { distance(house, it) }
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        ok(mapOf(
            "other_house_title" to if (sameSubdistrict) "同小区房源" else "附近房源",
            "other_house_list" to (if (request.param("is_show_all") == "1") list.drop((page - 1) * size).take(size) else list.take(4)).map { shareRow(it, request) }
        ))
    }

    // HouseDetailPresenter2 (其他房间): the other rooms of the house's flat, the houses at its
    // address in its subdistrict.
    route("App402/House/getOtherRoomList") { request ->
        val house = houseOrTraceHouse(request.param("house_id")) ?: return@route fail(1, "房源不存在")
        ok(mapOf("house_list" to array("houses").map { it.asJsonObject }.filter {
            it.str("house_id") != house.str("house_id") && it.str("subdistrict_id") == house.str("subdistrict_id") &&
                it.str("house_address_desc") == house.str("house_address_desc")
        }.map { shareRow(it, request) }))
    }

    // HouseDetailPresenter2.openLink: the answered questions about the house, newest first.
    route("App402/Index/houseProblemAnswer") { request ->
        ok(mapOf("list" to array("house_faqs").map { it.asJsonObject }
            .filter { it.str("house_id") == request.param("house_id") }.sortedByDescending { it.str("create_day") }))
    }

    // The map search's nearby list: the request city's houses whose subdistrict lies inside the
    // box southwest..northeast ("lat,lng" each), with rent between start_price and end_price,
    // newest first, and their count; lat/lon is the box's centre.
    route("App402/HouseMap/getLocationNearbyList") { request ->
        val southwest = request.param("southwest").split(",").mapNotNull { it.trim().toDoubleOrNull() }
        val northeast = request.param("northeast").split(",").mapNotNull { it.trim().toDoubleOrNull() }
        if (southwest.size < 2 || northeast.size < 2) return@route fail(1, "缺少范围")
        val inBox = array("map_subdistricts").map { it.asJsonObject }.filter {
            it.str("city_id") == request.param("city_id") &&
                it.str("lat").toDouble() in southwest[0]..northeast[0] && it.str("lon").toDouble() in southwest[1]..northeast[1]
        }.map { it.str("id") }
        val minRent = request.param("start_price").toIntOrNull() ?: 0
        val maxRent = request.param("end_price").toIntOrNull() ?: Int.MAX_VALUE
        val list = array("houses").map { it.asJsonObject }
            .filter { it.str("subdistrict_id") in inBox && (it.str("month_rent").toIntOrNull() ?: 0) in minRent..maxRent }
            .sortedByDescending { it.str("publish_time") }.map { shareRow(it, request) }
        ok(mapOf(
            "list" to list, "house_list_cnt" to list.size.toString(),
            "lat" to ((southwest[0] + northeast[0]) / 2).toString(), "lon" to ((southwest[1] + northeast[1]) / 2).toString()
        ))
    }
}

private fun BackendServer.houseOrTraceHouse(id: String): JsonObject? =
    (array("houses") + array("trace_houses")).map { it.asJsonObject }.firstOrNull { it.str("house_id") == id }

// The distance between the places of two houses' subdistricts (in degrees); a house with no
// place is farthest.
private fun BackendServer.distance(a: JsonObject, b: JsonObject): Double {
    val places = array("map_subdistricts").map { it.asJsonObject }
    val pa = places.firstOrNull { it.str("id") == a.str("subdistrict_id") } ?: return Double.MAX_VALUE
    val pb = places.firstOrNull { it.str("id") == b.str("subdistrict_id") } ?: return Double.MAX_VALUE
    return Math.hypot(pa.str("lat").toDouble() - pb.str("lat").toDouble(), pa.str("lon").toDouble() - pb.str("lon").toDouble())
}
