/*
 * Stand-in for the app's backend, the booked viewing's tips dialog (OrderHouseTipsDialog):
 * the house's online chat partner (onlineIm, app.home.api.HomeApiService.getOnlineImChat, also the
 * house detail's HouseDetailPresenter2.showTip; a HouseDetailChatInfo) and the agent's answer on a
 * booked viewing (agencySignAppointment, HomeApiService.signAgencyAppointment and
 * app.house.api.HouseApi.agencySignAppointment; source "1" arrived, with lat/lon, "2" not viewed).
 * Each answer is computed from the seed data ("houses", "appointments", "house_agencies": the
 * agencies that keep houses for their landlords) and the request; nothing here is paid.
 */
package backend

fun BackendServer.orderHouseTipsRoutes() {
    // The chat identity of the agency keeping house_id, for the signed-in user.
    route("App402/House/onlineIm") { request ->
        sessionUser(request) ?: return@route fail(401, "请先登录")
        val houseId = request.param("house_id")
        if (array("houses").none { it.asJsonObject.str("house_id") == houseId }) return@route fail(1, "房源不存在")
        val agency = array("house_agencies").map { it.asJsonObject }
            .firstOrNull { agency -> agency.getAsJsonArray("house_ids").any { it.asString == houseId } }
            ?: return@route fail(1, "该房源暂无代管人")
        ok(mapOf("agency_user_id" to agency.str("agency_user_id"), "real_user_id" to agency.str("real_user_id"),
            "nickname" to agency.str("nickname"), "head_portrait" to agency.str("head_portrait")))
    }

    // The signed-in agent answers one of their booked viewings: arrived ("1", done, with where) or
    // not viewed ("2", over unviewed). A viewing already answered is refused with code 2, which
    // closes the dialog (CheckInCallback).
    route("App402/House/agencySignAppointment") { request ->
        val user = sessionUser(request) ?: return@route fail(401, "请先登录")
        val appointment = array("appointments").map { it.asJsonObject }
            .firstOrNull { it.str("appointment_id") == request.param("appointment_id") && it.str("agent_id") == user.str("user_id") }
            ?: return@route fail(1, "预约不存在")
        val status = when (request.param("source")) { "1" -> "3"; "2" -> "2"; else -> return@route fail(1, "请选择带看结果") }
        if (appointment.str("appointment_status") != "1") return@route fail(2, "该预约已处理")
        appointment.addProperty("appointment_status", status)
        if (status == "3") {
            appointment.addProperty("sign_lat", request.param("lat"))
            appointment.addProperty("sign_lon", request.param("lon"))
        }
        ok(if (status == "3") "打卡成功" else "已提交")
    }
}
