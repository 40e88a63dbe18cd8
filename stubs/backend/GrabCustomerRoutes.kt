/*
 * Stand-in for the app's backend, the grab screens (GrabCustomerFragment with
 * GrobFragment and GrobedFragment): the customers open to grab
 * (App402/Clue/robAreaImClueList), grabbing one (App402/Clue/userRobClue), the agent's grabbed
 * customers (App402/Clue/robbedImClueList) and the notices of the latest grabs
 * (App402/Clue/getAgencyRobedClueList). Paths, parameters and answer shapes follow
 * app.tourists.api.TouristsService, ClueListEntity and GrobMsgBean. The customers are the square's
 * (square_customers) in the business districts of trace_areas; the agent's districts are the
 * ones SetGrobClueBusinessDistricActivity saves (rob_areas). A grab becomes one of the agent's
 * customer records ("clues", marked is_rob "1", its renter_order_id the customer's bhc_id), as the
 * other clue endpoints read them; a grabbed customer is offered to no one after.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Page P (from 1) of S rows (10 when absent). */
private fun <T> Request.page(rows: List<T>): List<T> {
    val page = param("P").toIntOrNull()?.coerceAtLeast(1) ?: 1
    val size = param("S").toIntOrNull()?.coerceAtLeast(1) ?: 10
    return rows.drop((page - 1) * size).take(size)
}

/** The customer records made by grabs ("clues" with is_rob "1"), the latest first. */
private fun BackendServer.robbedClues(): List<JsonObject> =
    array("clues").map { it.asJsonObject }.filter { it.str("is_rob") == "1" }.sortedByDescending { it.str("on_create") }

fun BackendServer.grabCustomerRoutes() {
    // GrobFragment: the square's customers no one has grabbed, the latest first, P/S paged;
    // area_type "1" those in the agent's business districts, "2" those elsewhere. When the
    // agent's districts offer none, area_msg says why (no district set, or all of them grabbed).
    route("App402/Clue/robAreaImClueList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val areas = obj("rob_areas").getAsJsonArray(user.str("user_id"))?.map { it.asString }.orEmpty()
        val grabbed = robbedClues().map { it.str("renter_order_id") }.toSet()
        val inAreas = array("square_customers").map { it.asJsonObject }
            .filter { (it.str("area_id") in areas) == (request.param("area_type") != "2") }
        val open = inAreas.filter { it.str("bhc_id") !in grabbed }.sortedByDescending { it.str("create_time") }
        val areaMsg = when {
            request.param("area_type") == "2" || open.isNotEmpty() -> ""
            areas.isEmpty() -> "您还未设置抢客商圈，以下为其他商圈的客户"
            else -> "所选商圈共${inAreas.size}条线索，均已被抢，以下为其他商圈的客户"
        }
        ok(mapOf("area_msg" to areaMsg, "clue_list" to request.page(open).map { customer ->
            mapOf(
                "record_id" to "", "renter_order_id" to customer.str("bhc_id"),
                "renter_user_id" to customer.str("user_id"), "user_mobile" to customer.str("mobile"),
                "clue_title" to "", "subdistrict_name" to customer.str("bhc_title"),
                "area_name" to customer.str("area_name"), "clue_create_time" to customer.str("create_time"),
                "is_rob" to "0", "head_portrait" to ""
            )
        }))
    }

    // GrobedFragment: the agent's grabbed customers, pinned ones first, then the latest, P/S paged.
    route("App402/Clue/robbedImClueList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val mine = robbedClues().filter { it.str("agent_id") == user.str("user_id") }
            .sortedByDescending { it.str("top_level") != "0" && it.str("top_level").isNotEmpty() }
        ok(mapOf("clue_list" to request.page(mine).map { clue ->
            mapOf(
                "record_id" to clue.str("record_id"), "renter_order_id" to clue.str("renter_order_id"),
                "renter_user_id" to clue.str("rent_user_id"), "user_mobile" to clue.str("mobile"),
                "clue_title" to clue.str("renter_name").ifEmpty { clue.str("mobile") },
                "subdistrict_name" to clue.str("subdistrict_name"), "area_name" to clue.str("area_name"),
                "clue_create_time" to clue.str("on_create"), "remark" to clue.str("remark"),
                "remark_label" to clue.str("remark_label"), "top_level" to clue.str("top_level").ifEmpty { "0" },
                "is_rob" to "1", "head_portrait" to clue.str("head_portrait")
            )
        }))
    }

    // GrabCustomerFragment's notice strip: who grabbed a customer where, the latest grab first, P/S paged.
    route("App402/Clue/getAgencyRobedClueList") { request ->
        sessionUser(request) ?: return@route fail(1, "请先登录")
        val names = array("users").map { it.asJsonObject }.associate { it.str("user_id") to it.str("nickname") }
        ok(mapOf("msg_list" to request.page(robbedClues()).map { clue ->
            mapOf("clue_msg" to "${names[clue.str("agent_id")].orEmpty().ifEmpty { "经纪人" }}抢到了${clue.str("area_name")}的客户")
        }))
    }
}

/**
 * GrobFragment "抢" (App402/Clue/userRobClue, registered in GuestClueRoutes.kt, which asks here for a
 * customer of the square): the customer (renter_order_id) becomes the agent's customer record; one
 * already grabbed is refused.
 */
fun BackendServer.robSquareCustomer(request: Request): Answer {
    val user = sessionUser(request) ?: return fail(1, "请先登录")
    val customer = array("square_customers").map { it.asJsonObject }
        .firstOrNull { it.str("bhc_id") == request.param("renter_order_id") } ?: return fail(1, "客户不存在")
    if (robbedClues().any { it.str("renter_order_id") == customer.str("bhc_id") }) return fail(1, "该客户已被抢")
    addGrabbedClue(user, customer.str("user_id"), customer.str("bhc_id"), customer.str("mobile"), customer.str("area_name"), customer.str("bhc_title"))
    return ok("抢客成功")
}

/** A grab: the customer becomes one of [user]'s customer records ("clues", is_rob "1"), as the clue endpoints read them. */
fun BackendServer.addGrabbedClue(user: JsonObject, rentUserId: String, orderId: String, mobile: String, areaName: String, subdistrictName: String) {
    val recordId = (array("clues").maxOfOrNull { it.asJsonObject.str("record_id").toIntOrNull() ?: 0 } ?: 0) + 1
    array("clues").add(JsonObject().apply {
        addProperty("agent_id", user.str("user_id"))
        addProperty("record_id", recordId.toString())
        addProperty("rent_user_id", rentUserId)
        addProperty("renter_order_id", orderId)
        addProperty("is_rob", "1")
        addProperty("is_connect", "0")
        addProperty("mobile", mobile)
        addProperty("area_name", areaName)
        addProperty("subdistrict_name", subdistrictName)
        addProperty("on_create", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()))
        addProperty("renter_name", "")
        addProperty("remark", "")
        addProperty("remark_label", "")
        addProperty("top_level", "0")
        addProperty("head_portrait", "")
        add("call_list", JsonArray())
    })
}
