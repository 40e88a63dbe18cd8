/*
 * Stand-in for the app's backend, the endpoints of the mine tab and the screens it opens
 * (profile, status, WeChat service info, the VIP centre, the moment-share task). Paths, fields
 * and answer shapes follow app.user.api.UserApi, app.api.ApiService and the beans in
 * com.gardevik.user.entity; each answer is computed from the seed data ("profiles", keyed by
 * user id) and the request.
 */
package backend

import com.google.gson.JsonObject

/** The profile of the signed-in user (created empty on first use), or null when signed out. */
private fun BackendServer.profileOf(request: Request): JsonObject? {
    val user = sessionUser(request) ?: return null
    val profiles = obj("profiles")
    return profiles.getAsJsonObject(user.str("user_id"))
        ?: JsonObject().also { profiles.add(user.str("user_id"), it) }
}

/** The scores of one area ("area_scores"), best first. */
private fun BackendServer.areaScores(areaId: String): List<JsonObject> =
    array("area_scores").map { it.asJsonObject }.filter { it.str("area_id") == areaId }
        .sortedByDescending { it.str("sort_score").toDouble() }

/** The evaluations renters left for an agent ("evals"), newest first. */
private fun BackendServer.evalsOf(userId: String): List<JsonObject> =
    array("evals").map { it.asJsonObject }.filter { it.str("user_id") == userId }
        .sortedByDescending { it.str("create_date") }

