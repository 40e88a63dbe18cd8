/*
 * Stand-in for the app's backend, the clue and check-in part: the houses an agent sent into a
 * check-in chat (sendHouse, showSendHouse), the agent's house-viewing trips (myLookList) and the call to a
 * trip's renter (renterCall). Paths, parameters and answer shapes follow
 * app.tourists.api.TouristsService and the com.gardevik.tourists entities (HouseListBean,
 * MyLookListResp, RenterCallResp), and the agent's lottery coupons (getDemandPushBuyDiscountList, MyCouponData);
 * the check-in joining and the renters' clues to grab (HouseLook join, getJoinInfo, setUserInfo, getClueList,
 * getClue, myClueList, showWorkWxQrCode; JoinInfoResp, ClueListResp); each answer is computed from the seed
 * data (sent_houses, house_looks, coupon_lottery, check_in_agents, check_in_settings, house_look_clues) and the request.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

/** The rows of [name] that belong to agent [agentId], newest [timeKey] first. */
private fun BackendServer.agentRows(name: String, agentId: String, timeKey: String): List<JsonObject> =
    array(name).map { it.asJsonObject }.filter { it.str("agent_id") == agentId }.sortedByDescending { it.str(timeKey) }

/** The viewing trip "push_id" that the signed-in agent grabbed. */
private fun BackendServer.ownTrip(request: Request): JsonObject? {
    val user = sessionUser(request) ?: return null
    return array("demand_pushes").map { it.asJsonObject }
        .firstOrNull { it.str("push_id") == request.param("push_id") && it.str("agent_id") == user.str("user_id") }
}

