/*
 * Stand-in for the app's backend, the grab-order part of the tourists module: the agent's
 * grab-hall admission, the hall's pushed renters, grabbing one, a push's detail, the signing
 * link, the application for push areas (an unpaid deposit order: nothing here pays it) and the
 * chat screen's quick questions, group names and WeChat servicer code. Paths, parameters and answer shapes follow app.tourists.api.TouristsService and the beans
 * in com.gardevik.tourists.entity; each answer is computed from the seed data (grab_agents, grab_rule,
 * rob_pushes, push_areas, apply_deposit, area_applications, im_auto_questions, im_groups,
 * chat_records) and the request, for the signed-in agent.
 */
package backend

import com.google.gson.JsonObject

/** Page P (from 1) of S rows (20 when absent). */
private fun <T> Request.page(rows: List<T>): List<T> {
    val page = param("P").toIntOrNull()?.coerceAtLeast(1) ?: 1
    val size = param("S").toIntOrNull()?.coerceAtLeast(1) ?: 20
    return rows.drop((page - 1) * size).take(size)
}

private fun BackendServer.robPushes(): List<JsonObject> = array("rob_pushes").map { it.asJsonObject }

/** The agent's admission to the grab hall; an agent with no row has never applied. */
private fun BackendServer.grabAgent(userId: String): JsonObject =
    obj("grab_agents").getAsJsonObject(userId) ?: JsonObject().apply {
        addProperty("agency_idcard", "0")
        addProperty("has_approve", "3")
        addProperty("sign_status", "1")
        addProperty("is_test_pass", "0")
        addProperty("is_on_work", "0")
    }

/** Verified, approved, tested and signed ("0"): the agent may grab. */
private fun JsonObject.mayGrab(): Boolean =
    get("agency_idcard")?.asString == "1" && get("has_approve")?.asString == "1" &&
        get("is_test_pass")?.asString == "1" && get("sign_status")?.asString == "0"

