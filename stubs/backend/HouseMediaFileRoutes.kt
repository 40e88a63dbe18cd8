/*
 * Stand-in for the app's backend: the media files of a house (its photos, its subdistrict's photos,
 * its video and the video's cover, by path in "house_media_files"), which SaveHousePhotoActivity
 * downloads (app.house.api.HouseApi.downloadFile) to keep in the gallery. No real pictures are
 * kept: a photo is the placeholder image (PictureRoutes.kt), a video's body names its house and path.
 * Also who may keep them: isVipMember, read by
 * App402/House/userCheckHouse (HomeRoutes.kt) for act_type 3.
 */
package backend

fun BackendServer.houseMediaFileRoutes() {
    // One route a file the data names; a file no longer in the data is not found.
    for (path in houseMediaFiles().keys) {
        route(path) { request ->
            val houseId = houseMediaFiles()[request.path]
                ?: return@route Answer(404, mapOf("code" to 404, "msg" to "no such file: ${request.path}"))
            if (request.path.endsWith(".mp4")) raw("house $houseId: ${request.path}") else Answer(200, placeholderPng)
        }
    }
}

/** Each media path of "house_media_files" with the id of its house. */
private fun BackendServer.houseMediaFiles(): Map<String, String> =
    obj("house_media_files").entrySet().flatMap { (houseId, media) ->
        val m = media.asJsonObject
        val photos = listOf("house_photos", "subdistrict_photos").flatMap { key -> m.getAsJsonArray(key)?.map { it.asString }.orEmpty() }
        (photos + m.str("video_url") + m.str("video_cover_url")).filter { it.isNotEmpty() }.map { it to houseId }
    }.toMap()

/** Whether the user is a VIP member in the city now ("vip_members", as the VIP centre reads it). */
fun BackendServer.isVipMember(userId: String, cityId: String): Boolean {
    val now = System.currentTimeMillis() / 1000
    return array("vip_members").map { it.asJsonObject }.any {
        it.str("user_id") == userId && it.str("city_id") == cityId && it.str("expiration_time").toLong() > now
    }
}
