/*
 * Stand-in for the app's backend, the customers tab's clue hall: the open viewing trips on sale
 * (Trip/getSellList, the open demand_pushes with their hall terms in hall_trips), the agent's
 * account line (balance, frozen amount, level), the service line (getConnectServerMobile), the
 * dialog before grabbing a trip (Trip/beforeGrabPush with a push_id), grabbing or keeping a trip
 * (addPreAlternate, grabFreePush), the trip convention (confirmTripConvention), the balance records
 * (chargeAccountFlow), and the auto-grab assistant (getAddQrCode, get/add/delOrderTakingConfig,
 * saveCommonArea). Paths, parameters and answer shapes follow app.tourists.api.TouristsService and
 * the com.gardevik.tourists entities (SellListResp, BeforeGrabPushResp, ChargeAccountFlowResp,
 * AutoGrabQRData, AutoGrabAssistantData). Each answer is computed from the seed data (hall_trips,
 * hall_accounts, balance_flows, order_taking, demand_pushes, discount_coupons, agent_sign_status, account_balances) and the request.
 * Nothing is paid here: the balance never grows, so a trip that costs more than it is refused. A
 * grab uses its coupon up and writes a balance record.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun BackendServer.hallBalance(agentId: String): BigDecimal =
    BigDecimal(obj("account_balances").get(agentId)?.asString ?: "0.00")

private fun BackendServer.hallAccount(agentId: String): JsonObject =
    obj("hall_accounts").getAsJsonObject(agentId) ?: JsonObject()

/** An open trip's hall terms (price, area ...), by push id. */
private fun BackendServer.hallTerms(pushId: String): JsonObject =
    obj("hall_trips").getAsJsonObject(pushId) ?: JsonObject()

private fun BackendServer.openTrips(): List<JsonObject> =
    array("demand_pushes").map { it.asJsonObject }.filter { it.str("status") == "open" }

private fun BigDecimal.plain(): String = setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/** The agent's best usable coupon for a trip (discount_coupons of buy type "1"), if any. */
private fun BackendServer.tripCoupon(agentId: String, couponId: String?): JsonObject? =
    array("discount_coupons").map { it.asJsonObject }
        .filter { it.str("agent_id") == agentId && it.str("status") == "1" && it.str("buy_type") == "1" }
        .firstOrNull { couponId == null || it.str("discount_coupon_id") == couponId }

/** What grabbing [pushId] costs: its price less the level discount and the coupon, not below 0. */
private fun BackendServer.tripCost(agentId: String, pushId: String, couponId: String): BigDecimal {
    var total = BigDecimal(hallTerms(pushId).str("price").ifEmpty { "0" })
    total -= BigDecimal(hallAccount(agentId).str("level_discount_amount").ifEmpty { "0" })
    tripCoupon(agentId, couponId.ifEmpty { return total.max(BigDecimal.ZERO) })?.let {
        total = if (it.str("discount_type") == "1") total * BigDecimal("0.${it.str("amount")}") else total - BigDecimal(it.str("amount"))
    }
    return total.max(BigDecimal.ZERO)
}

private fun BackendServer.hallRow(push: JsonObject, agentId: String): Map<String, Any?> {
    val terms = hallTerms(push.str("push_id"))
    val kept = array("pre_alternates").any { it.asJsonObject.str("push_id") == push.str("push_id") && it.asJsonObject.str("agent_id") == agentId }
    return mapOf(
        "id" to push.str("push_id"), "push_id" to push.str("push_id"), "ten_user_id" to push.str("ten_user_id"),
        "comment" to push.str("grab_tips"), "trip_time" to push.str("trip_time"), "order_place" to push.str("order_place"),
        "house_position" to push.str("order_place"), "house_num" to (push.getAsJsonArray("house_list")?.size() ?: 0).toString(),
        "price" to terms.str("price"), "origin_price" to terms.str("origin_price"), "area_name" to terms.str("area_name"),
        "discount_point" to terms.str("discount_point"), "is_special_discount" to terms.str("is_special_discount"),
        "renter_budget" to terms.str("renter_budget"), "view_house_person_num" to terms.str("view_house_person_num"),
        "is_show_alternate_btn" to terms.str("is_show_alternate_btn"), "status" to if (kept) "已备选" else "",
        "ext_list" to emptyList<Any>(),
        "button_list" to if (terms.str("is_show_alternate_btn") == "1") emptyList() else listOf(
            mapOf("buy_type" to "1", "amount_desc" to terms.str("price") + "元", "charge_desc" to "直接购买", "bg_color" to "#FF3333", "tag" to ""),
        ),
    )
}

