/*
 * Stand-in for the app's backend, the house screens of issue 15: the commute house list
 * (app.home.api.HomeApiService.getCommuteHouseList). Each answer is computed from the seed data
 * ("houses", "p07_map_subdistricts") and the request.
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

fun BackendServer.i15Routes() {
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
        val places = array("p07_map_subdistricts").map { it.asJsonObject }.associateBy { it.str("id") }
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
        found.drop((page - 1) * size).take(size).forEach { list.add(it) }
        val result = JsonObject()
        result.add("list", list)
        result.addProperty("number_desc", "共${found.size}套房源")
        ok(result)
    }
}
