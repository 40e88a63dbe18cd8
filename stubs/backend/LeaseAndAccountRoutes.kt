/*
 * Stand-in for the app's backend, the signed lease of one of the
 * agent's trips (DemandPush/uploadLandlordSign, UploadContractActivity through
 * ImageUploadPresenter), a chat partner's name and portrait (User/getOtherDetail: ChatManager's
 * user info, HomePresenter, HouseRecDialog) and the agent's Alipay account
 * (UserAccount/getAliSign, bindAlipay, unBindAlipay: BindAliPayActivity through
 * AlipayAuthManager). Paths, parameters and answer shapes follow app.tourists.api.TouristsService,
 * app.api.ApiService, UploadImageBean, OtherDetail and TaskCenterEntity.AliPayInfo. Each answer is
 * computed from the seed data (demand_pushes, landlords, house_looks, inquiry_needs,
 * wallets) and the request. The Alipay app is not on these machines, so its authorisation of
 * the sign is refused there and no auth code reaches bindAlipay in practice.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** The chat partners the data knows, as (im uid, nickname, portrait): landlords, renters, need publishers. */
private fun BackendServer.imPeople(): List<Triple<String, String, String>> =
    array("landlords").map { it.asJsonObject }.map { Triple(it.str("im_uid"), it.str("nickname"), it.str("head_portrait")) } +
        array("house_looks").mapNotNull { it.asJsonObject.getAsJsonObject("renter") }.map { Triple(it.str("im_uid"), it.str("nickname"), it.str("head_portrait")) } +
        array("inquiry_needs").map { it.asJsonObject }.map { Triple(it.str("im_uid"), it.str("nickname"), it.str("avatarUrl")) }

fun BackendServer.leaseAndAccountRoutes() {
    // The lease's three pages ("contract_image_array", a JSON array of type 1 first page, 2 a
    // content page, 3 the signatures, each with its upload_name) for one of the agent's own trips,
    // kept on the trip.
    route("App402/DemandPush/uploadLandlordSign") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val push = array("demand_pushes").map { it.asJsonObject }
            .firstOrNull { it.str("push_id") == request.param("push_id") && it.str("agent_id") == user.str("user_id") }
            ?: return@route fail(1, "行程不存在")
        val pages = runCatching { JsonParser.parseString(request.param("contract_image_array")).asJsonArray.map { it.asJsonObject } }.getOrNull().orEmpty()
        if (listOf("1", "2", "3").any { type -> pages.none { it.str("type") == type && it.str("upload_name").isNotEmpty() } }) {
            return@route fail(1, "请上传完整的合同照片")
        }
        push.add("contract_images", JsonArray().apply { pages.forEach { add(it) } })
        ok("上传成功")
    }

    // The name and portrait of chat partner "id" (an im uid).
    route("App402/User/getOtherDetail") { request ->
        sessionUser(request) ?: return@route fail(1, "请先登录")
        val person = imPeople().firstOrNull { it.first.isNotEmpty() && it.first == request.param("id") } ?: return@route fail(1, "用户不存在")
        ok(mapOf("nickname" to person.second, "head_portrait" to person.third))
    }

    // The sign of the agent's Alipay authorisation request (auth info for AuthTask.authV2).
    route("App402/UserAccount/getAliSign") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val target = user.str("user_id") + "-" + System.currentTimeMillis()
        // The sign here is only the target id, whereas Alipay, with sign_type RSA2, checks an
        // RSA-SHA256 signature of the other parameters made with the merchant's private key, so
        // Alipay would not accept this string.
        ok("apiname=com.alipay.account.auth&app_id=stand_in&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice" +
            "&method=alipay.open.auth.sdk.code.get&pid=stand_in&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2" +
            "&target_id=$target&sign=$target")
    }
    // Binding keeps the account the auth code stands for on the agent's wallet (alipay_info, which
    // getTaskList answers and withdrawals need); unbinding drops it.
    route("App402/UserAccount/bindAlipay") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val code = request.param("auth_code").ifEmpty { return@route fail(1, "授权失败") }
        val wallet = obj("wallets").getAsJsonObject(user.str("user_id")) ?: JsonObject().also { obj("wallets").add(user.str("user_id"), it) }
        wallet.add("alipay_info", JsonObject().apply {
            // The auth code itself is kept as the Alipay user id, and the nickname is made from
            // the agent's masked mobile. With Alipay, an auth code is a one-time code that the
            // server trades through alipay.system.oauth.token for the account's user id.
            addProperty("ali_user_id", code)
            addProperty("ali_nickname", user.str("mobile").take(3) + "****" + user.str("mobile").takeLast(4))
            addProperty("ali_head_portrait", user.str("head_portrait"))
        })
        ok("绑定成功")
    }
    route("App402/UserAccount/unBindAlipay") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val wallet = obj("wallets").getAsJsonObject(user.str("user_id"))
        if (wallet?.get("alipay_info") == null) return@route fail(1, "未绑定支付宝")
        wallet.remove("alipay_info")
        ok("解绑成功")
    }
}
