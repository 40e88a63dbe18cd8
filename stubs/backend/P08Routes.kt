/*
 * Stand-in for the app's backend, the customers part (P08): the agent's house-package records
 * (opens and calls), the customers who booked a viewing, and the platform renters' summary.
 * Paths, parameters and answer shapes follow app.tourists.api.TouristsService and the beans in
 * com.gardevik.tourists.entity; each answer is computed from the seed data and the request,
 * for the signed-in agent only.
 */
package backend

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

fun BackendServer.p08Routes() {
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

    // NewContactedTouristsFragment (RecordPresenter.loadWithMap): the agent's customer records,
    // filtered by is_connect when one is sent, paged.
    route("App402/Clue/clueList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val state = request.param("is_connect")
        val rows = agentRows("clues", user.str("user_id"), "on_create").filter { state.isEmpty() || it.str("is_connect") == state }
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
}
