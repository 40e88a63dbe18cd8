/*
 * Stand-in for the app's backend, house detail: the endpoints of the house detail screen
 * and its photo sender. Paths, parameters and answer shapes follow app.home.api.HomeApiService
 * and the com.gardevik.homemodule.bean classes; each answer is computed from the seed data
 * ("houses", "house_media", "house_packages", "house_collects", "house_translation_calls") and the request.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun BackendServer.houseDetailRoutes() {
    // HouseMediaViewModel.loadMedia: the photos, videos, property cards and agent card of one house,
    // its pictures on this server.
    route("App402/House/getHouseMediaList") { request ->
        val media = obj("house_media").getAsJsonObject(request.param("house_id"))
        if (media == null) fail(1, "房源不存在") else ok(media.deepCopy().apply {
            getAsJsonArray("media_list").forEach { it.asJsonObject.addProperty("media_url", imageUrl(request, it.asJsonObject.str("media_url"))) }
        })
    }

    // HouseMediaViewModel.submitMedia: saves the chosen media as a package to send and answers
    // the mini-program share card of it. Only ids the house holds are kept.
    route("App402/House/saveHousePackage") { request ->
        val houseId = request.param("house_id")
        val media = obj("house_media").getAsJsonObject(houseId)
        if (media == null) return@route fail(1, "房源不存在")
        val known = media.getAsJsonArray("media_list").map { it.asJsonObject.str("media_id") }.toSet()
        fun ids(name: String) = request.param(name).split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val photos = ids("photo_ids").filter { it in known }
        val videos = ids("video_ids").filter { it in known }
        if (photos.isEmpty() && videos.isEmpty()) return@route fail(1, "请选择需要发送的图片或视频")
        val packages = array("house_packages")
        val recordId = (1000 + packages.size() + 1).toString()
        val record = JsonObject()
        record.addProperty("send_record_id", recordId)
        record.addProperty("house_id", houseId)
        record.addProperty("photo_ids", photos.joinToString(","))
        record.addProperty("video_ids", videos.joinToString(","))
        record.addProperty("property_ids", ids("property_ids").joinToString(","))
        record.addProperty("show_eval", request.param("show_eval"))
        packages.add(record)
        val first = media.getAsJsonArray("media_list").map { it.asJsonObject }
            .firstOrNull { it.str("media_id") in photos + videos }
        ok(mapOf(
            "send_record_id" to recordId,
            "share_info" to mapOf(
                "user_name" to "gh_house_share",
                "path" to "pages/package/index?id=$recordId",
                "mini_program_type" to "0",
                "hd_image_url" to imageUrl(request, first?.str("media_url").orEmpty()),
                "title" to media.str("title"),
                "desc" to "${photos.size}张图片 ${videos.size}个视频"
            )
        ))
    }

    // HouseDetailPresenter2.submitRentApplication: one house of "houses" or "trace_houses" (titled
    // by its subdistrict) by house_id, in the shape of HouseDetailBean; is_collect says whether the
    // signed-in agent follows it, position is its subdistrict's place on the map (MapSearchRoutes.kt's
    // "map_subdistricts") with its map image, media_list and house_images its photos
    // ("house_media"), sub_question its subdistrict's questions row; is_vip_user, the protection's hours and the member's protections left
    // (HouseDetailActionRoutes.kt) from the agent's membership of the house's city; show_new_house_alert and
    // the landlord-number fields as NewHouseAlertRoutes.kt keeps them; the share poster's area, floor,
    // orientation and rooms (house_room_type: its count of rooms) from the house.
    route("App402/House/houseDetail") { request ->
        val houseId = request.param("house_id")
        val house = (array("houses") + array("trace_houses")).map { it.asJsonObject }.firstOrNull { it.str("house_id") == houseId }
            ?: return@route fail(1, "房源不存在")
        val user = sessionUser(request)
        val collected = user != null && array("house_collects").any { it.asJsonObject.str("user_id") == user.str("user_id") && it.asJsonObject.str("house_id") == houseId }
        val member = user != null && isVipMember(user.str("user_id"), house.str("city_id"))
        val now = System.currentTimeMillis() / 1000
        val protecting = array("hidden_houses").map { it.asJsonObject }.count { it.str("user_id") == user?.str("user_id") && it.str("hide_time").toLong() > now }
        val photos = obj("house_media").getAsJsonObject(houseId)?.getAsJsonArray("media_list")?.map { it.asJsonObject }.orEmpty().filter { it.str("is_video") != "1" }
        val cityName = array("cities").map { it.asJsonObject }.firstOrNull { it.str("city_id") == house.str("city_id") }?.str("city_name").orEmpty()
        ok(mapOf(
            "house_id" to houseId,
            "publish_time" to house.str("publish_time"),
            "sub_address" to house.str("house_address_desc"),
            "subdistrict_id" to house.str("subdistrict_id"),
            "position" to array("map_subdistricts").map { it.asJsonObject }.firstOrNull { it.str("id") == house.str("subdistrict_id") }
                ?.let { mapOf("subdistrict_name" to it.str("name"), "latNew" to it.str("lat"), "lonNew" to it.str("lon"),
                    "location_url" to imageUrl(request, "img/map/${it.str("id")}.png")) },
            "is_collect" to if (collected) "1" else "0",
            "douyin_share" to douyinShare(houseId),
            "friend_share" to friendShare(houseId),
            "show_new_house_alert" to showNewHouseAlert(user?.str("user_id")),
            "is_vip_user" to if (member) "1" else "0",
            "not_vip_tips" to "开通${cityName}会员后可保护房源",
            "hide_hours" to HIDE_HOURS.toString(),
            "last_hide_cnt" to if (member) (HIDE_CNT - protecting).coerceAtLeast(0).toString() else "0",
            "lan_co_type" to house.str("lan_co_type"),
            "floor_area" to house.str("floor_area").let { if (it.isEmpty()) "" else "${it}㎡" },
            "floor" to house.str("floor"),
            "direction" to house.str("direction"),
            "house_room_type" to house.str("rooms").let { if (it.isEmpty()) "" else "${it}室" },
            "media_list" to photos.groupBy { it.str("type_text") }.entries.mapIndexed { i, (typeText, group) ->
                mapOf("type" to (i + 1).toString(), "type_text" to typeText, "media_video" to emptyList<Any>(),
                    "media_photo" to group.map { mapOf("id" to it.str("media_id"), "photo_url" to imageUrl(request, it.str("media_url")), "is_sub" to "0") })
            },
            "house_images" to photos.map { mapOf("photo_url" to imageUrl(request, it.str("media_url")), "type_text" to it.str("type_text")) },
            "sub_question" to subQuestion(house.str("subdistrict_id")),
            "base_info" to mapOf(
                "title" to house.str("house_title").ifEmpty { house.str("subdistrict_name") },
                "pay" to mapOf("rent" to house.str("month_rent"), "unit" to "元/月", "text" to house.str("pay_way")),
                "propertys" to listOf(mapOf("title" to "描述", "text" to house.str("house_desc")))
            )
        ) + saleHouseFields(houseId, request) + landlordMobileFields(user?.str("user_id"), member, houseId, cityName))
    }

    // HouseDetailPresenter2.showAlert: the signed-in agent follows a house of "houses" (one row
    // of "house_collects", the rows CollectHouseFragment lists and cancelCollectHouse removes).
    route("App402/House/collectHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val houseId = request.param("house_id")
        if (array("houses").none { it.asJsonObject.str("house_id") == houseId }) return@route fail(1, "房源不存在")
        val collects = array("house_collects")
        if (collects.none { it.asJsonObject.str("user_id") == user.str("user_id") && it.asJsonObject.str("house_id") == houseId }) {
            collects.add(JsonObject().apply {
                addProperty("user_id", user.str("user_id"))
                addProperty("house_id", houseId)
                addProperty("house_comment", "")
                addProperty("create_time", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(java.util.Date()))
            })
        }
        ok("关注成功")
    }

    // LandlordAnsweringRecordActivity: the transcripts of the landlord's answered calls of one
    // house, oldest first.
    route("App402/House/getHouseTranslationCall") { request ->
        val calls = obj("house_translation_calls").getAsJsonArray(request.param("house_id")) ?: JsonArray()
        val result = JsonObject()
        result.add("list", JsonArray().also { list -> calls.sortedBy { it.asJsonObject.str("call_time") }.forEach { list.add(it) } })
        ok(result)
    }
}

// The detail's questions row: the counts of the subdistrict's questions and renters' special
// reviews (HomeRoutes.kt's "questions", "special_answers"), their writers' portraits and the newest
// question; none when it has neither.
private fun BackendServer.subQuestion(subdistrictId: String): Map<String, Any>? {
    val questions = array("questions").map { it.asJsonObject }.filter { it.str("subdistrict_id") == subdistrictId }.sortedByDescending { it.str("question_time") }
    val reviews = array("special_answers").map { it.asJsonObject }.filter { it.str("subdistrict_id") == subdistrictId }
    if (questions.isEmpty() && reviews.isEmpty()) return null
    return mapOf(
        "question_cnt" to questions.size.toString(),
        "special_answer_cnt" to reviews.size.toString(),
        "head_images" to (questions.map { it.str("head_portrait") } + reviews.map { it.getAsJsonObject("user").str("head_portrait") }).filter { it.isNotEmpty() },
        "bottom_desc" to questions.firstOrNull()?.str("content").orEmpty()
    )
}
