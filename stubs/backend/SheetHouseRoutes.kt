/*
 * Stand-in for the app's backend: the sheet-house (拍房) screens (app.house.api.HouseApi
 * getSurveyHead, exchange, surveyHouseList, surveyTaskList, exchangeRecordList; SheetHouseActivity,
 * its tab fragments and ExchangeRecordActivity), computed from "sheet_house": the exchange items with
 * their cost, the areas taking tasks, the houses to photograph, the agents' tasks (a passed one
 * earns its reward) and the exchange records. An exchange only records a request under review:
 * nothing is paid out or granted here.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The user id of the request's session token ("ut"), or null when signed out. */
private fun BackendServer.sessionUserId(request: Request): String? =
    obj("sessions").get(request.param("ut"))?.asString

private fun BackendServer.sheetHouse(): JsonObject = obj("sheet_house")

private fun BackendServer.sheetList(name: String): List<JsonObject> =
    (sheetHouse().getAsJsonArray(name) ?: JsonArray().also { sheetHouse().add(name, it) }).map { it.asJsonObject }

/** Rewards of the agent's passed tasks less the cost of every exchange the agent asked for. */
private fun BackendServer.sheetBalance(userId: String): BigDecimal {
    val earned = sheetList("tasks").filter { it.str("user_id") == userId && it.str("status") == "2" && it.str("audit_status") == "1" }
        .fold(BigDecimal.ZERO) { sum, task -> sum + BigDecimal(task.str("reward").ifEmpty { "0" }) }
    val spent = sheetList("exchange_records").filter { it.str("user_id") == userId }
        .fold(BigDecimal.ZERO) { sum, record -> sum + BigDecimal(record.str("cost").ifEmpty { "0" }) }
    return earned - spent
}

/** Whether the agent holds a membership not yet expired (in any city). */
private fun BackendServer.isMemberInAnyCity(userId: String): Boolean {
    val now = System.currentTimeMillis() / 1000
    return array("vip_members").map { it.asJsonObject }
        .any { it.str("user_id") == userId && (it.str("expiration_time").toLongOrNull() ?: 0) > now }
}

/** The house fields both lists show. */
private fun BackendServer.sheetHouseFields(house: JsonObject, into: JsonObject) {
    for (key in listOf("house_id", "subdistrict_name", "month_rent", "house_address", "area_address", "subway_address", "sub_lonNew", "sub_latNew")) {
        into.addProperty(key, house.str(key))
    }
    into.add("lable_info", house.get("lable_info") ?: JsonArray())
}

fun BackendServer.sheetHouseRoutes() {
    // SheetHouseActivity's header: the agent's submitted tasks, the balance, the exchange items,
    // the rule and the areas that take tasks.
    route("App402/Survey/getSurveyHead") { request ->
        val userId = sessionUserId(request) ?: return@route fail(1, "请先登录")
        val submitted = sheetList("tasks").count { it.str("user_id") == userId && it.str("status") == "2" }
        val items = JsonArray()
        for (item in sheetList("exchange_items")) {
            items.add(JsonObject().apply {
                for (key in listOf("type", "title", "content", "alert_notice")) addProperty(key, item.str(key))
            })
        }
        ok(mapOf(
            "survey_send_number" to submitted.toString(),
            "survey_send_number_cash" to sheetBalance(userId).setScale(2).toPlainString(),
            "rule_str" to sheetHouse().str("rule_str"),
            "exchange_list" to items,
            "area" to (sheetHouse().get("areas") ?: JsonArray()),
        ))
    }

    // An exchange of the type asked for: refused when the balance does not cover its cost, else
    // recorded as under review.
    route("App402/Survey/exchange") { request ->
        val userId = sessionUserId(request) ?: return@route fail(1, "请先登录")
        val item = sheetList("exchange_items").firstOrNull { it.str("type") == request.param("type") }
            ?: return@route fail(1, "兑换项不存在")
        val cost = BigDecimal(item.str("cost"))
        if (sheetBalance(userId) < cost) return@route fail(1, "可兑换余额不足")
        sheetHouse().getAsJsonArray("exchange_records").add(JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("type", item.str("type"))
            addProperty("cost", cost.toPlainString())
            addProperty("title", item.str("title"))
            addProperty("desc", "消耗${cost.setScale(2).toPlainString()}元拍房收益")
            addProperty("exchange_time", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()))
            addProperty("memo", item.str("memo"))
            addProperty("check_status_desc", "审核中")
            addProperty("is_show_jump_withdrawal", if (item.str("type") == "7") "1" else "0")
        })
        ok("兑换成功")
    }

    // The houses no agent has taken yet, in the areas asked for (area_id, comma-separated; none
    // means all); a members-first house is masked for an agent who is no member.
    route("App402/Survey/surveyHouseList") { request ->
        val userId = sessionUserId(request) ?: return@route fail(1, "请先登录")
        val areas = request.param("area_id").split(',').filter { it.isNotEmpty() }
        val taken = sheetList("tasks").map { it.str("house_id") }.toSet()
        val member = isMemberInAnyCity(userId)
        val list = JsonArray()
        for (house in sheetList("houses")) {
            if (house.str("house_id") in taken) continue
            if (areas.isNotEmpty() && house.str("area_id") !in areas) continue
            list.add(JsonObject().apply {
                sheetHouseFields(house, this)
                addProperty("task_id", "")
                addProperty("publish_time", house.str("publish_time"))
                addProperty("mask_house", if (house.str("members_first") == "1" && !member) "1" else "0")
            })
        }
        ok(mapOf("data" to list))
    }

    // The agent's tasks of one status (1 grabbed, 2 submitted) with their houses.
    route("App402/Survey/surveyTaskList") { request ->
        val userId = sessionUserId(request) ?: return@route fail(1, "请先登录")
        val houses = sheetList("houses").associateBy { it.str("house_id") }
        val list = JsonArray()
        for (task in sheetList("tasks")) {
            if (task.str("user_id") != userId || task.str("status") != request.param("status")) continue
            val house = houses[task.str("house_id")] ?: continue
            list.add(JsonObject().apply {
                sheetHouseFields(house, this)
                for (key in listOf("task_id", "expire_time", "audit_status", "repeat_expire_time")) addProperty(key, task.str(key))
            })
        }
        ok(mapOf("data" to list))
    }

    // The agent's exchange records, newest first, page by page (page from 1, page_size).
    route("App402/Survey/exchangeRecordList") { request ->
        val userId = sessionUserId(request) ?: return@route fail(1, "请先登录")
        val page = request.param("page").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = request.param("page_size").toIntOrNull()?.coerceAtLeast(1) ?: 20
        val records = sheetList("exchange_records").filter { it.str("user_id") == userId }.asReversed()
        val list = JsonArray()
        records.drop((page - 1) * size).take(size).forEach { record ->
            list.add(JsonObject().apply {
                for (key in listOf("title", "desc", "exchange_time", "memo", "check_status_desc", "is_show_jump_withdrawal")) addProperty(key, record.str(key))
            })
        }
        ok(mapOf("list" to list))
    }
}
