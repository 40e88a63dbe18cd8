/*
 * Stand-in for the app's backend, house detail (P06): the endpoints of the house detail screen
 * and its photo sender. Paths, parameters and answer shapes follow app.home.api.HomeApiService
 * and the com.gardevik.homemodule.bean classes; each answer is computed from the seed data
 * ("houses", "house_media", "house_packages", "house_collects", "house_translation_calls") and the request.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun BackendServer.p06Routes() {
    // HouseMediaViewModel.loadMedia: the photos, videos, property cards and agent card of one house.
    route("App402/House/getHouseMediaList") { request ->
        val media = obj("house_media").getAsJsonObject(request.param("house_id"))
        if (media == null) fail(1, "房源不存在") else ok(media)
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
                "hd_image_url" to first?.str("media_url").orEmpty(),
                "title" to media.str("title"),
                "desc" to "${photos.size}张图片 ${videos.size}个视频"
            )
        ))
    }

    // HouseDetailPresenter2.submitRentApplication: one house of "houses" by house_id, in the
    // shape of HouseDetailBean; is_collect says whether the signed-in agent follows it, position
    // is its subdistrict's place on the map (P07's "p07_map_subdistricts").
    route("App402/House/houseDetail") { request ->
        val houseId = request.param("house_id")
        val house = array("houses").map { it.asJsonObject }.firstOrNull { it.str("house_id") == houseId }
            ?: return@route fail(1, "房源不存在")
        val user = sessionUser(request)
        val collected = user != null && array("house_collects").any { it.asJsonObject.str("user_id") == user.str("user_id") && it.asJsonObject.str("house_id") == houseId }
        ok(mapOf(
            "house_id" to houseId,
            "publish_time" to house.str("publish_time"),
            "sub_address" to house.str("house_address_desc"),
            "subdistrict_id" to house.str("subdistrict_id"),
            "position" to array("p07_map_subdistricts").map { it.asJsonObject }.firstOrNull { it.str("id") == house.str("subdistrict_id") }
                ?.let { mapOf("subdistrict_name" to it.str("name"), "latNew" to it.str("lat"), "lonNew" to it.str("lon")) },
            "is_collect" to if (collected) "1" else "0",
            "douyin_share" to douyinShare(houseId),
            "is_vip_user" to if (user != null && (user.str("is_vip_user") == "1" || isVipMember(user.str("user_id"), house.str("city_id")))) "1" else "0",
            "not_vip_tips" to "开通会员后可保护房源",
            "base_info" to mapOf(
                "title" to house.str("house_title"),
                "pay" to mapOf("rent" to house.str("month_rent"), "unit" to "元/月", "text" to "押一付三"),
                "propertys" to listOf(mapOf("title" to "描述", "text" to house.str("house_desc")))
            )
        ) + saleHouseFields(houseId))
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
