/*
 * Stand-in for the app's backend, the agent's own trips and the customer plaza: the trips the
 * agent grabbed (Trip/getHasSellList, from demand_pushes), the options (pre-alternates) kept for
 * open trips (Trip/getPreAlternateList, delPreAlternate), closing a trip and asking for help
 * (agentCloseOrder, agentHelpSign); the renters' clues on sale (ClueSell/getSellList), the clues the
 * agent bought (ClueSell/getHasSellList, applyRefund, getClueVirtualMobile), the dialog before a
 * purchase or a top-up (Trip/beforeGrabPush) and its bills (Bill/createCommonPayBill). Paths,
 * parameters and answer shapes follow app.tourists.api.TouristsService and the
 * com.gardevik.tourists entities (HasSellListResp, SellList2Resp, HasSellList2Resp,
 * BeforeGrabPushResp). Each answer is computed from the seed data (account_balances,
 * pre_alternates, sell_clues, bought_clues, demand_pushes, agent_sign_status) and the request. Nothing is paid here: bills stay unpaid, the balance never
 * grows, so buying by balance is refused while it falls short, else it takes the price off.
 */
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal

/** Page "P" (from 1) of "S" rows of [rows]. */
private fun <T> page(request: Request, rows: List<T>): List<T> {
    val size = request.param("S").toIntOrNull() ?: 20
    val from = ((request.param("P").toIntOrNull() ?: 1) - 1) * size
    return if (from < 0 || from >= rows.size) emptyList() else rows.subList(from, minOf(rows.size, from + size))
}

/** The agent's account balance ("account_balances", by user id; none is 0). */
private fun BackendServer.balance(agentId: String): String =
    obj("account_balances").get(agentId)?.asString ?: "0.00"

/** A grabbed or kept trip as a row of HasSellListResp; price, area, budget and viewers are its hall terms (hall_trips), else the trip's own. */
private fun BackendServer.tripRow(push: JsonObject, finished: Boolean, terms: JsonObject = push.deepCopy().apply { obj("hall_trips").getAsJsonObject(push.str("push_id"))?.entrySet()?.forEach { (key, value) -> add(key, value) } }): Map<String, Any?> = mapOf(
    "push_id" to push.str("push_id"),
    "status" to push.str("status"),
    "trip_time" to push.str("trip_time"),
    "order_place" to push.str("order_place"),
    "location" to push.str("order_place_lat") + "," + push.str("order_place_lon"),
    "house_num" to (push.getAsJsonArray("house_list")?.size() ?: 0).toString(),
    "price" to terms.str("price").ifEmpty { "0" },
    "area_name" to terms.str("area_name"),
    "renter_budget" to terms.str("renter_budget"),
    "view_house_person_num" to terms.str("view_house_person_num"),
    "check_in_status" to push.str("check_in_status"),
    "comment" to push.str("grab_tips"),
    "agent_help_sign" to push.str("agent_help_sign").ifEmpty { "0" },
    "agent_close_type" to push.str("agent_close_type").ifEmpty { "0" },
    "status_describe" to if (finished) "已完成" else "跟进中",
    "house_position" to push.str("order_place"),
    "ext_list" to emptyList<Any>(),
)

