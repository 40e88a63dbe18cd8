/*
 * Stand-in for the app's backend, the customers part: the agent's house-package records
 * (opens and calls), the customers who booked a viewing, and the platform renters' summary, and the
 * agent's published house-hunting needs (inquiries).
 * Paths, parameters and answer shapes follow app.tourists.api.TouristsService and the beans in
 * com.gardevik.tourists.entity; each answer is computed from the seed data and the request,
 * for the signed-in agent only.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Rows of [name] that belong to the signed-in agent, newest first by [timeKey]. */
private fun BackendServer.agentRows(name: String, agentId: String, timeKey: String): List<JsonObject> =
    array(name).map { it.asJsonObject }
        .filter { it.str("agent_id") == agentId }
        .sortedByDescending { it.str(timeKey) }

/** Page P (from 1) of S rows (20 when absent). */
private fun <T> Request.page(rows: List<T>): List<T> {
    val page = param("P").toIntOrNull()?.coerceAtLeast(1) ?: 1
    val size = param("S").toIntOrNull()?.coerceAtLeast(1) ?: 20
    return rows.drop((page - 1) * size).take(size)
}

/** The row without its owner, as the beans read it. */
private fun JsonObject.withoutAgent(): JsonObject = deepCopy().also { it.remove("agent_id") }

