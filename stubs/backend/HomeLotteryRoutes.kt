/*
 * Stand-in for the app's backend, the home's lottery popups, the search page's banner report and
 * the cooperation reading of a house's call. Paths, parameters and answer shapes follow
 * app.home.api.HomeApiService and the beans DoLotteryResp, VipLotteryResultBean and
 * VipLotteryPopContentBean; each answer is computed from the seed data ("home_lottery",
 * "vip_month", "discount_coupons", "agent_sign_status") and the request.
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneId

fun BackendServer.homeLotteryRoutes() {
    // LotteryDialog (the home's popup_type 3): one draw per agent. The n-th draw lands on the
    // wheel's n-th level (0 none), a prize only while its stock lasts; a prize answers the page
    // where it is claimed.
    route("App402/Index/doLottery") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val lottery = obj("home_lottery")
        val draws = lottery.getAsJsonObject("draws")
        if (draws.has(user.str("user_id"))) return@route fail(1, "不可重复抽奖")
        val wheel = lottery.getAsJsonArray("wheel")
        val stock = lottery.getAsJsonObject("stock")
        var level = wheel[draws.size() % wheel.size()].asString
        if (level != "0" && (stock.get(level)?.asInt ?: 0) <= 0) level = "0"
        if (level != "0") stock.addProperty(level, stock.get(level).asInt - 1)
        draws.addProperty(user.str("user_id"), level)
        ok(mapOf("gift_level" to level, "image_module_url" to if (level == "0") "" else "http://${request.host}/${lottery.str("prize_page")}"))
    }

    // VipLotteryDialog (the home's popup_type 4) on opening: the signed-in agent's red packet of
    // this month's activity if drawn, else how many agents have drawn one.
    route("App402/Activity/vipMonthPopupNotice") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val activity = obj("vip_month")
        val packets = vipMonthPackets(activity)
        val mine = packets.firstOrNull { it.str("agent_id") == user.str("user_id") }
        ok(if (mine != null) "您已领取${mine.str("amount")}元会员红包" else "已有${packets.size}位经纪人领取会员红包")
    }

    // VipLotteryDialog's red packet (HomePresenter.clearList): this month's red packet of the
    // signed-in agent, drawn once (the n-th agent gets the n-th of the activity's prices) and kept
    // as a VIP coupon in "discount_coupons"; the popup that shows it. It discounts a purchase, it
    // grants no VIP.
    route("App402/Activity/userVipMonthActivity") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val activity = obj("vip_month")
        val packets = vipMonthPackets(activity)
        val packet = packets.firstOrNull { it.str("agent_id") == user.str("user_id") } ?: JsonObject().also {
            val prices = activity.getAsJsonArray("prices")
            val until = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(activity.get("valid_days").asLong).toString()
            it.addProperty("agent_id", user.str("user_id"))
            it.addProperty("discount_coupon_id", "${activity.str("activity_id")}-${user.str("user_id")}")
            it.addProperty("amount", prices[packets.size % prices.size()].asString)
            it.addProperty("amount_limit_desc", "无门槛")
            it.addProperty("status", "1")
            it.addProperty("type_desc", activity.str("title"))
            it.addProperty("jump_url", "")
            it.addProperty("valid_time_desc", "${until}前有效")
            it.addProperty("bottom_desc", "仅限会员购买")
            it.addProperty("discount_type", "0")
            it.addProperty("buy_type", "2")
            array("discount_coupons").add(it)
        }
        val price = "${packet.str("amount")}元"
        val until = packet.str("valid_time_desc").removeSuffix("前有效")
        ok(mapOf(
            "activity_id" to activity.str("activity_id"),
            "lottery_price" to packet.str("amount"),
            "invalid_time" to until,
            "popup_content" to mapOf(
                "title" to activity.str("title"),
                "content" to "恭喜您获得${price}会员红包", "content_highlight" to price,
                "invalid_content" to "红包${until}前有效", "invalid_content_highlight" to until,
                "btn_content" to activity.str("btn_content"),
                // None: the button opens the VIP centre.
                "btn_module_url" to null,
                "image_url" to imageUrl(request, activity.str("image_url")),
            ),
        ))
    }

    // HouseSearchActivity: a tap on one of its banners, reported and kept.
    route("App402/Index/dingdingNotice") { request ->
        val report = JsonObject()
        report.addProperty("user_id", sessionUser(request)?.str("user_id").orEmpty())
        for (key in listOf("banner_location", "banner_url", "banner_name", "banner_position")) report.addProperty(key, request.param(key))
        report.addProperty("time", System.currentTimeMillis() / 1000)
        array("banner_reports").add(report)
        ok("")
    }

    // HouseDetailActivity's cooperation tips (CooperationTipsDialog): the agent read them and
    // agreed (status 1) or declined (2); either way they are not asked again.
    route("App402/Zuhaodian/sureCooperationReading") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val status = request.param("status")
        if (status != "1" && status != "2") return@route fail(1, "参数错误")
        val sign = obj("agent_sign_status").getAsJsonObject(user.str("user_id")) ?: return@route fail(1, "请先完成签约认证")
        sign.addProperty("sure_cooperation_reading", status)
        ok("")
    }
}

/** The red packets drawn in [activity]: its coupons in "discount_coupons". */
private fun BackendServer.vipMonthPackets(activity: JsonObject): List<JsonObject> =
    array("discount_coupons").map { it.asJsonObject }.filter { it.str("discount_coupon_id").startsWith("${activity.str("activity_id")}-") }