/** The "my trips" pages (MyCluesActivity) and the customer plaza (CustomerSourceFragment). */
fun BackendServer.myTripsAndPlazaRoutes() {
    // The agent's grabbed trips: status "1" those still running, "2" those done; with the balance.
    route("App402/Trip/getHasSellList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val finished = when (request.param("status")) {
            "1" -> false
            "2" -> true
            else -> return@route fail(1, "参数错误")
        }
        val trips = array("demand_pushes").map { it.asJsonObject }
            .filter { it.str("agent_id") == user.str("user_id") && it.str("status") == if (finished) "done" else "grabbed" }
            .sortedByDescending { it.str("trip_time") }
        ok(mapOf("list" to page(request, trips).map { tripRow(it, finished) }, "account_balance" to balance(user.str("user_id"))))
    }
    // The agent's options: open trips kept aside, each with its title.
    route("App402/Trip/getPreAlternateList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val pushes = array("demand_pushes").map { it.asJsonObject }
        val rows = array("pre_alternates").map { it.asJsonObject }.filter { it.str("agent_id") == user.str("user_id") }
            .mapNotNull { option ->
                pushes.firstOrNull { it.str("push_id") == option.str("push_id") }?.let { push ->
                    tripRow(push, false) + mapOf("pre_alternate_id" to option.str("pre_alternate_id"), "pre_alternate_title" to option.str("pre_alternate_title"))
                }
            }
        ok(mapOf("list" to page(request, rows), "account_balance" to balance(user.str("user_id"))))
    }
    route("App402/Trip/delPreAlternate") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val options = array("pre_alternates")
        val option = options.firstOrNull { it.asJsonObject.str("pre_alternate_id") == request.param("pre_alternate_id") && it.asJsonObject.str("agent_id") == user.str("user_id") }
            ?: return@route fail(1, "备选不存在")
        options.remove(option)
        ok("")
    }
    // Closing and asking for help are marked on the agent's own running trip.
    for ((path, key) in listOf("App402/Trip/agentCloseOrder" to "agent_close_type", "App402/Trip/agentHelpSign" to "agent_help_sign")) {
        route(path) { request ->
            val user = sessionUser(request) ?: return@route fail(1, "请先登录")
            val push = array("demand_pushes").map { it.asJsonObject }
                .firstOrNull { it.str("push_id") == request.param("push_id") && it.str("agent_id") == user.str("user_id") && it.str("status") == "grabbed" }
                ?: return@route fail(1, "行程不存在")
            if (push.str(key) == "1") return@route fail(1, "请勿重复操作")
            push.addProperty(key, "1")
            ok("")
        }
    }

    // The plaza: clues on sale in the chosen areas ("area_ids", none: all), a buy button per price;
    // buy_status "1" a clue another agent bought, "2" one the agent bought (已购买, nothing to buy).
    route("App402/ClueSell/getSellList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val areas = request.param("area_ids").split(',').filter { it.isNotEmpty() }
        val clues = array("sell_clues").map { it.asJsonObject }.filter { areas.isEmpty() || it.str("area_id") in areas }
        ok(mapOf(
            "account_balance" to balance(user.str("user_id")),
            "top_banner_list" to emptyList<Any>(),
            "list" to page(request, clues).map { clue ->
                val mine = clue.str("buyer_id") == user.str("user_id")
                mapOf(
                    "clue_id" to clue.str("clue_id"),
                    "renter_mobile" to clue.str("renter_mobile").take(3) + "****" + clue.str("renter_mobile").takeLast(4),
                    "status_tag" to if (mine) "已购买" else clue.str("status_tag"),
                    "buy_status" to if (clue.str("buyer_id").isEmpty()) "0" else if (mine) "2" else "1",
                    "content_list" to clue.getAsJsonArray("content_list"),
                    "button_list" to if (mine) emptyList<Any>() else listOf(mapOf("buy_type" to "1", "amount_desc" to clue.str("price") + "元解锁", "charge_desc" to "电话可联系", "bg_color" to "#FF3333")),
                )
            }
        ))
    }
    // The clues the agent bought, newest first.
    route("App402/ClueSell/getHasSellList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val bought = array("bought_clues").map { it.asJsonObject }.filter { it.str("agent_id") == user.str("user_id") }.reversed()
        ok(mapOf("list" to page(request, bought).map { row ->
            mapOf(
                "clue_id" to row.str("clue_id"), "buy_id" to row.str("buy_id"),
                "renter_mobile" to row.str("renter_mobile").take(3) + "****" + row.str("renter_mobile").takeLast(4),
                "status_tag" to row.str("status_tag"), "call_status" to row.str("call_status"),
                "refund_status" to row.str("refund_status"), "content_list" to row.getAsJsonArray("content_list"),
            )
        }))
    }
    fun bought(request: Request, agentId: String): JsonObject? = array("bought_clues").map { it.asJsonObject }
        .firstOrNull { it.str("buy_id") == request.param("buy_id") && it.str("agent_id") == agentId }
    route("App402/ClueSell/applyRefund") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val row = bought(request, user.str("user_id")) ?: return@route fail(1, "订单不存在")
        if (row.str("refund_status") != "0") return@route fail(1, "不可申请退款")
        row.addProperty("refund_status", "1")
        ok("")
    }
    route("App402/ClueSell/getClueVirtualMobile") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val row = bought(request, user.str("user_id")) ?: return@route fail(1, "订单不存在")
        ok(mapOf("connect_mobile" to row.str("renter_mobile")))
    }

    // Buying by balance: refused while the balance falls short of the price; else the price is
    // taken from the balance (with its balance record) and the clue becomes the agent's.
    route("App402/ClueSell/buyClueByAccountBalance") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val clue = array("sell_clues").map { it.asJsonObject }.firstOrNull { it.str("clue_id") == request.param("clue_id") }
            ?: return@route fail(1, "客源不存在")
        if (clue.str("buyer_id").isNotEmpty()) return@route fail(1, "已被其他人解锁")
        val balance = BigDecimal(balance(agentId))
        val price = BigDecimal(clue.str("price"))
        if (balance < price) return@route fail(1, "余额不足")
        obj("account_balances").addProperty(agentId, (balance - price).setScale(2).toPlainString())
        addBalanceFlow(agentId, "客源解锁", "客源编号：${clue.str("clue_id")}", price)
        clue.addProperty("buyer_id", agentId)
        val bought = array("bought_clues")
        bought.add(JsonObject().apply {
            addProperty("buy_id", ((bought.maxOfOrNull { it.asJsonObject.str("buy_id").toIntOrNull() ?: 0 } ?: 9600) + 1).toString())
            addProperty("agent_id", agentId)
            addProperty("clue_id", clue.str("clue_id"))
            addProperty("renter_mobile", clue.str("renter_mobile"))
            addProperty("status_tag", "已购买")
            addProperty("call_status", "0")
            addProperty("refund_status", "0")
            add("content_list", clue.get("content_list"))
        })
        ok("")
    }
    // A bill for a top-up (type "4", the amount) or a clue (type "5", its price); it stays unpaid.
    route("App402/Bill/createCommonPayBill") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val amount = when (request.param("type")) {
            "4" -> request.param("amount").toIntOrNull()?.takeIf { it >= 10 }?.toString() ?: return@route fail(1, "充值金额不得低于10元")
            "5" -> array("sell_clues").map { it.asJsonObject }.firstOrNull { it.str("clue_id") == request.param("clue_id") }?.str("price")
                ?: return@route fail(1, "客源不存在")
            else -> return@route fail(1, "参数错误")
        }
        val orders = array("pay_orders")
        val orderId = (9901 + orders.size()).toString()
        orders.add(JsonObject().apply {
            addProperty("order_id", orderId)
            addProperty("source", "4")
            addProperty("agent_id", user.str("user_id"))
            addProperty("title", if (request.param("type") == "4") "余额充值" else "客源解锁")
            addProperty("amount", amount)
            addProperty("pay_status", "0")
        })
        ok(mapOf("order_id" to orderId, "source" to "4"))
    }
}