/** A balance record of [agentId]: [amount] spent on [title] ("balance_flows", read by chargeAccountFlow). */
internal fun BackendServer.addBalanceFlow(agentId: String, title: String, content: String, amount: BigDecimal) {
    array("balance_flows").add(JsonObject().apply {
        addProperty("agent_id", agentId)
        addProperty("tile", title)
        addProperty("content", content)
        addProperty("time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()))
        addProperty("amount", "-" + amount.plain())
    })
}

/** The clue hall (CluesFragment), its balance detail (BalanceActivity) and the auto-grab assistant. */
fun BackendServer.clueHallRoutes() {
    // The hall: open trips in the chosen areas ("area_id", none: all), within the price range, of
    // the chosen discount types, matching the search; sorted by price ("order_type" 1 up, 2 down).
    route("App402/Trip/getSellList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val areas = request.param("area_id").split(',').filter { it.isNotEmpty() }
        val discounts = request.param("discount_type").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val min = request.param("min_price").toBigDecimalOrNull()
        val max = request.param("max_price").toBigDecimalOrNull()
        val search = request.param("search_str")
        var trips = openTrips().filter { push ->
            val terms = hallTerms(push.str("push_id"))
            val price = terms.str("price").toBigDecimalOrNull() ?: BigDecimal.ZERO
            (areas.isEmpty() || terms.str("area_id") in areas) &&
                (min == null || price >= min) && (max == null || price <= max) &&
                (discounts.isEmpty() || terms.str("discount_type") in discounts) &&
                (request.param("is_special_discount") != "1" || terms.str("is_special_discount") == "1") &&
                (search.isEmpty() || push.str("push_id").contains(search) || push.str("order_place").contains(search))
        }.sortedBy { it.str("trip_time") }
        val price = { push: JsonObject -> hallTerms(push.str("push_id")).str("price").toBigDecimalOrNull() ?: BigDecimal.ZERO }
        when (request.param("order_type")) {
            "1" -> trips = trips.sortedBy(price)
            "2" -> trips = trips.sortedByDescending(price)
        }
        val size = request.param("S").toIntOrNull() ?: 20
        val from = ((request.param("P").toIntOrNull() ?: 1) - 1) * size
        val page = if (from < 0 || from >= trips.size) emptyList() else trips.subList(from, minOf(trips.size, from + size))
        val account = hallAccount(agentId)
        ok(mapOf(
            "list" to page.map { hallRow(it, agentId) },
            "top_banner_list" to emptyList<Any>(),
            "account_balance" to hallBalance(agentId).setScale(2, RoundingMode.HALF_UP).toPlainString(),
            "freeze_amount" to account.str("freeze_amount"),
            "forty_day_data" to account.get("forty_day_data"),
            "in_trip_cnt" to array("demand_pushes").count { it.asJsonObject.str("agent_id") == agentId && it.asJsonObject.str("status") == "grabbed" }.toString(),
            "is_need_confirm_trip_convention" to account.str("is_need_confirm_trip_convention"),
            "level_info" to account.getAsJsonObject("level_info")?.deepCopy()?.also { it.addProperty("level_image_url", imageUrl(request, it.str("level_image_url"))) },
            "connect_server_pic_url" to imageUrl(request, account.str("connect_server_pic_url")),
        ))
    }
    route("App402/Trip/getConnectServerMobile") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        ok(mapOf("connect_mobile" to hallAccount(user.str("user_id")).str("connect_mobile")))
    }
    route("App402/Trip/confirmTripConvention") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        hallAccount(user.str("user_id")).addProperty("is_need_confirm_trip_convention", "0")
        ok("")
    }

    // Before grabbing a trip ("push_id"): the price, the level discount and the agent's coupon; a
    // call without a trip is the customer plaza's (plazaBeforeGrabPush, MyTripsAndPlazaRoutes.kt).
    route("App402/Trip/beforeGrabPush") { request ->
        if (request.param("push_id").isEmpty()) return@route plazaBeforeGrabPush(request)
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val push = openTrips().firstOrNull { it.str("push_id") == request.param("push_id") } ?: return@route fail(1, "此单已被抢")
        val terms = hallTerms(push.str("push_id"))
        val account = hallAccount(agentId)
        val coupon = tripCoupon(agentId, null)
        val keep = request.param("buy_type") == "5"
        ok(mapOf(
            "is_auth" to (obj("agent_sign_status").getAsJsonObject(agentId)?.str("package_auth_status") ?: "0"),
            "title" to if (keep) "确认备选此单？" else "确认购买此单？",
            "content" to "带看时间:${push.str("trip_time")}",
            "discount_list" to emptyList<Any>(),
            "origin_price" to terms.str("price"),
            "level_discount_amount" to account.str("level_discount_amount"),
            "level_discount_desc" to account.str("level_discount_desc"),
            "discount_coupon_id" to coupon?.str("discount_coupon_id"),
            "discount_coupon_amount" to coupon?.str("amount"),
            "discount_type" to coupon?.str("discount_type"),
            "freeze_mount" to if (keep) terms.str("price") else null,
        ))
    }
    // Grabbing ("pre_alternate_scene" 1) a trip: what it costs is taken from the balance; while
    // the balance falls short the grab is refused, nothing is paid here. Keeping (2) one is free.
    route("App402/Trip/addPreAlternate") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val push = openTrips().firstOrNull { it.str("push_id") == request.param("push_id") } ?: return@route fail(1, "此单已被抢")
        val cost = if (request.param("pre_alternate_scene") == "2") BigDecimal.ZERO else tripCost(agentId, push.str("push_id"), request.param("discount_coupon_id"))
        val balance = hallBalance(agentId)
        if (cost > balance) return@route fail(1, "账户余额不足，还需充值${(cost - balance).plain()}元")
        obj("account_balances").addProperty(agentId, (balance - cost).setScale(2, RoundingMode.HALF_UP).toPlainString())
        if (request.param("discount_coupon_id").isNotEmpty()) tripCoupon(agentId, request.param("discount_coupon_id"))?.addProperty("status", "2")
        if (cost.signum() > 0) addBalanceFlow(agentId, "兑换租客带看房", "带看编号：${push.str("push_id")}", cost)
        if (request.param("pre_alternate_scene") == "2") {
            array("pre_alternates").add(JsonObject().apply {
                addProperty("pre_alternate_id", "13" + push.str("push_id"))
                addProperty("agent_id", agentId)
                addProperty("push_id", push.str("push_id"))
                addProperty("pre_alternate_title", push.str("trip_time") + " " + push.str("order_place"))
            })
        } else {
            push.addProperty("agent_id", agentId)
            push.addProperty("status", "grabbed")
        }
        // Paid from the balance: no bill to pay (HouseShareProfitBillPayResp without an order).
        ok(JsonObject())
    }
    // A free trip (price 0) is grabbed at once.
    route("App402/Trip/grabFreePush") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val push = openTrips().firstOrNull { it.str("push_id") == request.param("push_id") } ?: return@route fail(1, "此单已被抢")
        if ((hallTerms(push.str("push_id")).str("price").toBigDecimalOrNull() ?: BigDecimal.ZERO).signum() != 0) return@route fail(1, "此单需付费")
        push.addProperty("agent_id", user.str("user_id"))
        push.addProperty("status", "grabbed")
        ok("")
    }
    // Balance records: type 1 what was spent (negative amounts), 2 what came in.
    route("App402/Trip/chargeAccountFlow") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val type = request.param("type").takeIf { it == "1" || it == "2" } ?: return@route fail(1, "参数错误")
        ok(mapOf("list" to array("balance_flows").map { it.asJsonObject }
            .filter { it.str("agent_id") == user.str("user_id") && it.str("amount").startsWith("-") == (type == "1") }
            .sortedByDescending { it.str("time") }))
    }

    // The auto-grab assistant: its QR code, and "2" while the agent has grab rules set.
    fun orderTaking(agentId: String): JsonObject = obj("order_taking").getAsJsonObject(agentId)
        ?: JsonObject().apply { add("list", JsonArray()); add("area_id_list", JsonArray()); addProperty("max_limit", 3) }.also { obj("order_taking").add(agentId, it) }
    route("App402/Trip/getAddQrCode") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val taking = orderTaking(user.str("user_id"))
        ok(mapOf("qr_code" to imageUrl(request, taking.str("qr_code")), "order_taking_config_status" to if (taking.getAsJsonArray("list").size() > 0) "2" else "1"))
    }
    route("App402/Trip/getOrderTakingConfigList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val taking = orderTaking(user.str("user_id"))
        ok(mapOf(
            "list" to taking.getAsJsonArray("list").map { it.asJsonObject }.map { rule ->
                mapOf("id" to rule.str("id"), "title" to "接单时间段", "able_del" to "1", "content_list" to listOf(
                    mapOf("title" to "时间", "content" to rule.str("start_time") + " - " + rule.str("end_time"), "notice" to ""),
                    mapOf("title" to "价格", "content" to rule.str("min_price") + "-" + rule.str("max_price") + "元", "notice" to ""),
                    mapOf("title" to "单数", "content" to rule.str("order_taking_count") + "单", "notice" to ""),
                ))
            },
            "max_limit" to taking.get("max_limit").asInt,
            "top_notice" to taking.str("top_notice"),
            "area_id_list" to taking.getAsJsonArray("area_id_list"),
        ))
    }
    // New rules ("list", a JSON array of time, price range and count); at most max_limit in all.
    route("App402/Trip/addOrderTakingConfig") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val taking = orderTaking(user.str("user_id"))
        val rules = runCatching { JsonParser.parseString(request.param("list")).asJsonArray }.getOrNull()
            ?.map { it.asJsonObject }?.takeIf { it.isNotEmpty() } ?: return@route fail(1, "请填写接单设置")
        val list = taking.getAsJsonArray("list")
        if (list.size() + rules.size > taking.get("max_limit").asInt) return@route fail(1, "最多设置${taking.get("max_limit").asInt}条")
        for (rule in rules) {
            if (rule.str("end_time") < rule.str("start_time")) return@route fail(1, "结束时间不能小于开始时间")
            if ((rule.str("order_taking_count").toIntOrNull() ?: 0) <= 0) return@route fail(1, "请选择接单数量")
        }
        var next = list.map { it.asJsonObject.str("id").toIntOrNull() ?: 0 }.maxOrNull() ?: 1300
        rules.forEach { rule -> list.add(rule.deepCopy().apply { addProperty("id", (++next).toString()) }) }
        ok("保存成功")
    }
    route("App402/Trip/delOrderTakingConfig") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val list = orderTaking(user.str("user_id")).getAsJsonArray("list")
        val rule = list.firstOrNull { it.asJsonObject.str("id") == request.param("id") } ?: return@route fail(1, "设置不存在")
        list.remove(rule)
        ok("")
    }
    // The areas the assistant grabs in ("area_id_list", "[1102,1201]"; empty: all).
    route("App402/Trip/saveCommonArea") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val ids = request.param("area_id_list").trim('[', ']').split(',').map { it.trim() }.filter { it.isNotEmpty() }
        orderTaking(user.str("user_id")).add("area_id_list", JsonArray().apply { ids.forEach { add(it) } })
        ok("")
    }
}
