/*
 * Stand-in for the app's backend, the trips' checks: the viewing code a renter gives
 * the agent on a checked-in trip (Trip/checkVerificationCode, ClueNavigationActivity), the agent's
 * mini-program QR code picture (Trip/getAppletQrCode, QrCodeDialog from MyRenterListActivity) and
 * the grab hall's exam result (Trip/saveTestResult, the exam page's bridge in CommonWebActivity).
 * Paths and parameters follow app.tourists.api.TouristsService; each answer is computed from the
 * seed data (demand_pushes, trip_verify_codes, grab_agents) and the request.
 */
package backend

fun BackendServer.tripCodeRoutes() {
    // The renter's viewing code of the agent's own checked-in trip; a right one marks it verified.
    route("App402/Trip/checkVerificationCode") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val push = array("demand_pushes").map { it.asJsonObject }
            .firstOrNull { it.str("push_id") == request.param("push_id") && it.str("agent_id") == user.str("user_id") }
            ?: return@route fail(1, "行程不存在")
        if (push.str("check_in_status") != "1" && push.str("check_in_status") != "4") return@route fail(1, "请先打卡")
        if (obj("trip_verify_codes").get(push.str("push_id"))?.asString != request.param("verification_code")) return@route fail(1, "带看码错误")
        push.addProperty("verify_code_status", "1")
        ok("")
    }
    // The signed-in agent's mini-program QR code, a picture (the plain placeholder); a request
    // without a session gets no picture.
    route("App402/Trip/getAppletQrCode") { request ->
        sessionUser(request) ?: return@route Answer(401, mapOf("code" to 1, "msg" to "请先登录"))
        Answer(200, placeholderPng)
    }
    // The exam page's result: an approved agent of the grab hall has passed the exam.
    route("App402/Trip/saveTestResult") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val agent = obj("grab_agents").getAsJsonObject(user.str("user_id"))
        if (agent == null || agent.str("has_approve") != "1") return@route fail(1, "请先提交申请")
        agent.addProperty("is_test_pass", "1")
        ok("")
    }
}
