/*
 * Stand-in for the app's backend, P11: the message tab's shop-visit records (app.api.message.
 * MessageApi). Each answer is computed from the seed data ("p11_shop_visits": the records, each
 * with the agent's user id) and the request: the signed-in agent's records, filtered by type,
 * newest first, in pages; reading a record marks it read.
 */
package backend

fun BackendServer.p11Routes() {
    // ShopVisitPresenter.loadRecords: page P (from 1) of S records; type 0 = every type.
    route("App402/Shop/shopVisitRecord") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val type = request.param("type").ifEmpty { "0" }
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val mine = array("p11_shop_visits").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") && (type == "0" || it.str("type") == type) }
            .sortedByDescending { it.str("on_create") }
        val list = mine.drop((page - 1).coerceAtLeast(0) * size).take(size).map { record ->
            record.deepCopy().also { it.remove("user_id") }
        }
        ok(mapOf("list" to list))
    }

    // ShopVisitPresenter.removeRecord: marks one of the agent's records read.
    route("App402/Shop/readMessage") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val record = array("p11_shop_visits").map { it.asJsonObject }
            .firstOrNull { it.str("record_id") == request.param("record_id") && it.str("user_id") == user.str("user_id") }
            ?: return@route fail(1, "消息不存在")
        record.addProperty("is_read", "1")
        ok("")
    }

    // TopicMessageListActivity (MessagePresenter): the comments left on the agent's posts, newest
    // first, page P of S; last_id is the id of the page's last comment.
    route("App402/Post/commentList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val comments = array("p11_topic_comments").map { it.asJsonObject }
            .filter { it.str("post_user_id") == user.str("user_id") }
            .sortedByDescending { it.str("time") }
            .drop((page - 1).coerceAtLeast(0) * size).take(size)
        val list = comments.map { comment ->
            comment.deepCopy().also { it.remove("post_user_id"); it.remove("id") }
        }
        ok(mapOf("last_id" to comments.lastOrNull()?.str("id").orEmpty(), "list" to list))
    }
}
