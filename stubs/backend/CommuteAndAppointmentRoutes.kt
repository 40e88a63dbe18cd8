/*
 * Stand-in for the app's backend, the commute and appointment house screens: the commute house list
 * (app.home.api.HomeApiService.getCommuteHouseList) and the viewing appointments (appointmentHouseList,
 * appointmentHouseDetail, agencyAppointmentHouse; app.house.api.HouseApi.myAppointmentHouseList).
 * Each answer is computed from the seed data ("houses", "map_subdistricts", "profiles",
 * "appointments": viewings the platform offers, each booked by at most one agent; "work_orders":
 * the questions agents asked on houses, renterWorkOrder; "house_photos", getHousePhoto/sendPhoto)
 * and the request.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Kilometres an hour of each commute_way (1 bus, 2 car, 3 walk, 4 bike). */
private val commuteSpeeds = mapOf("1" to 20.0, "2" to 30.0, "3" to 5.0, "4" to 15.0)

/** The great-circle distance in km between two points given in degrees. */
private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val rad = Math.PI / 180
    val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lon2 - lon1) * rad / 2).pow(2)
    return 2 * 6371 * asin(sqrt(a))
}

fun BackendServer.commuteAndAppointmentRoutes() {
    // HouseFaqListActivity: the signed-in agent's questions on houses ("work_orders"), newest
    // first; is_jump "2" (opens the house) once answered while the house is still listed.
    route("App402/Index/renterWorkOrder") { request ->
        val user = sessionUser(request) ?: return@route fail(401, "请先登录")
        val listed = array("houses").map { it.asJsonObject.str("house_id") }.toSet()
        val list = JsonArray()
        array("work_orders").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") }
            .sortedByDescending { it.str("create_day") }
            .forEach { order ->
                val jump = order.str("answer").isNotEmpty() && order.str("house_id") in listed
                list.add(order.deepCopy().apply { addProperty("is_jump", if (jump) "2" else "0") })
            }
        ok(mapOf("list" to list))
    }

    // HouseFaqListAdapter's close button: the signed-in agent deletes one of their own questions.
    route("App402/Index/workOrderDel") { request ->
        val user = sessionUser(request) ?: return@route fail(401, "请先登录")
        val orders = array("work_orders")
        val order = orders.firstOrNull { it.asJsonObject.str("task_id") == request.param("task_id") && it.asJsonObject.str("user_id") == user.str("user_id") }
            ?: return@route fail(1, "问题不存在")
        orders.remove(order)
        ok("删除成功")
    }

    // ChoiceSharePicActivity: the pictures of house_id ("house_photos").
    route("App402/House/getHousePhoto") { request ->
        val list = JsonArray()
        array("house_photos").map { it.asJsonObject }.filter { it.str("house_id") == request.param("house_id") }
            .forEach { photo -> list.add(photo.deepCopy().also { it.addProperty("photo_url", imageUrl(request, photo.str("photo_url"))) }) }
        ok(mapOf("house_photo_list" to list))
    }

    // ChoiceSharePicActivity.submitShare: the mini-program card of house_id showing the pictures
    // of photo_ids ("3,7,"; absent: all of them), with the rent when show_price is "1" and the
    // address when show_subdistrict is "1"; each share is kept in "photo_shares".
    route("App402/House/sendPhoto") { request ->
        val user = sessionUser(request) ?: return@route fail(401, "请先登录")
        val houseId = request.param("house_id")
        val house = array("houses").map { it.asJsonObject }.firstOrNull { it.str("house_id") == houseId } ?: return@route fail(1, "房源不存在")
        val chosen = request.param("photo_ids").split(",").filter { it.isNotEmpty() }
        val photos = array("house_photos").map { it.asJsonObject }
            .filter { it.str("house_id") == houseId && (chosen.isEmpty() || it.str("agency_house_photo_id") in chosen) }
        val ids = photos.joinToString(",") { it.str("agency_house_photo_id") }
        val share = JsonObject().apply {
            addProperty("title", house.str("house_title") + if (request.param("show_price") == "1") " ${house.str("month_rent")}元/月" else "")
            addProperty("desc", if (request.param("show_subdistrict") == "1") house.str("house_address_desc") else "")
            addProperty("hd_image_url", imageUrl(request, photos.firstOrNull()?.str("photo_url").orEmpty()))
            addProperty("path", "pages/house/photos?house_id=$houseId&photo_ids=$ids")
            addProperty("mini_program_type", "0")
        }
        array("photo_shares").add(JsonObject().apply {
            addProperty("user_id", user.str("user_id"))
            addProperty("house_id", houseId)
            addProperty("photo_ids", ids)
            add("share_info", share)
        })
        ok(mapOf("share_info" to share))
    }

    // CommuteActivity.loadHouseList: the houses of city_id whose subdistrict lies within
    // commute_minute of (lat, lon) at the speed of commute_way (a straight line), of hire_way when
    // not 0, with rent between start_price and end_price when given; nearest first, page P of size S.
    route("App402/House/getCommuteHouseList") { request ->
        val lat = request.param("lat").toDoubleOrNull() ?: return@route fail(1, "请设置公司地址")
        val lon = request.param("lon").toDoubleOrNull() ?: return@route fail(1, "请设置公司地址")
        val speed = commuteSpeeds[request.param("commute_way")] ?: return@route fail(1, "请选择通勤方式")
        val reach = speed * (request.param("commute_minute").toDoubleOrNull() ?: 30.0) / 60
        val hireWay = request.param("hire_way").ifEmpty { "0" }
        val startPrice = request.param("start_price").toIntOrNull()
        val endPrice = request.param("end_price").toIntOrNull()
        val places = array("map_subdistricts").map { it.asJsonObject }.associateBy { it.str("id") }
        val found = array("houses").map { it.asJsonObject }.mapNotNull { house ->
            val place = places[house.str("subdistrict_id")] ?: return@mapNotNull null
            val km = distanceKm(lat, lon, place.str("lat").toDouble(), place.str("lon").toDouble())
            val rent = house.str("month_rent").toIntOrNull() ?: 0
            if (house.str("city_id") != request.param("city_id") || km > reach) return@mapNotNull null
            if (hireWay != "0" && house.str("hire_way") != hireWay) return@mapNotNull null
            if (startPrice != null && rent < startPrice || endPrice != null && rent > endPrice) return@mapNotNull null
            km to house
        }.sortedBy { it.first }.map { it.second }
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 20
        val list = JsonArray()
        found.drop((page - 1) * size).take(size).forEach { list.add(shareRow(it, request)) }
        val result = JsonObject()
        result.add("list", list)
        result.addProperty("number_desc", "共${found.size}套房源")
        ok(result)
    }

    // OrderHouseListActivity: the viewings on offer and not booked, on appointment_time (a
    // "yyyy-MM-dd" day; empty: every day), whose house title or address holds the keyword and whose
    // house lies in area_ids / subway_ids when sent; each a house row with its appointment_id and
    // time; earliest first, page P of size S.
    route("App402/House/appointmentHouseList") { request ->
        val day = request.param("appointment_time")
        val keyword = request.param("keyword")
        fun sent(name: String) = request.param(name).takeIf { it.isNotEmpty() && it != "0" }
        val rows = array("appointments").map { it.asJsonObject }
            .filter { it.str("agent_id").isEmpty() && it.str("appointment_time").startsWith(day) }
            .sortedBy { it.str("appointment_time") }
            .mapNotNull { appointmentRow(request, it) }
            .filter { keyword.isEmpty() || it.str("house_title").contains(keyword) || it.str("house_address_desc").contains(keyword) }
            .filter { row -> sent("area_ids").let { it == null || placeIn(row.str("area_id"), it, "trace_areas") } &&
                sent("subway_ids").let { it == null || placeIn(row.str("subway_id"), it, "trace_subways") } }
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val list = JsonArray()
        rows.drop((page - 1) * size).take(size).forEach { list.add(it) }
        ok(mapOf("list" to list))
    }

    // OrderLookActivity: one appointment's house row, with is_auth of the signed-in agent (the
    // real-name check the booking waits on).
    route("App402/House/appointmentHouseDetail") { request ->
        val user = sessionUser(request) ?: return@route fail(401, "请先登录")
        val appointment = array("appointments").map { it.asJsonObject }.firstOrNull { it.str("appointment_id") == request.param("appointment_id") }
            ?: return@route fail(1, "预约不存在")
        val row = appointmentRow(request, appointment) ?: return@route fail(1, "房源不存在")
        row.addProperty("is_auth", obj("profiles").getAsJsonObject(user.str("user_id"))?.str("is_auth").orEmpty())
        ok(row)
    }

    // OrderLookActivity.submitAppointment: the signed-in, real-name agent books the viewing; one
    // already booked stays with its agent.
    route("App402/House/agencyAppointmentHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(401, "请先登录")
        val appointment = array("appointments").map { it.asJsonObject }.firstOrNull { it.str("appointment_id") == request.param("appointment_id") }
            ?: return@route fail(1, "预约不存在")
        if (obj("profiles").getAsJsonObject(user.str("user_id"))?.str("is_auth") != "1") return@route fail(1, "请先完成实名认证")
        if (appointment.str("agent_id").isNotEmpty()) return@route fail(1, "该预约已被其他经纪人预约")
        appointment.addProperty("agent_id", user.str("user_id"))
        appointment.addProperty("appointment_status", "1")
        ok("预约成功")
    }

    // OrderedFragment (HousePresenter.loadHouseList): the signed-in agent's appointments of
    // appointment_status ("1" booked, "2,3" expired or done), page P of size S.
    route("App402/House/myAppointmentHouseList") { request ->
        val user = sessionUser(request) ?: return@route fail(401, "请先登录")
        val statuses = request.param("appointment_status").split(",")
        val rows = array("appointments").map { it.asJsonObject }
            .filter { it.str("agent_id") == user.str("user_id") && it.str("appointment_status") in statuses }
            .sortedBy { it.str("appointment_time") }
            .mapNotNull { appointmentRow(request, it) }
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val list = JsonArray()
        rows.drop((page - 1) * size).take(size).forEach { list.add(it) }
        ok(mapOf("list" to list))
    }
}

/** The house of an appointment as a list row, with the appointment's id, time, status and location_sign_status ("1": may clock in); is_appointment "0" while no agent booked it. */
private fun BackendServer.appointmentRow(request: Request, appointment: JsonObject): JsonObject? {
    val house = array("houses").map { it.asJsonObject }.firstOrNull { it.str("house_id") == appointment.str("house_id") } ?: return null
    return house.deepCopy().apply {
        for (key in listOf("appointment_id", "appointment_time", "appointment_status", "location_sign_status")) addProperty(key, appointment.str(key))
        addProperty("is_appointment", if (appointment.str("agent_id").isEmpty()) "0" else "1")
        addProperty("house_main_image", houseMainImage(request, house))
    }
}