fun BackendServer.grabHallRoutes() {
    // OrderGrabbingHallActivity: which page the agent gets, with the hall's rules and its exam page.
    route("App402/Trip/getAgentGrabInfo") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        ok(grabAgent(user.str("user_id")).deepCopy().apply {
            remove("look_amount"); remove("current_ranking"); remove("advance_grab_time")
            addProperty("test_pass_url", "http://${request.host}/m/realtorwell/grabtest")
            add("alert_rule", obj("grab_rule"))
        })
    }

    // NewPushCluesFragment / OrderGrabbingHallFragment: open pushes, soonest trip first, with the
    // agent's counts and the trips the agent grabbed and has not closed.
    route("App402/Trip/getPushList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val userId = user.str("user_id")
        val agent = grabAgent(userId)
        val mine = robPushes().filter { it.str("agent_id") == userId }
        val signed = mine.filter { it.str("status") == "signed" }
        val open = robPushes().filter { it.str("status") == "open" }.sortedBy { it.str("trip_time") }
        ok(mapOf(
            "list" to request.page(open).map { push ->
                JsonObject().apply {
                    for (key in listOf("head_img", "trip_time", "clock_time", "clock_time_end", "order_place", "share_rate", "user_name", "push_id", "push_time", "remark", "able_grab")) {
                        addProperty(key, push.str(key))
                    }
                    addProperty("is_own_push", if (push.str("push_user_id") == userId) "1" else "0")
                }
            },
            "count_data" to mapOf(
                "look_amount" to agent.str("look_amount"),
                "current_ranking" to agent.str("current_ranking"),
                "advance_grab_time" to agent.str("advance_grab_time"),
                "sign_num" to signed.size.toString(),
                "sign_money" to signed.sumOf { it.str("sign_money").toIntOrNull() ?: 0 }.toString()
            ),
            "grab_data" to mine.filter { it.str("status") == "grabbed" }.sortedBy { it.str("trip_time") }
                .map { mapOf("push_id" to it.str("push_id"), "trip_time" to it.str("trip_time")) }
        ))
    }

    // The push list's "确认带看": an admitted agent takes an open push that may be grabbed.
    route("App402/Trip/grabPush") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        if (!grabAgent(user.str("user_id")).mayGrab()) return@route fail(1, "暂未开通抢单")
        val push = robPushes().firstOrNull { it.str("push_id") == request.param("push_id") } ?: return@route fail(1, "推送不存在")
        if (push.str("status") != "open") return@route fail(1, "该订单已被抢")
        if (push.str("able_grab") != "1") return@route fail(1, "暂不可抢单")
        push.addProperty("agent_id", user.str("user_id"))
        push.addProperty("status", "grabbed")
        ok("抢单成功")
    }

    // PushDetailActivity: an open push, or one the agent grabbed; the renter's number in full only
    // for the agent who grabbed it.
    route("App402/Trip/getPushDetail") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val push = robPushes().firstOrNull { it.str("push_id") == request.param("push_id") } ?: return@route fail(1, "推送不存在")
        val grabbed = push.str("agent_id") == user.str("user_id")
        if (push.str("status") != "open" && !grabbed) return@route fail(1, "该订单已被抢")
        ok(JsonObject().apply {
            for (key in listOf("head_img", "user_name", "trip_time", "order_place", "share_rate", "agent_share_rate", "push_time", "remark", "able_grab")) {
                addProperty(key, push.str(key))
            }
            val mobile = push.str("user_mobile")
            addProperty("user_mobile", if (grabbed) mobile else mobile.take(3) + "****" + mobile.takeLast(4))
            addProperty("is_grab", if (grabbed) "1" else "0")
            addProperty("is_own_push", if (push.str("push_user_id") == user.str("user_id")) "1" else "0")
            add("house_list", push.getAsJsonArray("house_list")?.deepCopy()?.also { list -> list.forEach { it.asJsonObject.addProperty("house_main_image", houseMainImage(request, it.asJsonObject)) } })
        })
    }

    // OrderGrabbingHallFragment: the intermediary agreement an approved agent signs on the web.
    route("App402/Protocol/getSignUrl") { request ->
        sessionUser(request) ?: return@route fail(1, "请先登录")
        if (request.param("type") != "1") return@route fail(1, "协议类型错误")
        ok(mapOf("url" to "http://${request.host}/m/realtorwell/service"))
    }

    // SubmitAnApplicationActivity: the cities that have push areas, a city's areas with their
    // circles, and the application, which opens an unpaid deposit order for PayActivity.
    route("App402/Trip/agentDemandPushCity") { request ->
        sessionUser(request) ?: return@route fail(1, "请先登录")
        val areas = obj("push_areas")
        ok(array("cities").map { it.asJsonObject }.filter { areas.has(it.str("city_id")) }
            .map { mapOf("id" to it.str("city_id"), "name" to it.str("city_name")) })
    }
    route("App402/Trip/agentDemandPushArea") { request ->
        sessionUser(request) ?: return@route fail(1, "请先登录")
        ok(obj("push_areas").getAsJsonArray(request.param("agent_city_id")) ?: return@route fail(1, "该城市暂未开通"))
    }
    route("App402/Bill/applyAgentArea") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val circles = obj("push_areas").getAsJsonArray(request.param("agent_city_id"))
            ?.flatMap { area -> area.asJsonObject.getAsJsonArray("circles").map { it.asJsonObject.str("id") } }
            ?: return@route fail(1, "该城市暂未开通")
        val ids = request.param("ids").split(',').filter { it.isNotEmpty() }
        if (ids.isEmpty() || ids.size > 5 || !circles.containsAll(ids)) return@route fail(1, "请选择区域")
        val deposit = obj("apply_deposit")
        val orderId = (8001 + array("area_applications").size()).toString()
        array("area_applications").add(JsonObject().apply {
            addProperty("order_id", orderId)
            addProperty("agent_id", user.str("user_id"))
            addProperty("agent_city_id", request.param("agent_city_id"))
            addProperty("ids", ids.joinToString(","))
        })
        array("pay_orders").add(JsonObject().apply {
            addProperty("order_id", orderId)
            addProperty("source", "4")
            addProperty("agent_id", user.str("user_id"))
            addProperty("title", deposit.str("title"))
            addProperty("amount", deposit.str("amount"))
            addProperty("pay_status", "0")
        })
        ok(mapOf("order_id" to orderId))
    }

    // ConversationActivity: the quick questions of a private chat, a group chat's name, and the
    // signed-in agent's WeChat servicer code (none: the tip stays hidden).
    route("App402/House/imAutoQuestion") { request ->
        sessionUser(request) ?: return@route fail(1, "请先登录")
        if (request.param("im_uid").isEmpty()) return@route fail(1, "会话不存在")
        ok(mapOf("text" to array("im_auto_questions")))
    }
    route("App402/HouseLook/getImGroupBaseInfo") { request ->
        sessionUser(request) ?: return@route fail(1, "请先登录")
        ok(array("im_groups").map { it.asJsonObject }.firstOrNull { it.str("im_group_id") == request.param("im_group_id") }
            ?: return@route fail(1, "群聊不存在"))
    }

    // ChatRecordActivity: a renter's chat, newest first, for the agent the renter belongs to. The
    // renter list sends the renter row's id (renters), a plan its user_add_work_weixin_id
    // (renter_trips, the renter's by ten_user_id): both find the renter's history.
    route("App402/Trip/userClueChatRecord") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agentId = user.str("user_id")
        val id = request.param("id")
        val plans = array("renter_trips").map { it.asJsonObject }.filter { it.str("agent_id") == agentId && it.str("user_add_work_weixin_id") == id }
        val renter = array("renters").map { it.asJsonObject }.firstOrNull { renter ->
            renter.str("agent_id") == agentId && (renter.str("id") == id || plans.any { it.str("ten_user_id") == renter.str("ten_user_id") })
        }
        val rows = array("chat_records").map { it.asJsonObject }
            .filter { renter != null && it.str("renter_id") == renter.str("id") && it.str("agent_id") == agentId }
            .sortedByDescending { it.str("msgTime") }
        ok(mapOf("list" to request.page(rows).map { row ->
            row.deepCopy().apply { remove("renter_id"); remove("agent_id") }
        }))
    }
}