/** The clue screens' endpoints: ViewHouseHistoryListActivity, CluesTripDetailActivity, CluesHousesActivity. */
fun BackendServer.clueTripRoutes() {
    // ViewHouseHistoryListActivity: the houses the renter of one of the agent's clues has viewed,
    // newest view first.
    route("App402/ClueSell/getHouseList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        if (agentRows("clues", user.str("user_id"), "on_create").none { it.str("record_id") == request.param("clue_id") }) {
            return@route fail(1, "线索不存在")
        }
        val views = array("clue_house_views").map { it.asJsonObject }
            .filter { it.str("clue_id") == request.param("clue_id") }.sortedByDescending { it.str("view_time") }
        val houses = array("houses").map { it.asJsonObject }
        ok(mapOf("house_list" to views.mapNotNull { view -> houses.firstOrNull { it.str("house_id") == view.str("house_id") } }))
    }
    // CluesTripDetailActivity: the agent's own grabbed viewing trip (demand_pushes), its meeting
    // place as "lat,lon".
    route("App402/Trip/getMapSellDetail") { request ->
        val push = ownTrip(request) ?: return@route fail(1, "行程不存在")
        ok(JsonObject().apply {
            for (key in listOf("trip_time", "order_place", "push_id", "check_in_status", "push_user_mobile", "user_mobile")) addProperty(key, push.str(key))
            addProperty("push_user_name", push.str("user_name"))
            addProperty("location", push.str("order_place_lat") + "," + push.str("order_place_lon"))
        })
    }
    // Trip screens: type "1" the renter's number, only once the agent has checked in; "2" the
    // trip manager's.
    route("App402/Trip/getVirtualMobile") { request ->
        val push = ownTrip(request) ?: return@route fail(1, "行程不存在")
        when (request.param("type")) {
            "1" -> if (push.str("check_in_status") != "1") fail(1, "请打卡后再联系租客") else ok(mapOf("connect_mobile" to push.str("user_mobile")))
            "2" -> ok(mapOf("connect_mobile" to push.str("server_mobile")))
            else -> fail(1, "参数错误")
        }
    }
    // Check-in at the meeting place: only within the pushes' radius (demand_push_settings).
    route("App402/Trip/operatorArrivePlace") { request ->
        val push = ownTrip(request) ?: return@route fail(1, "行程不存在")
        val lat = request.param("lat").toDoubleOrNull() ?: return@route fail(1, "定位失败")
        val lon = request.param("lon").toDoubleOrNull() ?: return@route fail(1, "定位失败")
        val dLat = Math.toRadians(lat - push.str("order_place_lat").toDouble())
        val dLon = Math.toRadians(lon - push.str("order_place_lon").toDouble()) * Math.cos(Math.toRadians(lat))
        if (6371 * Math.sqrt(dLat * dLat + dLon * dLon) > obj("demand_push_settings").get("radius_km").asDouble) return@route fail(1, "未到达见面地址")
        push.addProperty("check_in_status", "1")
        ok("")
    }
    // Closing a trip with its outcome ("type"; 10 with an appeal reason).
    route("App402/Trip/operatorFeedback") { request ->
        val push = ownTrip(request) ?: return@route fail(1, "行程不存在")
        if (request.param("type").isEmpty()) return@route fail(1, "请选择带看结果")
        if (request.param("type") == "10" && request.param("appeal_type").isEmpty()) return@route fail(1, "请选择原因")
        push.addProperty("status", "done")
        push.addProperty("feedback_type", request.param("type"))
        push.addProperty("appeal_reason", request.param("appeal_reason"))
        ok("")
    }
    // CluesHousesActivity: page "P" of "S" of the trip's houses, with the trip's contacts; an
    // open trip of the hall shows its houses without the numbers.
    route("App402/Trip/getHasSellDetail") { request ->
        val own = ownTrip(request)
        val push = own ?: sessionUser(request)?.let { array("demand_pushes").map { it.asJsonObject }
            .firstOrNull { it.str("push_id") == request.param("push_id") && it.str("status") == "open" } } ?: return@route fail(1, "行程不存在")
        val houses = push.getAsJsonArray("house_list").map { it.asJsonObject }
        val size = request.param("S").toIntOrNull() ?: 20
        val from = ((request.param("P").toIntOrNull() ?: 1) - 1) * size
        val page = if (from < 0 || from >= houses.size) emptyList() else houses.subList(from, minOf(houses.size, from + size))
        ok(JsonObject().apply {
            for (key in listOf("push_user_mobile", "user_mobile")) addProperty(key, if (own != null) push.str(key) else "")
            for (key in listOf("check_in_status", "trip_time")) addProperty(key, push.str(key))
            addProperty("push_user_name", push.str("user_name"))
            addProperty("connect_service", if (own != null) push.str("server_mobile") else "")
            add("house_list", JsonArray().also { list ->
                page.forEach { house ->
                    list.add(JsonObject().apply {
                        addProperty("house_id", house.str("house_id"))
                        addProperty("sub_name", house.str("house_title"))
                        addProperty("sub_address", house.str("house_address_desc"))
                        addProperty("month_rent", house.str("month_rent"))
                        addProperty("house_detail", house.str("room_detail"))
                        addProperty("house_main_image", houseMainImage(request, house))
                    })
                }
            })
        })
    }
    // The agent's rating of a trip (eval_level 1-3), kept on the trip.
    route("App402/Trip/agentEvalTrip") { request ->
        val push = ownTrip(request) ?: return@route fail(1, "行程不存在")
        if (request.param("eval_level") !in listOf("1", "2", "3")) return@route fail(1, "请选择服务态度")
        push.addProperty("eval_level", request.param("eval_level"))
        push.addProperty("eval_content", request.param("eval_content"))
        ok("")
    }
}