// Before buying a clue (or, with no clue, topping up): unverified agents are sent to verify;
// a clue the balance covers is offered by balance ("3"), else a top-up of 1000 ("1"); the
// top-up itself asks for an amount ("2").
internal fun BackendServer.plazaBeforeGrabPush(request: Request): Answer {
    val user = sessionUser(request) ?: return fail(1, "请先登录")
    val isAuth = obj("agent_sign_status").getAsJsonObject(user.str("user_id"))?.str("package_auth_status") ?: "0"
    val balance = balance(user.str("user_id")).toDouble()
    if (request.param("clue_id").isEmpty()) {
        return ok(mapOf("is_auth" to isAuth, "status" to "2", "title" to "充值", "content" to "当前余额${balance}元，请输入充值金额"))
    }
    val clue = array("sell_clues").map { it.asJsonObject }.firstOrNull { it.str("clue_id") == request.param("clue_id") }
        ?: return fail(1, "客源不存在")
    if (clue.str("buyer_id").isNotEmpty()) return fail(1, "已被其他人解锁")
    val price = clue.str("price").toDouble()
    return ok(if (balance >= price) {
        mapOf("is_auth" to isAuth, "status" to "3", "title" to "余额购买", "content" to "将从余额扣除${clue.str("price")}元")
    } else {
        mapOf("is_auth" to isAuth, "status" to "1", "title" to "余额不足", "content" to "当前余额${balance}元，请先充值1000元")
    })
}
