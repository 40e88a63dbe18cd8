/*
 * Stand-in for the app's backend, the settled customer's detail (CluesSettleDetailActivity): one
 * square customer's detail (App402/Cluenew/getClueInfo) and the houses matched to it
 * (App402/Cluenew/getMatchHouseList). Paths, parameters and answer shapes follow
 * app.tourists.api.TouristsService, ClueResultBean and MatchHouseResultBean; each answer is
 * computed from the seed data (square_customers, assign_applies, clue_houses, houses,
 * subdistricts) and the request, for the signed-in agent.
 */
package backend

fun BackendServer.clueSettleDetailRoutes() {
    // The customer (bhc_id) of the square with the agent's application status for assigned
    // customers: "2" once the application was approved, "1" while it waits, "" without one.
    route("App402/Cluenew/getClueInfo") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val clue = array("square_customers").map { it.asJsonObject }
            .firstOrNull { it.str("bhc_id") == request.param("bhc_id") } ?: return@route fail(1, "客户不存在")
        val apply = obj("assign_applies").getAsJsonObject(user.str("user_id"))
        val allotted = array("clue_houses").map { it.asJsonObject }.count { it.str("bhc_id") == clue.str("bhc_id") }
        ok(mapOf(
            "detail" to clue.deepCopy().apply { addProperty("allot_count", allotted.toString()); addProperty("head_img", imageUrl(request, clue.str("head_img"))) },
            "apply_status" to if (apply == null) "" else apply.str("status").ifEmpty { "1" },
            "apply_remark" to ""
        ))
    }
    // The houses matched to the customer, the latest match first, P/S paged.
    route("App402/Cluenew/getMatchHouseList") { request ->
        sessionUser(request) ?: return@route fail(1, "请先登录")
        val houses = array("houses").map { it.asJsonObject }.associateBy { it.str("house_id") }
        val subdistricts = array("subdistricts").map { it.asJsonObject }.associateBy { it.str("subdistrict_id") }
        val matched = array("clue_houses").map { it.asJsonObject }
            .filter { it.str("bhc_id") == request.param("bhc_id") }.reversed()
            .mapNotNull { row ->
                val house = houses[row.str("house_id")] ?: return@mapNotNull null
                mapOf(
                    "house_id" to house.str("house_id"), "month_rent" to house.str("month_rent"),
                    "house_main_image" to houseMainImage(request, house), "city_id" to house.str("city_id"),
                    "subdistrict_name" to (subdistricts[house.str("subdistrict_id")]?.str("subdistrict_name")
                        ?: house.str("house_title")),
                    "status" to row.str("status")
                )
            }
        val page = request.param("P").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = request.param("S").toIntOrNull()?.coerceAtLeast(1) ?: 20
        ok(mapOf("total" to matched.size.toString(), "shoot_count" to 0,
            "list" to matched.drop((page - 1) * size).take(size)))
    }
}