fun BackendServer.houseLookRoutes() {
    // MyCouponActivity: the agent's draws left and best prize (coupon_lottery), and the coupons
    // the draws won (lottery_coupons, kept by demandPushBuyDiscountLottery), newest first.
    route("App402/Trip/getDemandPushBuyDiscountList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val lottery = obj("coupon_lottery").getAsJsonObject(agentId)
        val prizes = lottery?.getAsJsonArray("prizes")?.map { it.asString }.orEmpty()
        val coupons = array("lottery_coupons").map { it.asJsonObject }.filter { it.str("agent_id") == agentId }.reversed()
        ok(mapOf(
            "left_lottery_times" to (lottery?.get("chances")?.asInt ?: 0).toString(),
            "highest_winning_amount" to (prizes.maxByOrNull { it.toDoubleOrNull() ?: 0.0 } ?: ""),
            "list" to coupons.map { coupon ->
                mapOf(
                    "status" to coupon.str("status").ifEmpty { "1" },
                    "amount" to coupon.str("amount"),
                    "content_list" to listOf(mapOf("title" to "购买行程", "content" to "立减" + coupon.str("amount") + "元"))
                )
            }
        ))
    }
    // MessageHousesActivity: the houses of one sending, only to the agent who sent them.
    route("App402/HouseLook/showSendHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val sent = agentRows("sent_houses", user.str("user_id"), "send_time")
            .firstOrNull { it.str("send_id") == request.param("send_id") }
            ?: return@route fail(1, "发送记录不存在")
        ok(mapOf("list" to sent.getAsJsonArray("houses").map { house -> house.asJsonObject.deepCopy().also { it.addProperty("house_main_image", houseMainImage(request, it)) } }))
    }
    // OnlineHouseRecommendActivity: sends the chosen houses (ids from "houses") into a check-in
    // group; a new sending is kept for showSendHouse and its id answered.
    route("App402/HouseLook/sendHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        if (request.param("im_group_id").isEmpty()) return@route fail(1, "群聊不存在")
        val ids = request.param("house_ids").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val houses = JsonArray()
        for (id in ids) houses.add(array("houses").map { it.asJsonObject }.firstOrNull { it.str("house_id") == id } ?: return@route fail(1, "房源不存在"))
        if (houses.size() == 0) return@route fail(1, "请勾选房源")
        val sendId = ((array("sent_houses").maxOfOrNull { it.asJsonObject.str("send_id").toIntOrNull() ?: 0 } ?: 0) + 1).toString()
        array("sent_houses").add(JsonObject().apply {
            addProperty("send_id", sendId)
            addProperty("agent_id", user.str("user_id"))
            addProperty("im_group_id", request.param("im_group_id"))
            addProperty("send_time", SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date()))
            add("houses", houses)
        })
        ok(sendId)
    }
    // ItineraryListActivity: the agent's trips, page "P" (from 1) of "S" rows, the renter's
    // number left out (renterCall gives it).
    route("App402/HouseLook/myLookList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val rows = agentRows("house_looks", user.str("user_id"), "look_time")
        val size = request.param("S").toIntOrNull() ?: 20
        val from = ((request.param("P").toIntOrNull() ?: 1) - 1) * size
        val page = if (from < 0 || from >= rows.size) emptyList() else rows.subList(from, minOf(rows.size, from + size))
        ok(mapOf("look_list" to page.map { row ->
            row.deepCopy().also { it.remove("agent_id"); it.getAsJsonObject("renter")?.remove("mobile")
                it.getAsJsonArray("house_list")?.forEach { house -> house.asJsonObject.addProperty("house_main_image", houseMainImage(request, house.asJsonObject)) } }
        }))
    }
    // ItineraryListActivity: the number of the renter of one of the agent's trips that still stands.
    route("App402/HouseLook/renterCall") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val look = agentRows("house_looks", user.str("user_id"), "look_time").firstOrNull {
            it.getAsJsonObject("renter")?.str("im_uid") == request.param("renter_user_id")
        } ?: return@route fail(1, "房客不存在")
        if (look.str("look_status") == "1") return@route fail(1, "行程已取消")
        ok(mapOf("connect_mobile" to look.getAsJsonObject("renter").str("mobile")))
    }

    // Check-in (JoinElvalioActivity, GrabElvalioRentersActivity and its two lists): the agent's
    // joining (check_in_agents), the renters' clues of the joined areas (house_look_clues)
    // and the grabbing of one.
    route("App402/HouseLook/showWorkWxQrCode") { request ->
        sessionUser(request) ?: return@route fail(1, "请先登录")
        ok(mapOf("qr_code" to imageUrl(request, obj("check_in_settings").str("qr_code"))))
    }
    // Not joined yet: the fields come empty, which sends the agent to the join form.
    route("App402/HouseLook/getJoinInfo") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        ok(obj("check_in_agents").getAsJsonObject(user.str("user_id")) ?: JsonObject())
    }
    route("App402/HouseLook/join") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val mobile = request.param("mobile")
        if (!Regex("1\\d{10}").matches(mobile)) return@route fail(1, "请检查手机号")
        val known = array("trace_areas").flatMap { district -> district.asJsonObject.getAsJsonArray("sub").map { it.asJsonObject.str("id") } }
        val areaIds = request.param("area_ids").split(',').filter { it.isNotEmpty() }
        if (areaIds.isEmpty()) return@route fail(1, "请选择商圈")
        if (areaIds.any { it !in known }) return@route fail(1, "商圈不存在")
        obj("check_in_agents").add(user.str("user_id"), JsonObject().apply {
            addProperty("area_ids", areaIds.joinToString(","))
            addProperty("nickname", request.param("nickname").ifEmpty { user.str("nickname") })
            addProperty("head_portrait", request.param("head_portrait"))
            addProperty("mobile", mobile)
        })
        ok("")
    }
    route("App402/HouseLook/setUserInfo") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val info = obj("check_in_agents").getAsJsonObject(user.str("user_id")) ?: return@route fail(1, "请先入驻")
        if (request.param("nickname").isBlank()) return@route fail(1, "请输入您的昵称")
        info.addProperty("nickname", request.param("nickname"))
        if (request.params.containsKey("head_portrait")) info.addProperty("head_portrait", request.param("head_portrait"))
        ok("")
    }
    // The clues as ClueListResp.Item: last_time is the seconds left to grab (grab_hours from
    // create_time), never below 0.
    fun clueItem(clue: JsonObject): JsonObject = JsonObject().apply {
        for (key in listOf("clue_id", "text", "nickname", "head_portrait", "create_time", "im_group_id")) addProperty(key, clue.str(key))
        val end = (clue.str("create_time").toLongOrNull() ?: 0L) + obj("check_in_settings").get("grab_hours").asLong * 3600
        addProperty("last_time", maxOf(0L, end - System.currentTimeMillis() / 1000).toString())
    }
    fun <T> page(request: Request, rows: List<T>): List<T> {
        val size = request.param("S").toIntOrNull() ?: 20
        val from = ((request.param("P").toIntOrNull() ?: 1) - 1) * size
        return if (from < 0 || from >= rows.size) emptyList() else rows.subList(from, minOf(rows.size, from + size))
    }
    fun joinedAreas(request: Request): List<String>? {
        val user = sessionUser(request) ?: return null
        return obj("check_in_agents").getAsJsonObject(user.str("user_id"))?.str("area_ids")?.split(',')
    }
    // Renters not grabbed yet in the agent's areas, newest first.
    route("App402/HouseLook/getClueList") { request ->
        val areas = joinedAreas(request) ?: return@route fail(1, "请先入驻")
        val open = array("house_look_clues").map { it.asJsonObject }
            .filter { it.str("agent_id").isEmpty() && it.str("area_id") in areas }.sortedByDescending { it.str("create_time") }
        ok(mapOf("clue_list" to page(request, open).map { clueItem(it) }))
    }
    // Grabbing: only an open clue of the agent's areas; it becomes the agent's.
    route("App402/HouseLook/getClue") { request ->
        val areas = joinedAreas(request) ?: return@route fail(1, "请先入驻")
        val clue = array("house_look_clues").map { it.asJsonObject }
            .firstOrNull { it.str("clue_id") == request.param("clue_id") && it.str("area_id") in areas } ?: return@route fail(1, "客户不存在")
        if (clue.str("agent_id").isNotEmpty()) return@route fail(1, "该客户已被抢")
        clue.addProperty("agent_id", sessionUser(request)!!.str("user_id"))
        clue.addProperty("grab_time", (System.currentTimeMillis() / 1000).toString())
        ok("抢客成功")
    }
    // The agent's grabbed renters, last grabbed first.
    route("App402/HouseLook/myClueList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val mine = agentRows("house_look_clues", user.str("user_id"), "grab_time")
        ok(mapOf("clue_list" to page(request, mine).map { clueItem(it) }))
    }
}
