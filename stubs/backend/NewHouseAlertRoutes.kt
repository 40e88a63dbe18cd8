/*
 * Stand-in for the app's backend, the house detail's 不再弹出 of its 服务升级 sheet
 * (App402/House/sevenDayNotAlertNewHouse, HomeApiService.dismissNewHouseAlert), and what the
 * detail (HouseDetailRoutes.kt) reads beside it: whether that sheet shows (show_new_house_alert), the
 * member's look-ups of landlords' real numbers left today (spent by checkLandRealMobile,
 * LandlordContactRoutes.kt). Computed from the seed data ("care_conditions", "new_house_alert_offs",
 * "landlord_mobile_looks") and the request.
 */
package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

/** Landlords' real numbers a member may look up a day. */
internal const val LANDLORD_MOBILE_CNT = 5

/** The days a 不再弹出 keeps the 服务升级 sheet away. */
private const val ALERT_OFF_DAYS = 7L

private fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

fun BackendServer.newHouseAlertRoutes() {
    // HouseDetailActivity's 服务升级 sheet, 不再弹出: the signed-in agent is not asked again for
    // seven days (need_return_info: the list the detail was opened from).
    route("App402/House/sevenDayNotAlertNewHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        array("new_house_alert_offs").add(JsonObject().apply {
            addProperty("user_id", user.str("user_id"))
            addProperty("need_return_info", request.param("need_return_info"))
            addProperty("off_time", (System.currentTimeMillis() / 1000).toString())
        })
        ok("设置成功")
    }
}

/** The detail's show_new_house_alert: "1" for an agent who follows no location and has not turned the sheet off in the last seven days. */
internal fun BackendServer.showNewHouseAlert(userId: String?): String {
    if (userId == null) return "0"
    val since = System.currentTimeMillis() / 1000 - ALERT_OFF_DAYS * 86400
    val off = array("new_house_alert_offs").map { it.asJsonObject }.any { it.str("user_id") == userId && it.str("off_time").toLong() > since }
    val follows = array("care_conditions").any { it.asJsonObject.str("user_id") == userId }
    return if (off || follows) "0" else "1"
}

/** The houses whose landlord's number [userId] looked up today. */
private fun BackendServer.lookedToday(userId: String): List<String> =
    array("landlord_mobile_looks").map { it.asJsonObject }.filter { it.str("user_id") == userId && it.str("day") == today() }.map { it.str("house_id") }

/**
 * The detail's landlord-number fields: a non-member gets the tips (the VIP prompt); a member,
 * whether this house's number is looked up today already (done: no look-up spent) and the
 * look-ups left today.
 */
internal fun BackendServer.landlordMobileFields(userId: String?, member: Boolean, houseId: String, cityName: String): Map<String, String> {
    val looked = if (userId != null && member) lookedToday(userId) else emptyList()
    return mapOf(
        "landlord_mobile_tips" to if (member) "" else "开通${cityName}会员后可查看房东真实号码",
        "landlord_mobile_done" to if (houseId in looked) "1" else "0",
        "landlord_mobile_last_cnt" to if (member) (LANDLORD_MOBILE_CNT - looked.size).coerceAtLeast(0).toString() else "0",
        "landlord_mobile_cnt" to LANDLORD_MOBILE_CNT.toString(),
        "landlord_mobile_text" to "会员每日可查看${LANDLORD_MOBILE_CNT}次房东真实号码"
    )
}

/** Spends one of today's look-ups of [userId] on [houseId] (none when looked up today already); false when none is left. */
internal fun BackendServer.spendLandlordMobileLook(userId: String, houseId: String): Boolean {
    val looked = lookedToday(userId)
    if (houseId in looked) return true
    if (looked.size >= LANDLORD_MOBILE_CNT) return false
    array("landlord_mobile_looks").add(JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("house_id", houseId)
        addProperty("day", today())
    })
    return true
}
