/*
 * Stand-in for the app's backend, the Douyin share of a house: App402/Activity/getShareId
 * (HomeApiService.getShareId, HouseApi.getShareId), answering ShareDataEntity. The callers
 * (the house detail, the house lists, the commute and nearby lists, the followed houses) download
 * video_url and hand the file to Douyin with share_id. Computed from the seed data ("houses",
 * "cities", the house's video in "house_media_files", served by HouseMediaFileRoutes.kt) and the
 * signed-in agent; the video's address is on this server's own base.
 */
package backend

import com.google.gson.JsonObject

fun BackendServer.houseShareRoutes() {
    route("App402/Activity/getShareId") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val houseId = request.param("house_id")
        val house = array("houses").map { it.asJsonObject }.firstOrNull { it.str("house_id") == houseId }
            ?: return@route fail(1, "房源不存在")
        val video = shareVideoPath(houseId)
        ok(mapOf(
            // One id per agent and house, so sharing the same house again gives the same id.
            "share_id" to "${user.str("user_id")}_$houseId",
            "video_url" to if (video.isEmpty()) "" else "http://${request.host}/$video",
            "video_extension" to video.substringAfterLast('.', ""),
            "city_name" to array("cities").map { it.asJsonObject }.firstOrNull { it.str("city_id") == house.str("city_id") }?.str("city_name").orEmpty()
        ))
    }
}

/** The path of the house's video on this server ("house_media_files"), "" when it has none. */
fun BackendServer.shareVideoPath(houseId: String): String =
    obj("house_media_files").getAsJsonObject(houseId)?.str("video_url").orEmpty()

/** The detail's douyin_share: a house may be shared to Douyin when it has a video to send. */
fun BackendServer.douyinShare(houseId: String): String = if (shareVideoPath(houseId).isEmpty()) "0" else "1"

/** The detail's friend_share: a house may be shared to the friend circle when it has photos to send. */
fun BackendServer.friendShare(houseId: String): String {
    val photos = obj("house_media_files").getAsJsonObject(houseId)?.getAsJsonArray("house_photos")?.size() ?: 0
    val media = obj("house_media").getAsJsonObject(houseId)?.getAsJsonArray("media_list")?.size() ?: 0
    return if (photos + media == 0) "0" else "1"
}

/** A house as the house lists' rows read it: with its douyin_share and friend_share, as the detail's, and with a [request] its house_main_image. */
internal fun BackendServer.shareRow(house: JsonObject, request: Request? = null): JsonObject =
    house.deepCopy().apply {
        addProperty("douyin_share", douyinShare(house.str("house_id")))
        addProperty("friend_share", friendShare(house.str("house_id")))
        if (request != null) addProperty("house_main_image", houseMainImage(request, house))
    }