fun BackendServer.mineRoutes() {
    // UserInfoPresenter / MyInfoActivity: the agent's base info (MyBaseInfoEntity), the user's
    // name and id with the stored profile.
    route("App402/Index/getMyBaseInfo") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val answer = profileOf(request)!!.deepCopy()
        answer.addProperty("user_id", user.str("user_id"))
        if (!answer.has("head_portrait")) answer.addProperty("head_portrait", user.str("head_portrait"))
        answer.addProperty("eval_cnt", evalsOf(user.str("user_id")).size.toString())
        // The agent's rank in the area of their best score.
        val own = array("area_scores").map { it.asJsonObject }.filter { it.str("user_id") == user.str("user_id") }
            .maxByOrNull { it.str("sort_score").toDouble() }
        if (own != null) {
            val rank = areaScores(own.str("area_id")).indexOfFirst { it.str("user_id") == user.str("user_id") } + 1
            answer.add("area_sort", gson.toJsonTree(mapOf("sort_no" to rank.toString(), "is_hot" to own.str("is_hot"), "area_id" to own.str("area_id"))))
        }
        ok(answer)
    }

    // MyInfoActivity.submitInfo: saves position, self description and, when given, the avatar.
    route("App402/User/setUserInfo") { request ->
        val profile = profileOf(request) ?: return@route fail(1, "请先登录")
        for (key in listOf("position", "self_desc", "head_portrait")) {
            request.params[key]?.let { profile.addProperty(key, it) }
        }
        ok("")
    }

    // UserInfoPresenter.updateStatus: the agent's open ("1") or closed ("0") status.
    route("App402/User/submitStatus") { request ->
        val profile = profileOf(request) ?: return@route fail(1, "请先登录")
        val status = request.param("status")
        if (status != "0" && status != "1") return@route fail(1, "状态错误")
        profile.addProperty("status", status)
        ok(status)
    }

    // UserInfoPresenter.loadWxInfo: the customer-service WeChat of the user's register city.
    route("App402/Zuhaodian/getXiejuWxInfo") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val services = obj("wx_services")
        val info = services.getAsJsonObject(user.str("register_city")) ?: services.getAsJsonObject("default")
        ok(mapOf("data" to info))
    }

    // AreaRankingActivity: the agents of one area by score, the signed-in one marked, with the
    // area's name, the agent's own rank and the ranking rules.
    route("App402/User/areaSortList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val areaId = request.param("sort_area_id")
        val areaName = obj("ranking_areas").get(areaId)?.asString ?: return@route fail(1, "区域不存在")
        val scores = areaScores(areaId)
        val list = scores.mapIndexed { index, score ->
            mapOf("id" to (index + 1).toString(), "chugefang_user_id" to score.str("user_id"),
                "sort_score" to score.str("sort_score"), "area_id" to areaId, "is_hot" to score.str("is_hot"),
                "is_self" to if (score.str("user_id") == user.str("user_id")) "1" else "0")
        }
        val own = scores.indexOfFirst { it.str("user_id") == user.str("user_id") }
        ok(mapOf("area_name" to areaName, "area_sort_no" to if (own < 0) "" else (own + 1).toString(),
            "area_sort_list" to list, "top_desc" to array("ranking_rules")))
    }

    // EvalActivity: the signed-in agent's evaluations, newest first, with the agent's summary.
    route("App402/User/getEvalList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val evals = evalsOf(user.str("user_id")).map { eval -> eval.deepCopy().also { it.remove("user_id") } }
        val profile = profileOf(request)!!
        val info = mapOf("user_id" to user.str("user_id"), "nickname" to user.str("nickname"),
            "head_portrait" to user.str("head_portrait"), "position" to profile.str("position"),
            "eval_cnt" to evals.size.toString(), "service_cnt" to profile.str("service_cnt"))
        ok(mapOf("user_info" to info, "eval_list" to evals))
    }

    // HousesUnderProtectionActivity: the houses the agent's VIP hides from others, while the
    // protection lasts (hide_time, epoch seconds).
    route("App402/House/getHideHouseList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val now = System.currentTimeMillis() / 1000
        val list = array("hidden_houses").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") && it.str("hide_time").toLong() > now }
            .map { house -> house.deepCopy().also { it.remove("user_id"); it.addProperty("house_main_image", imageUrl(request, it.str("house_main_image"))) } }
        ok(mapOf("list" to list))
    }

    // HousesUnderProtectionActivity.cancel: ends the protection of one of the agent's houses.
    route("App402/House/vipHideHouseCancel") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val houses = array("hidden_houses")
        val house = houses.firstOrNull {
            it.asJsonObject.str("user_id") == user.str("user_id") && it.asJsonObject.str("house_id") == request.param("house_id")
        } ?: return@route fail(1, "房源不在保护中")
        houses.remove(house)
        ok("")
    }

    // VipUseFragment: the signed-in agent's VIP usage records of one type and month ("yyyy-MM"),
    // newest first, page P of S records.
    route("App402/User/getVipViewHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val size = request.param("S").toIntOrNull() ?: 20
        val page = request.param("P").toIntOrNull() ?: 1
        val list = array("vip_usage").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") && it.str("type") == request.param("type") &&
                it.str("on_create").startsWith(request.param("year_month")) }
            .sortedByDescending { it.str("on_create") }
            .drop((page - 1) * size).take(size)
            .map { record -> record.deepCopy().also { it.remove("user_id"); it.remove("type") } }
        ok(mapOf("view_list" to list))
    }

    // IntegralDetailFragment: the signed-in agent's points records of one type and month
    // ("yyyy-MM"), newest first, page P of S, with the month's total of that type.
    route("App402/User/getWalletPointsRecord") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val size = request.param("S").toIntOrNull() ?: 20
        val page = request.param("P").toIntOrNull() ?: 1
        val records = array("wallet_records").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") && it.str("type") == request.param("type") &&
                it.str("on_create").startsWith(request.param("year_month")) }
            .sortedByDescending { it.str("on_create") }
        val total = records.sumOf { it.str("wallet_points").toIntOrNull() ?: 0 }
        val list = records.drop((page - 1) * size).take(size).map { record -> record.deepCopy().also { it.remove("type") } }
        ok(mapOf("points_total" to total.toString(), "list" to list))
    }

    // InviteFriendHistoryActivity: the friends the signed-in agent invited, newest invitation
    // first, page P of S.
    route("App402/User/getShareInviteRecord") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val size = request.param("S").toIntOrNull() ?: 20
        val page = request.param("P").toIntOrNull() ?: 1
        val list = array("invites").map { it.asJsonObject }
            .filter { it.str("inviter_id") == user.str("user_id") }
            .sortedByDescending { it.str("invite_time") }
            .drop((page - 1) * size).take(size)
            .map { invite -> invite.deepCopy().also { it.remove("inviter_id") } }
        ok(mapOf("record_list" to list))
    }

    // TaskCenterActivity: the signed-in agent's tasks with their states, points wallet, bound
    // Alipay account (none until bound) and the task centre's rolling messages.
    route("App402/User/getTaskList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val tasks = array("tasks").map { it.asJsonObject }.filter { it.str("user_id") == user.str("user_id") }
            .map { task -> task.deepCopy().also { it.remove("user_id"); if (it.has("share_image")) it.addProperty("share_image", imageUrl(request, it.str("share_image"))) } }
        val wallet = obj("wallets").getAsJsonObject(user.str("user_id"))
        ok(mapOf("task_list" to tasks, "msg_list" to array("task_messages"),
            "wallet_info" to wallet?.get("wallet_info"), "alipay_info" to wallet?.get("alipay_info")))
    }

    // WithdrawActivity: takes an amount out of the agent's wallet to the bound Alipay account;
    // refused without a bound account or beyond the balance.
    route("App402/User/userWalletWithdrawal") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val wallet = obj("wallets").getAsJsonObject(user.str("user_id"))
        if (wallet?.get("alipay_info") == null) return@route fail(1, "请先绑定支付宝")
        val info = wallet.getAsJsonObject("wallet_info")
        val balance = info.str("wallet_amount").toBigDecimal()
        val amount = request.param("withdrawal_amount").toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0 || amount > balance) return@route fail(1, "提现金额有误")
        info.addProperty("wallet_amount", (balance - amount).setScale(2).toPlainString())
        ok("")
    }

    // VipActivity (VipBuyPresenter.showPayStatus): the VIP centre of one city: the page's own
    // content, the plans sold there and the signed-in agent's membership in that city
    // ("vip_members": user, city, expiration_time in epoch seconds). Nothing here grants VIP.
    route("App402/User/getVipPay") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val cityId = request.param("buy_city_id")
        val plans = array("vip_plans").map { it.asJsonObject }.filter { it.str("city_id") == cityId }
        if (plans.isEmpty()) return@route fail(1, "该城市暂未开通会员")
        val now = System.currentTimeMillis() / 1000
        val member = array("vip_members").map { it.asJsonObject }.firstOrNull {
            it.str("user_id") == user.str("user_id") && it.str("city_id") == cityId && it.str("expiration_time").toLong() > now
        }
        val days = member?.let { (it.str("expiration_time").toLong() - now + 86399) / 86400 }?.toString() ?: "0"
        val page = obj("vip_page").deepCopy().also { it.addProperty("background_img", imageUrl(request, it.str("background_img"))) }
        page.add("user_vip", gson.toJsonTree(mapOf("vip_day_cnt" to days, "expiration_time" to member?.str("expiration_time").orEmpty(),
            "vip_day_str" to if (member == null) "您还不是会员" else "会员剩余${days}天")))
        page.addProperty("head_portrait", user.str("head_portrait"))
        page.addProperty("user_mobile", user.str("mobile"))
        page.add("pay_type", gson.toJsonTree(plans.map { plan -> plan.deepCopy().also { it.remove("city_id") } }))
        ok(page)
    }

    // ShareWxMomentTaskActivity (SharePresenter.shareTaskWechat): the screenshot of a moment-share
    // task, handed in for review; the task waits ("1") until it is reviewed.
    route("App402/User/taskShareWechat") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val task = array("tasks").map { it.asJsonObject }.firstOrNull {
            it.str("user_id") == user.str("user_id") && it.str("share_id").isNotEmpty() && it.str("share_id") == request.param("share_id")
        } ?: return@route fail(1, "任务不存在")
        val photo = request.param("photo_url")
        if (photo.isEmpty()) return@route fail(1, "请上传截图")
        task.addProperty("status", "1")
        task.addProperty("last_photo_url", photo)
        ok("")
    }
}
