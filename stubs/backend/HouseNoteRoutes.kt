/*
 * Stand-in for the app's backend: the WeChat note of a house (app.house.api.HouseApi.getWeixinNote,
 * WeiXinNoteActivity), computed from "houses" (its items and subdistrict name) and
 * "house_photos" (its pictures).
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun BackendServer.houseNoteRoutes() {
    // The note of house_id: one item a filled field of the house, its subdistrict's name, and its
    // pictures as house_photo_list (no sub photos or videos in the data).
    route("App402/House/weixinNote") { request ->
        val house = detailHouse(request.param("house_id")) ?: return@route fail(404, "房源不存在")
        val propertys = JsonArray()
        listOf("标题" to "house_title", "租金" to "month_rent", "描述" to "house_desc", "地址" to "house_address_desc")
            .filter { house.str(it.second).isNotEmpty() }
            .forEach { (title, key) ->
                propertys.add(JsonObject().apply { addProperty("title", title); addProperty("text", house.str(key)) })
            }
        val photos = JsonArray()
        array("house_photos").map { it.asJsonObject }.filter { it.str("house_id") == house.str("house_id") }
            .forEach { photo ->
                photos.add(JsonObject().apply { addProperty("id", photo.str("agency_house_photo_id")); addProperty("photo_url", photo.str("photo_url")) })
            }
        ok(mapOf(
            "propertys" to propertys,
            "subdistrict_name" to house.str("subdistrict_name"),
            "media_list" to mapOf("house_photo_list" to photos, "sub_photo_list" to JsonArray(), "video_list" to JsonArray()),
        ))
    }
}
