/*
 * Stand-in for the app's backend: a house's main picture in its rows, a URL of this server (the
 * pictures are served by PictureRoutes.kt).
 */
package backend

import com.google.gson.JsonObject

/** The main picture of [house]: its own house_main_image, else its first photo in "house_media"; "" when it has neither. */
fun BackendServer.houseMainImage(request: Request, house: JsonObject): String =
    imageUrl(request, house.str("house_main_image").ifEmpty {
        obj("house_media").getAsJsonObject(house.str("house_id"))?.getAsJsonArray("media_list")
            ?.map { it.asJsonObject }?.firstOrNull { it.str("is_video") != "1" }?.str("media_url").orEmpty()
    })