fun BackendServer.customerRoutes() {
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    // SendPhotosMessageListFragment: house-package opens yesterday and in the last seven days.
    route("App402/HousePackage/openPackageData") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val calendar = Calendar.getInstance()
        val today = day.format(calendar.time)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val yesterday = day.format(calendar.time)
        calendar.add(Calendar.DAY_OF_MONTH, -5)
        val weekStart = day.format(calendar.time)
        val days = agentRows("package_records", user.str("user_id"), "open_time").map { it.str("open_time").take(10) }
        ok(mapOf(
            "y_count" to days.count { it == yesterday }.toString(),
            "w_count" to days.count { it in weekStart..today }.toString()
        ))
    }

    // SendPhotosMessageListContentFragment: the call records and the open records, paged.
    route("App402/HousePackage/openPackageCall") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        ok(mapOf("list" to request.page(agentRows("package_calls", user.str("user_id"), "call_time").map { it.withoutAgent() })))
    }
    route("App402/HousePackage/openPackageRecord") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        ok(mapOf("list" to request.page(agentRows("package_records", user.str("user_id"), "open_time").map { it.withoutAgent() })))
    }

    // MyCustomerFragment (CustomerListPresenter): customers who booked a viewing, filtered by
    // nickname when one is sent, paged.
    route("App402/Cluenew/getMyCustomerList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val name = request.param("nickname")
        val rows = agentRows("my_customers", user.str("user_id"), "appointment_time")
            .filter { name.isEmpty() || it.str("nickname").contains(name) }
        ok(mapOf("list" to request.page(rows.map { it.withoutAgent() })))
    }

    // PlatformRentersFragment: today's calls from platform renters, this month's counts, the
    // agent's area ranking and the common questions.
    route("App402/Clue/clueFromOnlineLook") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val today = day.format(Calendar.getInstance().time)
        val month = today.take(7)
        val calls = agentRows("platform_calls", agentId, "create_time").filter { it.str("create_time").startsWith(today) }
        val customers = agentRows("my_customers", agentId, "appointment_time").filter { it.str("appointment_time").startsWith(month) }
        val ranking = obj("area_ranking").getAsJsonObject(agentId) ?: JsonObject().apply {
            addProperty("sort_no", "-"); addProperty("area_id", ""); addProperty("is_hot", "0")
        }
        ok(mapOf(
            "today_call_cnt" to calls.size.toString(),
            "today_miss_call_cnt" to calls.count { it.str("is_connect") != "1" }.toString(),
            "call_list" to calls.map { it.withoutAgent() },
            "question_list" to array("platform_questions"),
            "service_cnt" to customers.size.toString(),
            "eval_cnt" to customers.count { it.str("evaluated") == "1" }.toString(),
            "area_sort" to ranking
        ))
    }

    // TouristsDetailActivity (RentRecordPresenter): one of the agent's customer records.
    route("App402/Clue/clueDetail") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val clue = agentRows("clues", user.str("user_id"), "on_create").firstOrNull { it.str("record_id") == request.param("record_id") }
            ?: return@route fail(1, "客源不存在")
        ok(clue.withoutAgent())
    }

    // TouristsDetailActivity "联系TA": the customer's number; the call joins the record's call list.
    route("App402/Clue/clueCall") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val clue = agentRows("clues", user.str("user_id"), "on_create")
            .firstOrNull { it.str("record_id") == request.param("record_id") && it.str("rent_user_id") == request.param("rent_user_id") }
            ?: return@route fail(1, "客源不存在")
        val calls = clue.getAsJsonArray("call_list") ?: com.google.gson.JsonArray().also { clue.add("call_list", it) }
        calls.add(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Calendar.getInstance().time) + " 已拨打")
        ok(mapOf("connect_mobile" to clue.str("mobile")))
    }

    // TouristsDetailActivity remark dialog: saves the remark on the record.
    route("App402/Clue/editRemark") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val clue = agentRows("clues", user.str("user_id"), "on_create").firstOrNull { it.str("record_id") == request.param("record_id") }
            ?: return@route fail(1, "客源不存在")
        if (request.param("remark").isBlank()) return@route fail(1, "请输入备注信息")
        clue.addProperty("remark", request.param("remark"))
        clue.addProperty("remark_label", request.param("remark_label"))
        ok("备注成功")
    }

    // NewContactedTouristsFragment (RecordPresenter.fetchClueList): the agent's customer records,
    // filtered by is_connect when one is sent and by type ("0" all, "1" grabbed, "2" paid), pinned
    // ones (top_level "1") first, paged.
    route("App402/Clue/clueList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val state = request.param("is_connect")
        val type = request.param("type")
        val rows = agentRows("clues", user.str("user_id"), "on_create").filter { state.isEmpty() || it.str("is_connect") == state }
            .filter { type.isEmpty() || type == "0" || it.str("clue_type") == type || (type == "1" && it.str("is_rob") == "1") }
            .sortedByDescending { it.str("top_level") == "1" }
        val list = request.page(rows).map { clue ->
            JsonObject().apply {
                for (key in listOf("rent_user_id", "record_id", "head_portrait", "mobile", "area_name", "remark", "is_connect", "remark_label")) {
                    addProperty(key, clue.str(key))
                }
                addProperty("allot_time", clue.str("on_create"))
                addProperty("renter_name", clue.str("renter_name"))
                addProperty("renter_order_id", clue.str("renter_order_id").ifEmpty { "0" })
            }
        }
        ok(mapOf("clue_list" to list))
    }

    // CluesFragment: partners see the clue tabs, others the certification guide.
    route("App402/Clue/showCluePage") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val guide = obj("clue_guide")
        ok(mapOf(
            "is_partner" to (obj("clue_partners").get(user.str("user_id"))?.asString ?: "0"),
            "show_text" to guide.str("show_text"),
            "auth_page" to guide.str("auth_page")
        ))
    }

    // PushCluesFragment: open pushes within the radius of the agent's location, soonest trip first.
    route("App402/DemandPush/getPushList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val lat = request.param("lat").toDoubleOrNull() ?: return@route fail(1, "请先定位")
        val lon = request.param("lon").toDoubleOrNull() ?: return@route fail(1, "请先定位")
        val radius = obj("demand_push_settings").get("radius_km").asDouble
        val rows = pushes().filter { it.str("status") == "open" }
            .filter { distanceKm(lat, lon, it.str("order_place_lat").toDouble(), it.str("order_place_lon").toDouble()) <= radius }
            .sortedBy { it.str("trip_time") }
        ok(pushList(user.str("user_id"), request.page(rows)))
    }

    // HistoryCluesFragment: the pushes this agent took, latest trip first.
    route("App402/DemandPush/getTripHistory") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val rows = pushes().filter { it.str("agent_id") == user.str("user_id") }.sortedByDescending { it.str("trip_time") }
        ok(pushList(user.str("user_id"), request.page(rows)))
    }

    // PushCluesFragment "领取客源": an agent without a signed contract is sent to the agreement
    // page; otherwise the open push becomes this agent's current viewing.
    route("App402/DemandPush/grab") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val push = pushes().firstOrNull { it.str("push_id") == request.param("push_id") } ?: return@route fail(1, "推送不存在")
        if (push.str("status") != "open") return@route fail(1, "该客源已被领取")
        if (user.str("has_valid_contract") != "1") {
            return@route ok(gson.toJson(mapOf("is_sign" to "0", "url" to "http://${request.host}/m/realtorwell/service")))
        }
        push.addProperty("agent_id", user.str("user_id"))
        push.addProperty("status", "grabbed")
        ok(gson.toJson(mapOf("is_sign" to "1")))
    }

    // PushCluesDetailActivity: the trip and the houses offered for one of the agent's pushes.
    route("App402/DemandPush/getPushDetail") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val push = pushes().firstOrNull { it.str("push_id") == request.param("push_id") && it.str("agent_id") == user.str("user_id") }
            ?: return@route fail(1, "推送不存在")
        ok(JsonObject().apply {
            for (key in listOf("check_in_status", "close_task_tip", "order_place", "order_place_lat", "order_place_lon", "push_user_mobile", "server_mobile", "trip_time", "user_mobile")) {
                addProperty(key, push.str(key))
            }
            add("house_list", JsonArray().apply {
                push.getAsJsonArray("house_list")?.forEach { house -> add(house.asJsonObject.deepCopy().also { it.addProperty("house_main_image", imageUrl(request, it.str("house_main_image"))) }) }
            })
        })
    }

    // ClueNavigationActivity: the trip the agent is on, with its check-in state and its map image.
    route("App402/Trip/getDemandPushDetail") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val push = pushes().firstOrNull { it.str("push_id") == request.param("push_id") && it.str("agent_id") == user.str("user_id") }
            ?: return@route fail(1, "行程不存在")
        ok(JsonObject().apply {
            for (key in listOf("push_id", "check_in_status", "push_user_mobile", "order_place_lon", "order_place_lat", "user_mobile", "trip_time", "clock_time", "verify_code_status")) {
                addProperty(key, push.str(key))
            }
            addProperty("order_place_detail", push.str("order_place"))
            addProperty("location_url", imageUrl(request, "img/map/push-${push.str("push_id")}.png"))
            addProperty("none_server_mobile_msg", "暂无行程管理人电话")
        })
    }
}

