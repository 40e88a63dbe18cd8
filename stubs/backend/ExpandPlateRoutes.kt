/*
 * Stand-in for the app's backend, the expand page (ExpandFragment): the agent's
 * plates (App402/Clue/ddCallList). Path and answer shape follow app.tourists.api.TouristsService
 * and com.gardevik.tourists.entity.ExpandEntity; the answer is computed from the seed data
 * (dd_call_free, agent_levels, dd_call_plates, dd_call_chosen, clues) for the
 * signed-in agent.
 */
package backend

import java.time.LocalDate

fun BackendServer.expandPlateRoutes() {
    // An agent without plates may pick the free ones (can_get_free "1", both lists empty, the
    // pick ChoosePlateActivity saves in dd_call_chosen); afterwards the chosen plates are
    // unlocked and the city's other plates locked, each with its clues of the last 14 days.
    route("App402/Clue/ddCallList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val free = obj("dd_call_free")
        val lifeTime = free.str("life_time")
        val chosen = obj("dd_call_chosen").getAsJsonArray(user.str("user_id"))?.map { it.asString }.orEmpty()
        val plates = array("dd_call_plates").map { it.asJsonObject }
        val today = LocalDate.now()
        val since = today.minusDays(13).toString()
        val clues = array("clues").map { it.asJsonObject }.filter { it.str("on_create").take(10) >= since }
        // unlockDdCall keeps no date, so a chosen plate shows its whole free time.
        val unlocked = plates.filter { it.str("dd_call_id") in chosen }.map {
            mapOf("unlock_id" to "${user.str("user_id")}-${it.str("dd_call_id")}", "dd_call_id" to it.str("dd_call_id"),
                "dd_call_name" to it.str("area_name"), "last_day" to lifeTime,
                "end_time" to today.plusDays(lifeTime.toLongOrNull() ?: 0).toString())
        }
        val locked = if (chosen.isEmpty()) emptyList() else plates.filter { it.str("dd_call_id") !in chosen }.map { plate ->
            mapOf("dd_call_id" to plate.str("dd_call_id"), "dd_call_name" to plate.str("area_name"),
                "clue_cnt_14day" to clues.count { it.str("full_area_info").contains(plate.str("area_name")) }.toString())
        }
        ok(mapOf(
            "member_info" to mapOf("lv_no" to obj("agent_levels").str(user.str("user_id")),
                "allot_clue_cnt" to (unlocked.size * (free.str("daily_clue_cnt").toIntOrNull() ?: 0)).toString()),
            "unlock_list" to unlocked, "lock_list" to locked,
            "free_dd_call_cnt" to free.str("cnt"), "free_dd_call_life_time" to lifeTime,
            "can_get_free" to if (chosen.isEmpty()) "1" else "0"
        ))
    }
}
