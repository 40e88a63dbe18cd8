/*
 * Stand-in for the app's backend, the options on the agent's customer
 * records: renaming a customer (App402/Clue/editRenterName, GrobedFragment's grabbed
 * list), pinning or unpinning one (App402/Clue/setClueTop: with type "1"/"2" from GrobedFragment,
 * without a type from the contact lists' "客源置顶") and deleting one (App402/Clue/delClue, the
 * contact lists' "删除客源"). Paths and parameters follow app.tourists.api.TouristsService. The
 * records are the signed-in agent's own "clues" as the list endpoints read them (renter_name,
 * top_level "0" or "1"); a record of another agent or none is refused.
 */
package backend

import com.google.gson.JsonObject

/** The signed-in agent's customer record named by record_id, or null. */
private fun BackendServer.ownClue(request: Request, agentId: String): JsonObject? =
    array("clues").map { it.asJsonObject }
        .firstOrNull { it.str("agent_id") == agentId && it.str("record_id") == request.param("record_id") }

fun BackendServer.clueOptionRoutes() {
    // GrobedFragment "修改客户名": the record's customer name, which the lists show as its title.
    route("App402/Clue/editRenterName") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val clue = ownClue(request, user.str("user_id")) ?: return@route fail(1, "客源不存在")
        if (request.param("renter_name").isBlank()) return@route fail(1, "请输入姓名")
        clue.addProperty("renter_name", request.param("renter_name"))
        ok("修改成功")
    }

    // GrobedFragment "置顶房源"/"取消置顶" (type "1" pins, "2" unpins); the contact lists send no
    // type and pin.
    route("App402/Clue/setClueTop") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val clue = ownClue(request, user.str("user_id")) ?: return@route fail(1, "客源不存在")
        when (request.param("type")) {
            "", "1" -> clue.addProperty("top_level", "1")
            "2" -> clue.addProperty("top_level", "0")
            else -> return@route fail(1, "参数错误")
        }
        ok(if (clue.str("top_level") == "1") "置顶成功" else "取消置顶成功")
    }

    // The contact lists' "删除客源": the record leaves the agent's customers.
    route("App402/Clue/delClue") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val clue = ownClue(request, user.str("user_id")) ?: return@route fail(1, "客源不存在")
        array("clues").remove(clue)
        ok("删除成功")
    }
}