private fun BackendServer.pushes(): List<JsonObject> = array("demand_pushes").map { it.asJsonObject }

/** One page of pushes as CluePushListBean reads it, with the agent's viewing under way. */
private fun BackendServer.pushList(agentId: String, rows: List<JsonObject>): Map<String, Any?> = mapOf(
    "daikan_limit_time" to obj("demand_push_settings").get("daikan_limit_time").asInt,
    "is_daikan_push_id" to pushes().firstOrNull { it.str("agent_id") == agentId && it.str("status") == "grabbed" }?.str("push_id").orEmpty(),
    "list" to rows.map { push ->
        JsonObject().apply {
            for (key in listOf("grab_tips", "grab_type", "head_img", "order_place", "push_id", "push_time", "share_rate", "show_type", "ten_user_id", "trip_time", "user_name")) {
                addProperty(key, push.str(key))
            }
        }
    }
)

/** Great-circle distance in kilometres. */
private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = Math.sin(dLat / 2).let { it * it } +
        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
    return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
}

/**
 * The customers part's own screens (inquiries, renter plans, payment, coupons, profit rate).
 * Payment is never marked paid here: an order's status changes only through a test's own call.
 */
fun BackendServer.payCouponInquiryRoutes() {
    // CouponLotteryDialog: one draw of the agent's remaining chances; the prize is the next one of
    // the agent's pool, and the won coupon is kept in lottery_coupons.
    route("App402/Trip/demandPushBuyDiscountLottery") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val lottery = obj("coupon_lottery").getAsJsonObject(agentId)
        val chances = lottery?.get("chances")?.asInt ?: 0
        if (lottery == null || chances <= 0) return@route fail(1, "暂无抽奖机会")
        val prizes = lottery.getAsJsonArray("prizes")
        val won = array("lottery_coupons").count { it.asJsonObject.str("agent_id") == agentId }
        val amount = prizes[won % prizes.size()].asString
        lottery.addProperty("chances", chances - 1)
        array("lottery_coupons").add(JsonObject().apply {
            addProperty("agent_id", agentId)
            addProperty("amount", amount)
        })
        ok(mapOf("amount" to amount))
    }

    // PayActivity: the agent's own order (title, amount), the channels its source may use, a
    // sign for the chosen channel and the order's status. Nothing here pays an order.
    fun order(request: Request, agentId: String): JsonObject? = array("pay_orders").map { it.asJsonObject }
        .firstOrNull { it.str("order_id") == request.param("order_id") && it.str("agent_id") == agentId && it.str("source") == request.param("source") }
    route("App402/Pay/getPayDetail") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val order = order(request, user.str("user_id")) ?: return@route fail(1, "订单不存在")
        ok(mapOf("title" to order.str("title"), "amount" to order.str("amount")))
    }
    route("App402/Pay/getPayChannel") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val order = order(request, user.str("user_id")) ?: return@route fail(1, "订单不存在")
        val channels = array("pay_channels").map { it.asJsonObject }
            .filter { channel -> channel.getAsJsonArray("sources").any { it.asString == order.str("source") } }
            .map { channel -> channel.deepCopy().also { it.remove("sources"); it.addProperty("icon", imageUrl(request, channel.str("icon"))) } }
        ok(mapOf("channel_list" to channels))
    }
    route("App402/Pay/getPaySign") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val order = order(request, user.str("user_id")) ?: return@route fail(1, "订单不存在")
        if (order.str("pay_status") == "1") return@route fail(1, "订单已支付")
        val channel = array("pay_channels").map { it.asJsonObject }.firstOrNull { it.str("id") == request.param("pay_method") }
            ?: return@route fail(1, "不支持的支付方式")
        val payId = "${order.str("order_id")}-${channel.str("id")}"
        // In mode 4 the answer is built only from the order and channel ids: prepay_id, nonce_str
        // and sign are all the pay id, and the app and merchant ids are fixed strings. WeChat Pay
        // works differently: prepay_id comes from WeChat's own order call, and the client's
        // payment request must carry a sign computed over its fields with the merchant key. So
        // this answer has the shape of a payment request but not a sign WeChat Pay would accept.
        val sign = when (channel.str("process_mode")) {
            "3" -> gson.toJson(mapOf("sign" to "order_id=${order.str("order_id")}&total_amount=${order.str("amount")}", "instOrderNo" to payId))
            "4" -> gson.toJson(mapOf("appid" to "wx_stand_in", "mch_id" to "stand_in", "prepay_id" to payId,
                "nonce_str" to payId, "time_stamp" to (System.currentTimeMillis() / 1000).toString(), "package" to "Sign=WXPay", "sign" to payId))
            else -> gson.toJson(mapOf("userName" to "gh_stand_in", "path" to "pages/pay/index?order_id=${order.str("order_id")}"))
        }
        ok(mapOf("sign" to sign, "seq_id" to order.str("order_id"), "pay_id" to payId))
    }
    route("App402/Pay/getOrderPayStatus") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val order = order(request, user.str("user_id")) ?: return@route fail(1, "订单不存在")
        ok(mapOf("pay_status" to order.str("pay_status").ifEmpty { "0" }))
    }

    // ProfitRateActivity: the commission allotment types, the agent's choice marked selected;
    // choosing keeps the agent's choice.
    route("App402/Trip/getCommissionAllotTypeList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val chosen = obj("commission_allot_choices").get(user.str("user_id"))?.asString
        val types = array("commission_allot_types").map { type ->
            type.asJsonObject.deepCopy().also {
                val selected = if (chosen != null) it.str("type") == chosen else it.str("is_recommended") == "1"
                it.addProperty("is_selected", if (selected) "1" else "0")
            }
        }
        ok(mapOf("list" to types))
    }
    route("App402/Trip/chooseCommissionAllotType") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val type = request.param("commission_allot_type")
        if (array("commission_allot_types").none { it.asJsonObject.str("type") == type }) return@route fail(1, "分佣方式不存在")
        obj("commission_allot_choices").addProperty(user.str("user_id"), type)
        ok("")
    }

    // TenantAgreementListActivity: the agent's agreements, newest first.
    route("App402/Protocol/protocolList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val rows = array("tenant_agreements").map { it.asJsonObject }
            .filter { it.str("agent_id") == user.str("user_id") }
            .sortedByDescending { it.str("on_create") }
            .map { row -> row.deepCopy().also { it.remove("agent_id") } }
        ok(mapOf("list" to rows))
    }

    // CouponsTaskActivity: the agent's tasks and coupons. The history page holds the used (2) and
    // expired (3) coupons; the other page the usable ones, where a coupon for another buy type
    // turns "5" (not usable now) when the page is opened to choose one for a purchase.
    route("App402/Pay/getCouponDiscountList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val history = request.param("is_history") == "1"
        val choosing = request.param("from_scene").let { it.isNotEmpty() && it != "0" }
        val buyType = request.param("buy_type")
        val coupons = array("discount_coupons").map { it.asJsonObject }
            .filter { it.str("agent_id") == agentId && (it.str("status") in listOf("2", "3")) == history }
            .map { row ->
                row.deepCopy().also {
                    if (choosing && buyType.isNotEmpty() && it.str("status") == "1" && it.str("buy_type") != buyType) it.addProperty("status", "5")
                    it.remove("agent_id"); it.remove("buy_type")
                }
            }
        val tasks = if (history) emptyList() else array("coupon_tasks").map { it.asJsonObject }
            .filter { it.str("agent_id") == agentId }.map { row -> row.deepCopy().also { it.remove("agent_id"); it.getAsJsonArray("list")?.forEach { award -> award.asJsonObject.addProperty("icon", imageUrl(request, award.asJsonObject.str("icon"))) } } }
        ok(mapOf("top_pic_url" to "", "task_list" to tasks, "coupon_list" to coupons))
    }

    // MyInquiryActivity: the needs the agent published (getMyNeedList), those sent to the agent
    // (getInquiryNeedList, the agent among inquired_agents), deleting one of the agent's own, and
    // the houses in the subdistricts, areas or subway stations of the agent's needs
    // (getInquiryHouseList), 10 a page.
    fun needs(): List<JsonObject> = array("inquiry_needs").map { it.asJsonObject }
    fun JsonObject.asNeed(): JsonObject = deepCopy().also { it.remove("agent_id"); it.remove("inquired_agents") }
    route("App402/Inquiry/getMyNeedList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val rows = needs().filter { it.str("agent_id") == user.str("user_id") }
        ok(mapOf("need_list" to request.page(rows.map { it.asNeed() }), "top_text" to ""))
    }
    route("App402/Inquiry/getInquiryNeedList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val rows = needs().filter { need -> need.getAsJsonArray("inquired_agents")?.any { it.asString == user.str("user_id") } == true }
        ok(mapOf("need_list" to request.page(rows.map { it.asNeed() }), "top_text" to "租客向你发起的询盘"))
    }
    route("App402/Inquiry/deleteMyNeed") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val need = needs().firstOrNull { it.str("need_id") == request.param("need_id") && it.str("agent_id") == user.str("user_id") }
            ?: return@route fail(1, "需求不存在")
        array("inquiry_needs").remove(need)
        ok("")
    }
    route("App402/Inquiry/getInquiryHouseList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val own = needs().filter { it.str("agent_id") == user.str("user_id") }
        val places = own.map { it.str("subdistrict_name") }.toSet()
        val areas = own.flatMap { it.str("area_ids").split(",") }.filter { it.isNotEmpty() }.toSet()
        val subways = own.flatMap { it.str("subway_ids").split(",") }.filter { it.isNotEmpty() }.toSet()
        val houses = array("trace_houses").map { it.asJsonObject }
            .filter { it.str("subdistrict_name") in places || it.str("area_id") in areas || it.str("subway_id") in subways }.map {
            mapOf("house_id" to it.str("house_id"), "subdistrict_name" to it.str("subdistrict_name"), "month_rent" to it.str("month_rent"),
                "house_title" to it.str("subdistrict_name"), "house_desc" to it.str("house_desc"), "house_main_image" to "")
        }
        ok(mapOf("house_list" to request.page(houses)))
    }
}

