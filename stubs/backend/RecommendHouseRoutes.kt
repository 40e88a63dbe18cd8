/*
 * Stand-in for the app's backend, the recommended houses that go on from a house list once its
 * filtered houses run out (HouseResActivity's loadRecommendList, HomePresenter.loadMoreHouses).
 * Path, parameters and answer shape follow app.home.api.HomeApiService.getRecommendHouseList and
 * HouseListBean's rec_list; the answer is computed from the seed data ("houses",
 * "sale_houses") and the request.
 */
package backend

fun BackendServer.recommendHouseRoutes() {
    // The request city's houses of the list's kind (to rent, or for sale given is_sale 1) that
    // getHouseList's filter sent here (keyword, rent range, subdistricts) leaves out; with no
    // filter sent, all of them. Newest first, page P of size S, rows as getHouseList's.
    route("App402/House/getRecommendList") { request ->
        val filtered = listOf("keyword", "start_price", "end_price", "subdistrict_id").any { request.param(it).isNotEmpty() }
        val rows = array("houses").map { it.asJsonObject }.filter { house ->
            house.str("city_id") == request.param("city_id") && !(filtered && houseListFilter(house, request)) &&
                (request.param("is_sale") == "1") == obj("sale_houses").has(house.str("house_id"))
        }.map { saleHouseRow(it, request) }.sortedByDescending { it.str("publish_time") }
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        ok(mapOf("rec_list" to rows.drop((page - 1) * size).take(size)))
    }
}
