/*
 * Stand-in for the app's backend, the pop status the home asks at its start. Path and answer
 * shape follow app.home.api.HomeApiService.getPopStatus and PopStatusResp; the answer is computed
 * from the seed data ("dailiao_test_cities", "profiles") and the request.
 */
package backend

fun BackendServer.popStatusRoutes() {
    // HomePresenter.showEmptyView: is_test_city "1" for a 代聊 test city (the request's city_id);
    // is_allow_add_online_service_pop the signed-in agent's status as the mine tab's 代聊 switch
    // submits it (App402/User/submitStatus), "0" when never set.
    route("App402/User/getPopStatus") { request ->
        val user = sessionUser(request)
        val status = user?.let { obj("profiles").getAsJsonObject(it.str("user_id"))?.str("status") }.orEmpty()
        val testCity = array("dailiao_test_cities").any { it.asString == request.param("city_id") }
        ok(mapOf("is_test_city" to if (testCity) "1" else "0", "is_allow_add_online_service_pop" to status.ifEmpty { "0" }))
    }
}