/** A need's location as the form shows it, "district-area" (or "line-station") for each id found. */
private fun BackendServer.placeNames(list: String, ids: String): List<String> {
    val wanted = ids.split(",").filter { it.isNotEmpty() }
    return array(list).map { it.asJsonObject }.flatMap { parent ->
        parent.getAsJsonArray("sub")?.map { it.asJsonObject }.orEmpty()
            .filter { it.str("id") in wanted }.map { "${parent.str("name")}-${it.str("name")}" }
    }
}

fun BackendServer.inquiryRoutes() {
    fun ownNeeds(agentId: String) = array("inquiry_needs").map { it.asJsonObject }.filter { it.str("agent_id") == agentId }
    val tips = obj("inquiry_tips")
    val maxNeeds = tips.get("max_needs")?.asInt ?: Int.MAX_VALUE

    // InquiryHouseActivity: the publishing tips, or the limit pop once the agent's needs reach max_needs.
    route("App402/Inquiry/getPagepop") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        if (ownNeeds(user.str("user_id")).size >= maxNeeds) {
            return@route ok(mapOf("limit_pop" to mapOf("content" to tips.str("limit_text"), "module_url" to tips.str("limit_url"))))
        }
        ok(mapOf("title" to tips.str("title"), "desc" to tips.str("desc"), "list" to tips.getAsJsonArray("list")))
    }

    // InquiryHouseActivity: stores the agent's need (rent, hire way, commission, subdistrict and the
    // areas or subway stations), which getMyNeedList then lists; answers the new need_id.
    route("App402/Inquiry/submitNeed") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        if (ownNeeds(agentId).size >= maxNeeds) return@route fail(1, tips.str("limit_text"))
        val rent = request.param("month_rent").takeIf { it.isNotEmpty() } ?: return@route fail(1, "租金不能为空")
        val hireWay = mapOf("1" to "整租", "2" to "合租")[request.param("hire_way")] ?: return@route fail(1, "请选择房源类型")
        val rentType = request.param("rent_type").takeIf { it == "1" || it == "2" } ?: return@route fail(1, "请选择结佣比例")
        val places = placeNames("trace_areas", request.param("area_ids")) + placeNames("trace_subways", request.param("subway_ids"))
        if (places.isEmpty()) return@route fail(1, "请选择位置")
        val subdistrict = array("subdistricts").map { it.asJsonObject }
            .firstOrNull { it.str("subdistrict_id") == request.param("subdistrict_id") }?.str("subdistrict_name").orEmpty()
        val needId = "n" + ((array("inquiry_needs").map { it.asJsonObject.str("need_id").drop(1).toIntOrNull() ?: 0 }.maxOrNull() ?: 0) + 1)
        val need = JsonObject().apply {
            addProperty("need_id", needId)
            addProperty("agent_id", agentId)
            addProperty("title", "${subdistrict.ifEmpty { places.first() }} $hireWay")
            addProperty("subdistrict_id", if (subdistrict.isEmpty()) "" else request.param("subdistrict_id"))
            addProperty("subdistrict_name", subdistrict)
            addProperty("month_rent", rent)
            addProperty("hire_way", hireWay)
            addProperty("rent_type", rentType)
            addProperty("rent_rebate", if (rentType == "1") request.param("rent_rebate") else "")
            addProperty("area_info", places.joinToString("、"))
            addProperty("area_ids", request.param("area_ids"))
            addProperty("subway_ids", request.param("subway_ids"))
            addProperty("nickname", user.str("nickname"))
            addProperty("avatarUrl", user.str("head_portrait"))
            addProperty("is_send_house", "0")
            addProperty("im_uid", "")
            add("inquired_agents", JsonArray())
        }
        array("inquiry_needs").add(need)
        ok(needId)
    }
}

