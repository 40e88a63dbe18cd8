/*
 * Stand-in for the app's backend, the map search part: the subdistrict markers of the map.
 * Path, parameters and answer shape follow app.home.api.HomeApiService.getHouseMapLocation and the
 * beans MapDetailBean / MarkListBean; each answer is computed from the seed data
 * ("map_subdistricts", "houses") and the request.
 */
package backend

import com.google.gson.JsonObject

fun BackendServer.mapSearchRoutes() {
    // HousePresenter.loadMarkers / loadMarkersWithParams: the request city's subdistricts inside
    // the box southwest..northeast ("lat,lng" each) that hold houses, each with its house count
    // and lowest rent (amount "<count>套 <rent>").
    route("App402/HouseMap/getLocation") { request ->
        val southwest = request.param("southwest").split(",").mapNotNull { it.trim().toDoubleOrNull() }
        val northeast = request.param("northeast").split(",").mapNotNull { it.trim().toDoubleOrNull() }
        val houses = array("houses").map { it.asJsonObject }
        val markers = array("map_subdistricts").map { it.asJsonObject }.filter { place ->
            val lat = place.str("lat").toDouble()
            val lon = place.str("lon").toDouble()
            place.str("city_id") == request.param("city_id") &&
                (southwest.size < 2 || lat >= southwest[0] && lon >= southwest[1]) &&
                (northeast.size < 2 || lat <= northeast[0] && lon <= northeast[1])
        }.mapNotNull { place ->
            val own = houses.filter { it.str("subdistrict_id") == place.str("id") }
            if (own.isEmpty()) return@mapNotNull null
            val marker = JsonObject()
            for (key in listOf("id", "name", "lat", "lon", "is_hot")) marker.addProperty(key, place.str(key))
            marker.addProperty("cnt", own.size.toString())
            marker.addProperty("num", own.size.toString())
            marker.addProperty("amount", "${own.size}套 ${own.minOf { it.str("month_rent").toIntOrNull() ?: 0 }}")
            marker
        }
        ok(mapOf("marker_list" to markers))
    }
}
