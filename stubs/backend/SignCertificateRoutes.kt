/*
 * Stand-in for the app's backend, the agent's sign certificate (SignCertificateDialog): after a
 * push's renter signed (rob_pushes status "signed", or signing asked for in sign_applies),
 * the agent reports the rent and the commissions received with a screenshot of the transfer
 * (Trip/submitSign, TouristsService.submitSign). The certificate is kept in sign_certificates
 * waiting for review; nothing here counts as paid.
 */
package backend

import com.google.gson.JsonObject

fun BackendServer.signCertificateRoutes() {
    // One certificate a push, for a signed push of the agent's; rent and landlord commission are
    // numbers, the renter commission a number or empty, the screenshot's uploaded name given.
    route("App402/Trip/submitSign") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val pushId = request.param("push_id")
        val push = array("rob_pushes").map { it.asJsonObject }
            .firstOrNull { it.str("push_id") == pushId && it.str("agent_id") == user.str("user_id") }
            ?: return@route fail(1, "带看不存在")
        if (push.str("status") != "signed" && !obj("sign_applies").has(pushId)) return@route fail(1, "尚未签约")
        val rent = request.param("month_rent").toDoubleOrNull()
        val land = request.param("land_commission").toDoubleOrNull()
        val renter = request.param("renter_commission").let { if (it.isEmpty()) 0.0 else it.toDoubleOrNull() }
        if (rent == null || rent <= 0 || land == null || land < 0 || renter == null || renter < 0) return@route fail(1, "金额格式错误")
        if (request.param("pic_name").isEmpty()) return@route fail(1, "请上传打款截图")
        val certificates = array("sign_certificates")
        if (certificates.any { it.asJsonObject.str("push_id") == pushId }) return@route fail(1, "凭证已提交，请勿重复提交")
        certificates.add(JsonObject().apply {
            addProperty("push_id", pushId)
            addProperty("agent_id", user.str("user_id"))
            addProperty("month_rent", request.param("month_rent"))
            addProperty("land_commission", request.param("land_commission"))
            addProperty("renter_commission", request.param("renter_commission"))
            addProperty("pic_name", request.param("pic_name"))
            addProperty("status", "0")
        })
        ok("")
    }
}