/**
 * The renter list (MyRenterListActivity and its pages): the renters who added the agent on WeChat
 * (renters), their viewing plans and deals (renter_trips, with the houses each plan offers), the
 * intro and commission-rule pop-ups and this month's figures, all for the signed-in agent.
 */
fun BackendServer.renterListRoutes() {
    fun trips(agentId: String) = array("renter_trips").map { it.asJsonObject }.filter { it.str("agent_id") == agentId }
    fun renters(agentId: String) = array("renters").map { it.asJsonObject }.filter { it.str("agent_id") == agentId }
    fun JsonObject.matches(text: String, vararg keys: String) = text.isEmpty() || keys.any { str(it).contains(text) }
    fun page(request: Request, rows: List<JsonObject>): List<JsonObject> {
        val size = request.param("S").toIntOrNull()?.coerceAtLeast(1) ?: 20
        return rows.drop(((request.param("P").toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * size).take(size)
    }
    fun JsonObject.asTrip(): JsonObject = deepCopy().also { it.remove("agent_id"); it.remove("house_ids") }
    val month = { SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Calendar.getInstance().time) }

    // MyRenterListChatFragment: the renters, by phone number or renter id when one is searched;
    // a renter's plan and deal marks come from its trips. Page 1 carries the agent's balance (the
    // commissions of the agent's deals) and commission type.
    route("App402/Trip/userClueList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val agentTrips = trips(agentId)
        val state = request.param("state")
        val rows = renters(agentId).filter { it.matches(request.param("search_text"), "mobile", "ten_user_id") }.map { renter ->
            val own = agentTrips.filter { it.str("ten_user_id") == renter.str("ten_user_id") }
            renter.deepCopy().also {
                it.remove("agent_id")
                it.addProperty("search_text", renter.str("ten_user_id"))
                it.addProperty("state", if (own.isEmpty()) "0" else "1")
                it.addProperty("trip_state_color", if (own.isEmpty()) "0" else "1")
                it.addProperty("is_deal", if (own.any { t -> t.str("demand_state") == "2" }) "1" else "0")
                it.addProperty("is_deal_color", it.str("is_deal"))
            }
        }.filter { state.isEmpty() || state == "0" || it.str("state") == state }
        val chosen = obj("commission_allot_choices").get(agentId)?.asString
        val type = array("commission_allot_types").map { it.asJsonObject }
            .firstOrNull { if (chosen != null) it.str("type") == chosen else it.str("is_recommended") == "1" }
        val balance = agentTrips.filter { it.str("demand_state") == "2" }.sumOf { it.str("my_rent_profit").toDoubleOrNull() ?: 0.0 }
        ok(mapOf(
            "list" to page(request, rows), "tip" to "", "top_img_url" to "",
            "wallet_info" to mapOf("wallet_balance" to String.format(Locale.CHINA, "%.2f", balance), "url" to ""),
            "commission_allot_type" to type?.str("type").orEmpty(), "commission_allot_type_name" to type?.str("title").orEmpty()
        ))
    }

    // The intro pop-up shows on the agent's first visit; the commission-rule pop-up until the
    // agent accepts the rule (addAcceptRule).
    route("App402/Trip/entranceClickPopRecord") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val seen = array("renter_intro_seen")
        val first = seen.none { it.asString == agentId }
        if (first) seen.add(agentId)
        val intro = obj("renter_intro")
        val accepted = array("renter_rule_accepted").any { it.asString == agentId }
        ok(mapOf(
            "is_show_pop" to if (first) "1" else "0", "list" to intro.get("list"), "tip" to intro.str("tip"),
            "title" to intro.str("title"), "limit_desc" to intro.str("limit_desc"),
            "is_pop_up" to if (accepted) "0" else "1", "is_pop_msg" to intro.str("rule"), "is_pop_msg_highlight" to intro.str("rule_highlight")
        ))
    }
    route("App402/Trip/addAcceptRule") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val accepted = array("renter_rule_accepted")
        if (accepted.none { it.asString == user.str("user_id") }) accepted.add(user.str("user_id"))
        ok("")
    }

    // This month: renters added, the valid ones, deals and their commissions.
    route("App402/Trip/getThisMonthData") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val added = renters(user.str("user_id")).filter { it.str("add_time").startsWith(month()) }
        val deals = trips(user.str("user_id")).filter { it.str("demand_state") == "2" && it.str("contract_create").startsWith(month()) }
        ok(mapOf(
            "add_v_count" to added.size.toString(), "vaild_add_v_count" to added.count { it.str("has_vaild") == "1" }.toString(),
            "deal_count" to deals.size.toString(),
            "deal_money" to String.format(Locale.CHINA, "%.2f", deals.sumOf { it.str("my_rent_profit").toDoubleOrNull() ?: 0.0 })
        ))
    }

    // RenterDealRecordActivity and the renter list's strip: the agent's deals, newest first; the
    // strip rolls the latest deals of all agents, numbers masked.
    route("App402/Trip/contractGenerationRecord") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        fun deals(rows: List<JsonObject>) = rows.filter { it.str("demand_state") == "2" }.sortedByDescending { it.str("contract_create") }
        val own = deals(trips(user.str("user_id")))
        val all = deals(array("renter_trips").map { it.asJsonObject })
        ok(mapOf(
            "contract_all_num" to own.size.toString(),
            "list" to page(request, own).map {
                mapOf("mobile" to it.str("hide_user_mobile"), "date_text" to it.str("contract_create").take(10),
                    "area_name" to it.str("search_area"), "month_rent" to it.str("contract_price"))
            },
            "roll_list" to all.take(5).map { "${it.str("hide_user_mobile")} 在${it.str("search_area")}成交 月租${it.str("contract_price")}元" }
        ))
    }

    // The web page of the agent's entrust chat.
    route("App402/Trip/getEntrustChatUrl") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        ok(mapOf("module_url" to "http://${request.host}/m/entrust_chat?agent_id=${user.str("user_id")}"))
    }

    // RenterViewingPlanFragment: the plans (status 1) or the deals (status 2), by phone number or
    // renter id when one is searched; RenterViewingPlanActivity: one renter's plans.
    route("App402/Trip/getTripList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val rows = trips(user.str("user_id"))
            .filter { request.param("status") != "2" || it.str("demand_state") == "2" }
            .filter { it.matches(request.param("search_text"), "user_mobile", "ten_user_id") }
            .sortedByDescending { it.str("trip_time") }
        ok(mapOf("demand_list" to page(request, rows).map { it.asTrip() }, "tip" to "", "top_img_url" to ""))
    }
    route("App402/Trip/getUserTripDetailList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val renter = request.param("ten_user_id")
        val rows = trips(user.str("user_id")).filter { renter.isEmpty() || it.str("ten_user_id") == renter }.sortedByDescending { it.str("trip_time") }
        ok(mapOf("demand_list" to page(request, rows).map { it.asTrip() }, "tip" to "", "top_img_url" to ""))
    }

    // RenterViewPlanHouseListActivity: the houses of one plan (the screen sends no session).
    route("App402/Trip/getTripHouseList") { request ->
        val trip = array("renter_trips").map { it.asJsonObject }.firstOrNull { it.str("push_id") == request.param("push_id") }
            ?: return@route fail(1, "行程不存在")
        val ids = trip.getAsJsonArray("house_ids").map { it.asString }
        ok(mapOf("house_list" to array("houses").map { it.asJsonObject }.filter { it.str("house_id") in ids }))
    }
}
