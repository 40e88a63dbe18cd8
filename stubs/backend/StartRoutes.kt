/*
 * Stand-in for the app's backend, the program's start: the endpoints it calls (splash,
 * main screen, upload set-up, sign-in by phone and SMS code). Paths, parameters and answer
 * shapes follow app.api.ApiService, app.api.customer.CustomerApi, app.user.api.UserApi and
 * their beans; each answer is computed from the seed data and the request.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.TimeZone
import java.util.UUID

private val random = Random()

/** Time a sent SMS code stays valid. */
private const val SMS_CODE_TTL_MS = 5 * 60 * 1000L

/** The user whose token ("ut", sent by the app with every request) the request carries, or null. */
fun BackendServer.sessionUser(request: Request): JsonObject? {
    val userId = obj("sessions").get(request.param("ut"))?.asString ?: return null
    return array("users").map { it.asJsonObject }.firstOrNull { it.str("user_id") == userId }
}

fun BackendServer.startRoutes() {
    // SplashActivity / CityListPresenter: the CDN city list (a bare array of CityEntity),
    // the open cities only.
    route("Uploads/app_config/city_list.json") {
        val cities = JsonArray()
        for (city in array("cities").map { it.asJsonObject }) {
            if (city.get("open")?.asBoolean == false) continue
            val entity = JsonObject()
            for (key in listOf("city_id", "city_name", "city_code", "city_lon", "city_lat")) {
                entity.addProperty(key, city.str(key))
            }
            cities.add(entity)
        }
        raw(cities)
    }

    // CityListPresenter.getCustomerGroupId: the customer-service group of the request's city.
    route("App402/Index/getCustomerGroupId") { request ->
        val groups = obj("customer_groups")
        val group = groups.get(request.param("city_id"))?.asString ?: groups.get("default")?.asString
        if (group == null) fail(1, "该城市暂无客服") else ok(group)
    }

    // MainActivity.fetchAppCheckHosts: the trusted hosts (AppCheckHostResp, not wrapped), with
    // the host the app reached this server through.
    route("app_config/appCheckHost.json") { request ->
        val hosts = obj("check_host")
        val list = hosts.getAsJsonArray("list").map { it.asString }.toMutableList()
        val own = request.host.substringBefore(':')
        if (own.isNotEmpty() && own !in list) list.add(own)
        raw(mapOf("enable" to hosts.str("enable"), "list" to list))
    }

    // StartUpPresenter: the start-up ads of the request's city that are not over yet, soonest
    // first (the app keeps the first).
    route("App402/Index/getStartUp") { request ->
        val now = System.currentTimeMillis() / 1000
        val city = request.param("city_id").ifEmpty { "1" }
        val ads = array("start_up").map { it.asJsonObject }
            .filter { it.str("city_id") == city && it.get("end_time").asLong > now }
            .sortedBy { it.get("start_time").asLong }
            .map { ad -> JsonObject().also { out -> ad.entrySet().filter { it.key != "city_id" }.forEach { out.add(it.key, it.value) }; out.addProperty("image_url", imageUrl(request, ad.str("image_url"))) } }
        ok(mapOf("list" to ads))
    }

    // MainApplication.requestUploadConfig: short-lived upload credentials for the configured
    // bucket (type 0 gives the expiry as a UTC time, other types as epoch seconds).
    route("App402/Index/getObjectStorageConfig") {
        val storage = obj("object_storage")
        val now = System.currentTimeMillis() / 1000
        val expires = now + storage.get("ttl_seconds").asLong
        val type = storage.get("type").asInt
        val expiration = if (type == 0) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(expires * 1000))
        } else expires.toString()
        ok(mapOf(
            "bucket" to storage.str("bucket"), "end_point" to storage.str("end_point"),
            "upload_all" to storage.str("upload_all"), "secret_id" to storage.str("secret_id"),
            "secret_key" to UUID.randomUUID().toString().replace("-", ""),
            "token" to UUID.randomUUID().toString(), "type" to type,
            "start_date" to now.toString(), "expiration" to expiration,
        ))
    }

    // MainActivity.checkPopupAndShowGuide: the guide pops up once per signed-in user.
    route("App402/Trip/checkShowPopup") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val shown = user.get("guide_shown")?.asBoolean == true
        user.addProperty("guide_shown", true)
        ok(mapOf("is_pop_up" to if (shown) "0" else "1"))
    }

    // LoginPresenter.checkLoginVerify: the captcha page to pass before a code is sent ("" = none).
    route("App402/Index/getVerifyUrl") {
        ok(mapOf("url" to obj("login").str("verify_url")))
    }

    // LoginPresenter.requestSmsCode: issues a 6-digit code for the phone, valid for 5 minutes.
    route("user/captcha/chugefang/send/smsCode") { request ->
        val mobile = request.param("mobile")
        if (!mobile.matches(Regex("1\\d{10}"))) return@route fail(1, "请输入正确的手机号")
        val code = String.format("%06d", random.nextInt(1_000_000))
        obj("sms_codes").add(mobile, JsonObject().apply {
            addProperty("code", code)
            addProperty("expires", System.currentTimeMillis() + SMS_CODE_TTL_MS)
        })
        println("backend stand-in: SMS code for $mobile is $code")
        ok("")
    }

    // UserApi.queryVerifyCode (the app's test helper): the code last sent to a phone, as text.
    route("queryVerifyCode") { request ->
        raw(obj("sms_codes").getAsJsonObject(request.param("mobile"))?.str("code").orEmpty())
    }

    // LoginPresenter.loginWithSms: checks and uses up the code, signs the user in (registering
    // a new phone in the given city) and returns the user with a new token "ut".
    route("user/chu/login") { request ->
        val mobile = request.param("mobile")
        if (request.param("loginType") != "1") return@route fail(1, "不支持的登录方式")
        val sent = obj("sms_codes").getAsJsonObject(mobile)
        if (sent == null || sent.get("expires").asLong < System.currentTimeMillis()) {
            return@route fail(1, "验证码已失效，请重新获取")
        }
        if (sent.str("code") != request.param("smsCode")) return@route fail(1, "验证码错误")
        obj("sms_codes").remove(mobile)
        val users = array("users")
        val user = users.map { it.asJsonObject }.firstOrNull { it.str("mobile") == mobile }
            ?: JsonObject().apply {
                val next = users.maxOfOrNull { it.asJsonObject.str("user_id").toInt() } ?: 0
                addProperty("user_id", (next + 1).toString())
                addProperty("mobile", mobile)
                addProperty("nickname", "经纪人" + mobile.takeLast(4))
                addProperty("register_city", request.param("register_city"))
                for (flag in listOf("is_blacklist", "contract_status", "has_valid_contract")) addProperty(flag, "0")
                users.add(this)
            }
        // 90004 is the ban code; LoadingObserver shows the message in the black-list dialog.
        if (user.str("is_blacklist") == "1") return@route fail(90004, "账号已被封禁，请联系客服")
        val ut = UUID.randomUUID().toString().replace("-", "")
        obj("sessions").addProperty(ut, user.str("user_id"))
        val answer = JsonObject()
        for (key in listOf("user_id", "mobile", "nickname", "head_portrait", "is_blacklist",
            "contract_status", "has_valid_contract", "contract_id")) {
            answer.addProperty(key, user.str(key))
        }
        answer.addProperty("ut", ut)
        ok(answer)
    }

    // LoginPresenter.loadVipCheckInfo: whether the signed-in user may use the app ("1"), must
    // verify the face first ("0", with a check id) or is refused ("2").
    route("App402/User/vipLoginCheck") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val status = user.str("login_check").ifEmpty { "1" }
        val checkId = "check_${user.str("user_id")}_${System.currentTimeMillis()}"
        if (status == "0") obj("checks").addProperty(checkId, user.str("user_id"))
        val msg = if (status == "2") "该账号暂不支持登录" else ""
        ok(mapOf("check_id" to checkId, "check_status" to status, "msg" to msg))
    }

    // LoginPresenter.checkVipStatus: the face check result of a check id from vipLoginCheck.
    route("App402/User/checkUserAuthStatus") { request ->
        val userId = obj("checks").get(request.param("check_id"))?.asString
            ?: return@route fail(1, "认证记录不存在")
        val user = array("users").map { it.asJsonObject }.first { it.str("user_id") == userId }
        val passed = user.str("face_status") == "1"
        ok(mapOf("face_status" to if (passed) "1" else "0", "msg" to if (passed) "" else "实名认证未通过"))
    }
}
