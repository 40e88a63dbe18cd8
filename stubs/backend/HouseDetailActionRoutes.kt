/*
 * Stand-in for the app's backend, the house detail's actions: the agent's feedback on a house, the
 * VIP hiding of a house and the VIP check before asking a question about it. Paths, fields and
 * answer shapes follow app.home.api.HomeApiService (submitHouseFeedback, hideVipHouse,
 * checkVipHouseProblem) and com.gardevik.homemodule.bean.HouseFaqVip; each answer is computed from
 * the seed data ("houses", "vip_members", "hidden_houses", "house_feedback") and
 * the request. Nothing here grants VIP.
 */
package backend

import com.google.gson.JsonObject

/** Hours a VIP hide keeps a house from other agents. */
internal const val HIDE_HOURS = 24L

/** Houses a member may keep hidden at once (the house detail tells how many are left). */
internal const val HIDE_CNT = 5

fun BackendServer.houseDetailActionRoutes() {
    // HouseDetailActivity.onFeedbackSubmitClick: the signed-in agent's report of a problem with a
    // house (question_type, question_desc), kept in "house_feedback"; answers its id.
    route("App402/House/houseFeedback") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val house = detailHouse(request.param("house_id")) ?: return@route fail(1, "房源不存在")
        val desc = request.param("question_desc").trim()
        if (desc.isEmpty()) return@route fail(1, "请输入反馈内容")
        val feedback = array("house_feedback")
        val id = (feedback.size() + 1).toString()
        feedback.add(JsonObject().apply {
            addProperty("feedback_id", id)
            addProperty("user_id", user.str("user_id"))
            addProperty("house_id", house.str("house_id"))
            addProperty("question_type", request.param("question_type"))
            addProperty("question_desc", desc)
            addProperty("city_id", request.param("city_id"))
            addProperty("need_return_info", request.param("need_return_info"))
        })
        ok(id)
    }

    // HouseDetailActivity.showHideHouseConfirm: a VIP member of the house's city hides it from
    // other agents for HIDE_HOURS; the row is the one HousesUnderProtectionActivity lists and
    // vipHideHouseCancel (MineRoutes.kt) removes. A non-member is refused.
    route("App402/House/vipHideHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val house = detailHouse(request.param("house_id")) ?: return@route fail(1, "房源不存在")
        if (!isVipMember(user.str("user_id"), house.str("city_id"))) return@route fail(1, "开通会员后可保护房源")
        val now = System.currentTimeMillis() / 1000
        val hidden = array("hidden_houses")
        if (hidden.any { it.asJsonObject.str("house_id") == house.str("house_id") && it.asJsonObject.str("hide_time").toLong() > now }) {
            return@route fail(1, "房源已在保护中")
        }
        if (hidden.count { it.asJsonObject.str("user_id") == user.str("user_id") && it.asJsonObject.str("hide_time").toLong() > now } >= HIDE_CNT) return@route fail(1, "保护额度已用完")
        hidden.add(JsonObject().apply {
            addProperty("user_id", user.str("user_id"))
            addProperty("house_id", house.str("house_id"))
            addProperty("house_title", house.str("house_title"))
            addProperty("month_rent", house.str("month_rent"))
            addProperty("house_desc", house.str("house_desc"))
            addProperty("house_address_desc", house.str("house_address_desc"))
            addProperty("publish_time", house.str("publish_time"))
            addProperty("hide_time", (now + HIDE_HOURS * 3600).toString())
            addProperty("vip_hide_text", "")
        })
        ok("")
    }

    // HouseDetailActivity 去提问 / 常见问题 (HouseFaqVipDialog): whether the signed-in agent may ask
    // about the house; status "1" for a VIP member of its city, "0" sends the agent to the VIP centre.
    route("App402/Index/houseProblemChecVip") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val house = detailHouse(request.param("house_id")) ?: return@route fail(1, "房源不存在")
        val member = isVipMember(user.str("user_id"), house.str("city_id"))
        val contents = if (member) listOf(mapOf("content" to "您可以就「${house.str("house_title")}」向房东提问", "atts" to emptyList<String>()))
        else listOf(
            mapOf("content" to "房源提问为会员专享", "atts" to emptyList<String>()),
            mapOf("content" to "开通会员后可就「${house.str("house_title")}」向房东提问", "atts" to emptyList<String>())
        )
        ok(mapOf(
            "status" to if (member) "1" else "0",
            "title" to if (member) "房源提问" else "开通会员",
            "star_problem_tips" to "",
            "contents" to contents
        ))
    }
}
