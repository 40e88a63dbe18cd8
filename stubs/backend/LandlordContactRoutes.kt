/*
 * Stand-in for the app's backend, the house detail's landlord contact (HouseDetailActivity,
 * HouseDetailPresenter2): the landlord's real number (checkLandRealMobile,
 * HomeApiService.checkLandRealMobile) and the landlord's chat identity (cgfLandIm,
 * HomeApiService.getCgfLandIm), both for members only as getLandMobile (TraceRoutes.kt); the chat's
 * first message (autoSendImMsg, ApiService.autoSendImMsg). Each answer is computed from the seed
 * data ("houses", "landlord_mobiles", "landlords", "inquiry_needs") and the request.
 */
package backend

import com.google.gson.JsonObject

/** The landlord of [houseId]: its chat identity of "landlords". */
private fun BackendServer.landlordOf(houseId: String): JsonObject? =
    array("landlords").map { it.asJsonObject }
        .firstOrNull { landlord -> landlord.getAsJsonArray("house_ids").any { it.asString == houseId } }

fun BackendServer.landlordContactRoutes() {
    // The landlord's real number of house_id: members only (the membership is bought, never set here).
    route("App402/House/checkLandRealMobile") { request ->
        val user = sessionUser(request) ?: return@route fail(401, "请先登录")
        val house = detailHouse(request.param("house_id")) ?: return@route fail(1, "房源不存在")
        if (!isVipMember(user.str("user_id"), house.str("city_id"))) return@route fail(1, "开通会员后可查看房东电话")
        if (house.str("land_mobile").isEmpty()) return@route fail(1, "暂无房东电话")
        if (!spendLandlordMobileLook(user.str("user_id"), request.param("house_id"))) return@route fail(1, "今日已无查看次数")
        ok(mapOf("land_mobile" to house.str("land_mobile")))
    }

    // The chat identity of house_id's landlord, for a signed-in member.
    route("App402/House/cgfLandIm") { request ->
        val user = sessionUser(request) ?: return@route fail(401, "请先登录")
        val houseId = request.param("house_id")
        val house = detailHouse(houseId) ?: return@route fail(1, "房源不存在")
        if (!isVipMember(user.str("user_id"), house.str("city_id"))) return@route fail(1, "开通会员后可联系房东")
        val landlord = landlordOf(houseId) ?: return@route fail(1, "该房东暂未开通在线聊天")
        ok(mapOf("im_uid" to landlord.str("im_uid"), "agency_user_id" to landlord.str("agency_user_id"),
            "nickname" to landlord.str("nickname"), "head_portrait" to landlord.str("head_portrait")))
    }

    // The first message of a chat the agent opened from a house (source "7": the landlord chat)
    // or from a need sent to the agent (source "6", need_id: the chat with the need's publisher).
    route("App402/Inquiry/autoSendImMsg") { request ->
        val user = sessionUser(request) ?: return@route fail(401, "请先登录")
        val contact = if (request.param("source") == "6") {
            array("inquiry_needs").map { it.asJsonObject }.firstOrNull { need -> need.str("need_id") == request.param("need_id") &&
                need.getAsJsonArray("inquired_agents")?.any { it.asString == user.str("user_id") } == true }?.str("agent_id")
                ?: return@route fail(1, "需求不存在")
        } else request.param("agency_user_id")
        if (contact.isEmpty()) return@route fail(1, "联系人不存在")
        array("im_msgs").add(JsonObject().apply {
            addProperty("user_id", user.str("user_id"))
            addProperty("agency_user_id", contact)
            addProperty("need_id", request.param("need_id"))
            addProperty("house_id", request.param("house_id"))
            addProperty("source", request.param("source"))
        })
        ok("发送成功")
    }
}
