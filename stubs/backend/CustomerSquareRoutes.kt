/*
 * Stand-in for the app's backend, more of the customer screens (beside CustomerRoutes.kt): a visitor's
 * footprints (the houses one visitor of the agent's shop looked at, or asked for in a house list),
 * the free plates an agent may choose (ChoosePlateActivity) and the agent's application for
 * assigned customers (CustomerConventionEditActivity). Paths, parameters and answer shapes follow
 * app.tourists.api.TouristsService and the beans in com.gardevik.tourists.entity; each answer is
 * computed from the seed data (shop_footprints, dd_call_plates, dd_call_chosen, assign_applies,
 * sign_applies, rob_areas, square_customers, shop_visits, houses) and the request, for the
 * signed-in agent.
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate

private fun <T> Request.page(rows: List<T>): List<T> {
    val page = param("P").toIntOrNull()?.coerceAtLeast(1) ?: 1
    val size = param("S").toIntOrNull()?.coerceAtLeast(1) ?: 20
    return rows.drop((page - 1) * size).take(size)
}

fun BackendServer.customerSquareRoutes() {
    // VisitTraceActivity / HouseBrowseRecordFragment: one visitor (open_id) of the agent's shop,
    // with the visits of the last 7 days, and the houses of its footprints of the page's type
    // (2: houses it looked at, 3: houses it asked for in a house list), the latest first.
    route("App402/Shop/shopViewDetail") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val openId = request.param("open_id")
        val type = request.param("type").ifEmpty { "2" }
        val visits = array("shop_visits").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") && it.str("open_id") == openId }
        val weekStart = LocalDate.now().minusDays(6).toString()
        val houses = array("houses").map { it.asJsonObject }.associateBy { it.str("house_id") }
        val rows = array("shop_footprints").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") && it.str("open_id") == openId && it.str("type") == type }
            .sortedByDescending { it.str("create_time") }
        val list = request.page(rows).mapNotNull { row ->
            val house = houses[row.str("house_id")] ?: return@mapNotNull null
            mapOf(
                "house_id" to house.str("house_id"), "house_main_image" to houseMainImage(request, house),
                "subdistrict_id" to house.str("subdistrict_id"), "subdistrict_name" to house.str("house_title"),
                "month_rent" to house.str("month_rent"), "rent_area" to house.str("rent_area"),
                "hire_way_name" to mapOf("1" to "整租", "2" to "合租", "3" to "公寓")[house.str("hire_way")].orEmpty(), "area_text" to house.str("house_address_desc"),
                "house_type" to house.str("house_type"),
                "create_time" to row.str("create_time"),
                "visit_cnt" to rows.count { it.str("house_id") == row.str("house_id") }.toString()
            )
        }
        ok(mapOf(
            "nickname" to visits.firstOrNull()?.str("nickname").orEmpty(),
            "avatar" to visits.firstOrNull()?.str("avatar").orEmpty(),
            "user_visit_cnt_7" to visits.count { it.str("on_create").take(10) >= weekStart }.toString(),
            "list" to list
        ))
    }

    // ChoosePlateActivity: the plates of the agent's city not yet chosen, 20 a page after last_id.
    route("App402/Clue/getFreeDdCallList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val chosen = obj("dd_call_chosen").getAsJsonArray(user.str("user_id"))?.map { it.asString }.orEmpty()
        var plates = array("dd_call_plates").map { it.asJsonObject }.filter { it.str("dd_call_id") !in chosen }
        val lastId = request.param("last_id")
        if (lastId.isNotEmpty()) plates = plates.dropWhile { it.str("dd_call_id") != lastId }.drop(1)
        ok(mapOf("dd_call_list" to plates.take(20).map { mapOf("dd_call_id" to it.str("dd_call_id"), "area_name" to it.str("area_name")) }))
    }

    // ChoosePlateActivity's confirm: the chosen plates (dd_call_json, a JSON array of ids) become
    // the agent's; an unknown id is refused and nothing is saved.
    route("App402/Clue/unlockDdCall") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val ids = runCatching { JsonParser.parseString(request.param("dd_call_json")).asJsonArray.map { it.asString } }.getOrNull()
            ?: return@route fail(1, "请选择板块")
        val known = array("dd_call_plates").map { it.asJsonObject.str("dd_call_id") }.toSet()
        if (ids.isEmpty() || ids.any { it !in known }) return@route fail(1, "板块不存在")
        val mine = obj("dd_call_chosen").getAsJsonArray(user.str("user_id"))
            ?: com.google.gson.JsonArray().also { obj("dd_call_chosen").add(user.str("user_id"), it) }
        ids.filter { id -> mine.none { it.asString == id } }.forEach { mine.add(it) }
        ok(mine.size().toString())
    }

    // CustomerConventionEditActivity: the agent applies to be assigned customers in the chosen
    // areas; a phone number and an area are needed, and a second application replaces the first.
    route("App402/Cluenew/applyAssignHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val mobile = request.param("user_mobile")
        if (!Regex("1\\d{10}").matches(mobile)) return@route fail(1, "手机号格式不正确")
        val area = request.params("area_ids[]").filter { it.isNotEmpty() }.joinToString(",")
        if (area.isEmpty()) return@route fail(1, "商圈不能为空")
        obj("assign_applies").add(user.str("user_id"), JsonObject().apply {
            addProperty("user_name", request.param("user_name"))
            addProperty("user_mobile", mobile)
            addProperty("area_id", area)
        })
        ok("申请已提交")
    }

    // PushRecordActivity: the agent's latest application for push areas (SubmitAnApplicationActivity,
    // area_applications) with its city and areas; it waits on its deposit until that is paid.
    route("App402/Trip/getApplyResult") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val apply = array("area_applications").map { it.asJsonObject }
            .lastOrNull { it.str("agent_id") == user.str("user_id") } ?: return@route fail(1, "暂无申请记录")
        val city = apply.str("agent_city_id")
        val circles = obj("push_areas").getAsJsonArray(city)?.flatMap { it.asJsonObject.getAsJsonArray("circles").map { c -> c.asJsonObject } }.orEmpty()
        val ids = apply.str("ids").split(',')
        val paid = array("pay_orders").map { it.asJsonObject }.any { it.str("order_id") == apply.str("order_id") && it.str("pay_status") == "1" }
        ok(mapOf(
            "status" to if (paid) "审核中" else "待支付保证金",
            "city_name" to array("cities").map { it.asJsonObject }.firstOrNull { it.str("city_id") == city }?.str("city_name").orEmpty(),
            "area_name" to circles.filter { it.str("id") in ids }.joinToString("、") { it.str("name") }
        ))
    }

    // PushLookRecordActivity: the pushes the agent grabbed, soonest trip first, 10 a page, the
    // renter's number hidden but for its ends; one whose signing was asked for is marked signed;
    // is_sign "1" for one still to be signed (the list shows its 确定 then).
    route("App402/Trip/getLookList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val signs = obj("sign_applies")
        val mine = array("rob_pushes").map { it.asJsonObject }
            .filter { it.str("agent_id") == user.str("user_id") }.sortedBy { it.str("trip_time") }
        ok(mapOf("list" to request.page(mine).map { push ->
            val mobile = push.str("user_mobile")
            val signed = push.str("status") == "signed" || signs.has(push.str("push_id"))
            mapOf(
                "push_id" to push.str("push_id"), "status" to push.str("status"),
                "trip_time" to push.str("trip_time"), "order_place" to push.str("order_place"),
                "user_mobile" to mobile,
                "hide_user_mobile" to if (mobile.length == 11) mobile.take(3) + "****" + mobile.takeLast(4) else mobile,
                "house_ids_str" to push.getAsJsonArray("house_list")?.joinToString(",") { it.asJsonObject.str("house_id") }.orEmpty(),
                "status_str" to if (signed) "已签约" else "待签约",
                "is_sign" to if (signed) "0" else "1"
            )
        }))
    }

    // PushLookRecordActivity's confirm: the agent asks to sign the renter of a push it grabbed;
    // the number must be that renter's.
    route("App402/Trip/applyDemandSign") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val push = array("rob_pushes").map { it.asJsonObject }
            .firstOrNull { it.str("push_id") == request.param("push_id") && it.str("agent_id") == user.str("user_id") }
            ?: return@route fail(1, "带看不存在")
        if (push.str("user_mobile") != request.param("renter_mobile")) return@route fail(1, "租客手机号不符")
        obj("sign_applies").addProperty(push.str("push_id"), request.param("renter_mobile"))
        ok("提交成功")
    }

    // ReceiveClueFragment: the agent's orders for customers, the latest first, P/S a page: what
    // each was for, its amount and whether it is paid (nothing here pays one).
    route("App402/Clue/clueOrderList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val orders = array("pay_orders").map { it.asJsonObject }
            .filter { it.str("agent_id") == user.str("user_id") }.sortedByDescending { it.str("order_id") }
        ok(mapOf("list" to request.page(orders).map { order ->
            mapOf(
                "pay_time" to order.str("pay_time"), "pay_amount" to order.str("amount"),
                "pay_stage" to order.str("title"),
                "pay_status" to if (order.str("pay_status") == "1") "已支付" else "未支付"
            )
        }))
    }

    // SetGrobClueBusinessDistricActivity: the business districts (areas of trace_areas) the agent
    // grabs customers in, and saving them (area_ids, comma-joined); an unknown id is refused and
    // nothing is saved.
    fun areaNames(): Map<String, String> = array("trace_areas").flatMap { district ->
        district.asJsonObject.getAsJsonArray("sub")?.map { it.asJsonObject } .orEmpty()
            .map { it.str("id") to it.str("name") } + (district.asJsonObject.str("id") to district.asJsonObject.str("name"))
    }.toMap()
    route("App402/Clue/getRobAreaList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val names = areaNames()
        val ids = obj("rob_areas").getAsJsonArray(user.str("user_id"))?.map { it.asString }.orEmpty()
        ok(mapOf("area_list" to ids.filter { it in names }.map { mapOf("area_id" to it, "area_name" to names[it]) }))
    }
    route("App402/Clue/editRobAreaList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val ids = request.param("area_ids").split(",").filter { it.isNotEmpty() }.distinct()
        val names = areaNames()
        if (ids.isEmpty() || ids.any { it !in names }) return@route fail(1, "商圈不存在")
        obj("rob_areas").add(user.str("user_id"), com.google.gson.JsonArray().also { a -> ids.forEach { a.add(it) } })
        ok("修改成功")
    }

    // CustomersSquareFragment: the square's customers (square_customers) in the business
    // districts the agent grabs in (rob_areas), by is_assigned_house, 20 a page; with no
    // district set the square has nothing to show (code 1, its message the empty page's).
    fun squareCustomers(request: Request): List<JsonObject>? {
        val user = sessionUser(request) ?: return null
        val areas = obj("rob_areas").getAsJsonArray(user.str("user_id"))?.map { it.asString }.orEmpty()
        return array("square_customers").map { it.asJsonObject }.filter { it.str("area_id") in areas }
            .map { it.deepCopy().apply { addProperty("head_img", imageUrl(request, str("head_img"))) } }
    }
    route("App402/Cluenew/userCustomersList") { request ->
        val rows = squareCustomers(request) ?: return@route fail(2, "请先登录")
        if (rows.isEmpty()) return@route fail(1, "请先设置找客商圈")
        val wanted = request.param("is_assigned_house").ifEmpty { "0" }
        ok(mapOf(
            "user_list" to request.page(rows.filter { it.str("is_assigned_house") == wanted }),
            "assigned_house_total" to rows.count { it.str("is_assigned_house") == "1" }.toString(),
            "no_user_message" to if (rows.none { it.str("is_assigned_house") == wanted }) "1" else "0",
            "apply_status" to "", "apply_remark" to "", "is_agree_protocol" to "1", "ky_protocol_url" to ""
        ))
    }
    // The contacted/matched customers (those assigned a house), with their total.
    route("App402/Cluenew/getMatchClueList") { request ->
        val rows = squareCustomers(request) ?: return@route fail(2, "请先登录")
        val matched = rows.filter { it.str("is_assigned_house") == "1" }
        ok(mapOf("user_list" to request.page(matched), "total" to matched.size.toString()))
    }
    // The square's counters: houses assigned to and calls made to its customers.
    route("App402/Cluenew/indexNum") { request ->
        val rows = squareCustomers(request) ?: return@route fail(2, "请先登录")
        ok(mapOf(
            "audit_house_num" to rows.sumOf { it.str("allot_count").toIntOrNull() ?: 0 }.toString(),
            "call_num" to rows.sumOf { it.str("call_num").toIntOrNull() ?: 0 }.toString()
        ))
    }
}
