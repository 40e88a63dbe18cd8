/*
 * Stand-in for the app's backend, GetGuestFragment's part: the customers an agent may
 * grab in the plates it unlocked (ChoosePlateActivity's unlockDdCall, dd_call_chosen), the
 * customers nearby in the plates still locked (a task unlocks them), and the grab itself. Paths,
 * parameters and answer shapes follow app.tourists.api.TouristsService and ClueListEntity; each
 * answer is computed from the seed data (guest_clues, dd_call_plates) and the request, for
 * the signed-in agent. A grab becomes one of the agent's customer records ("clues", marked is_rob
 * "1", its renter_order_id the customer's), as the other clue endpoints read them.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun BackendServer.guestClueRoutes() {
    fun unlocked(user: JsonObject): List<String> =
        obj("dd_call_chosen").getAsJsonArray(user.str("user_id"))?.map { it.asString }.orEmpty()

    fun grabbed(): Set<String> =
        array("clues").map { it.asJsonObject }.filter { it.str("is_rob") == "1" }.map { it.str("renter_order_id") }.toSet()

    // The customers of the plates inside (or outside) the agent's unlocked ones, the latest
    // first, P/S a page; is_rob tells a customer some agent grabbed already.
    fun clueList(request: Request, inUnlocked: Boolean): Answer {
        val user = sessionUser(request) ?: return fail(1, "请先登录")
        val mine = unlocked(user)
        val taken = grabbed()
        val plates = array("dd_call_plates").map { it.asJsonObject }.associateBy { it.str("dd_call_id") }
        val rows = array("guest_clues").map { it.asJsonObject }
            .filter { (it.str("dd_call_id") in mine) == inUnlocked }
            .sortedByDescending { it.str("create_time") }
        val page = request.param("P").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = request.param("S").toIntOrNull()?.coerceAtLeast(1) ?: 10
        return ok(mapOf("clue_list" to rows.drop((page - 1) * size).take(size).map { clue ->
            val plate = plates[clue.str("dd_call_id")]?.str("area_name").orEmpty()
            mapOf(
                "renter_order_id" to clue.str("renter_order_id"), "renter_user_id" to clue.str("renter_user_id"),
                "user_mobile" to clue.str("user_mobile"), "subdistrict_name" to clue.str("subdistrict_name"),
                "dd_call_name" to plate, "area_name" to plate,
                "is_rob" to if (clue.str("renter_order_id") in taken) "1" else "0"
            )
        }))
    }
    route("App402/Clue/robClueList") { request -> clueList(request, true) }
    route("App402/Clue/nearbyClueList") { request -> clueList(request, false) }

    // The grab: a customer of one of the agent's unlocked plates that nobody grabbed yet becomes
    // the agent's customer record; any other is refused and nothing changes.
    route("App402/Clue/userRobClue") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val customer = array("guest_clues").map { it.asJsonObject }
            .firstOrNull { it.str("renter_order_id") == request.param("renter_order_id") }
            ?: return@route robSquareCustomer(request)
        if (customer.str("dd_call_id") !in unlocked(user)) return@route fail(1, "请先解锁该板块")
        if (customer.str("renter_order_id") in grabbed()) return@route fail(1, "该客户已被抢")
        val plate = array("dd_call_plates").map { it.asJsonObject }
            .firstOrNull { it.str("dd_call_id") == customer.str("dd_call_id") }?.str("area_name").orEmpty()
        addGrabbedClue(user, customer.str("renter_user_id"), customer.str("renter_order_id"), customer.str("user_mobile"), plate, customer.str("subdistrict_name"))
        ok("抢客成功")
    }
}
