/*
 * Stand-in for the app's backend, P10: the endpoints of the mine tab and the screens it opens
 * (profile, status, WeChat service info). Paths, fields and answer shapes follow
 * app.user.api.UserApi, app.api.ApiService and the beans in com.gardevik.user.entity; each answer
 * is computed from the seed data ("p10_profiles", keyed by user id) and the request.
 */
package backend

import com.google.gson.JsonObject

/** The profile of the signed-in user (created empty on first use), or null when signed out. */
private fun BackendServer.profileOf(request: Request): JsonObject? {
    val user = sessionUser(request) ?: return null
    val profiles = obj("p10_profiles")
    return profiles.getAsJsonObject(user.str("user_id"))
        ?: JsonObject().also { profiles.add(user.str("user_id"), it) }
}

fun BackendServer.p10Routes() {
    // UserInfoPresenter / MyInfoActivity: the agent's base info (MyBaseInfoEntity), the user's
    // name and id with the stored profile.
    route("App402/Index/getMyBaseInfo") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val answer = profileOf(request)!!.deepCopy()
        answer.addProperty("user_id", user.str("user_id"))
        if (!answer.has("head_portrait")) answer.addProperty("head_portrait", user.str("head_portrait"))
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
        val services = obj("p10_wx_services")
        val info = services.getAsJsonObject(user.str("register_city")) ?: services.getAsJsonObject("default")
        ok(mapOf("data" to info))
    }
}
