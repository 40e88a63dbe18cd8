/*
 * Stand-in for the app's backend, the message tab's shop-visit records (app.api.message.
 * MessageApi). Each answer is computed from the seed data ("shop_visits": the records, each
 * with the agent's user id) and the request: the signed-in agent's records, filtered by type,
 * newest first, in pages; reading a record marks it read. The topic pages read and change the
 * posts ("posts") and their comments ("post_comments"); "my topics" lists and deletes the
 * reader's own posts; the publish page adds and edits them.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

fun BackendServer.messageAndTopicRoutes() {
    // ShopVisitPresenter.loadRecords: page P (from 1) of S records; type 0 = every type.
    route("App402/Shop/shopVisitRecord") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val type = request.param("type").ifEmpty { "0" }
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val mine = array("shop_visits").map { it.asJsonObject }
            .filter { it.str("user_id") == user.str("user_id") && (type == "0" || it.str("type") == type) }
            .sortedByDescending { it.str("on_create") }
        val list = mine.drop((page - 1).coerceAtLeast(0) * size).take(size).map { record ->
            record.deepCopy().also { it.remove("user_id") }
        }
        ok(mapOf("list" to list))
    }

    // ShopVisitPresenter.markRecordRead: marks one of the agent's records read.
    route("App402/Shop/readMessage") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val record = array("shop_visits").map { it.asJsonObject }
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
        val comments = array("topic_comments").map { it.asJsonObject }
            .filter { it.str("post_user_id") == user.str("user_id") }
            .sortedByDescending { it.str("time") }
            .drop((page - 1).coerceAtLeast(0) * size).take(size)
        val list = comments.map { comment ->
            comment.deepCopy().also { it.remove("post_user_id"); it.remove("id") }
        }
        ok(mapOf("last_id" to comments.lastOrNull()?.str("id").orEmpty(), "list" to list))
    }

    // TopicDetailActivity (TopicDetailPresenter.fetchTopicDetail): one post ("posts") with the
    // reader's like state and, page P of S, its top-level comments ("post_comments", oldest
    // first), each with its replies; the reader may delete the comments they wrote.
    route("App402/Post/detail") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val post = array("posts").map { it.asJsonObject }.firstOrNull { it.str("post_id") == request.param("post_id") }
            ?: return@route fail(1, "帖子不存在")
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val comments = array("post_comments").map { it.asJsonObject }.filter { it.str("post_id") == post.str("post_id") }
        fun shown(comment: JsonObject) = comment.deepCopy().also {
            it.addProperty("can_del", if (it.str("user_id") == user.str("user_id")) "1" else "0")
            it.remove("user_id"); it.remove("post_id")
        }
        val top = comments.filter { it.str("f_com_id").isEmpty() }.sortedBy { it.str("time") }
            .drop((page - 1).coerceAtLeast(0) * size).take(size)
            .map { comment -> shown(comment).also { it.add("reply", Gson().toJsonTree(comments.filter { r -> r.str("f_com_id") == comment.str("id") }.map(::shown))) } }
        val likes = post.getAsJsonArray("likes").map { it.asString }
        val detail = post.deepCopy().also {
            it.remove("likes"); it.remove("user_id")
            it.add("images", Gson().toJsonTree(post.getAsJsonArray("images").map { image -> imageUrl(request, image.asString) }))
            it.addProperty("is_like", if (user.str("user_id") in likes) "1" else "0")
            it.addProperty("v_num", likes.size)
            it.addProperty("c_num", comments.size.toString())
        }
        detail.add("comment", Gson().toJsonTree(top))
        ok(detail)
    }

    // TopicDetailPresenter.likeTarget: type "0" likes the post, "1" takes the like back.
    route("App402/Post/likePost") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val post = array("posts").map { it.asJsonObject }.firstOrNull { it.str("post_id") == request.param("post_id") }
            ?: return@route fail(1, "帖子不存在")
        val likes = post.getAsJsonArray("likes")
        likes.remove(JsonPrimitive(user.str("user_id")))
        if (request.param("type") == "0") likes.add(user.str("user_id"))
        ok("")
    }

    // TopicDetailPresenter.postCall (the call button): the post author's number.
    route("App402/Post/postCall") { request ->
        sessionUser(request) ?: return@route fail(1, "请先登录")
        val post = array("posts").map { it.asJsonObject }.firstOrNull { it.str("post_id") == request.param("post_id") }
            ?: return@route fail(1, "帖子不存在")
        val author = array("users").map { it.asJsonObject }.firstOrNull { it.str("user_id") == post.str("user_id") }
        ok(mapOf("mobile" to (author?.str("mobile") ?: "")))
    }

    // TopicDetailActivity's send button: a comment on the post, or a reply to comment_id (kept
    // under its top-level comment f_com_id when given). Answers the new comment's id.
    route("App402/Post/comment") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val comments = array("post_comments")
        val id = ((comments.map { it.asJsonObject.str("id").toIntOrNull() ?: 0 }.maxOrNull() ?: 8000) + 1).toString()
        val parent = request.param("f_com_id").ifEmpty { request.param("comment_id") }
        comments.add(JsonObject().apply {
            addProperty("id", id); addProperty("post_id", request.param("post_id")); addProperty("user_id", user.str("user_id"))
            addProperty("mobile", user.str("mobile").let { it.take(3) + "****" + it.takeLast(4) }); addProperty("portrait", user.str("head_portrait")); addProperty("content", request.param("content"))
            addProperty("time", java.time.LocalDateTime.now().toString().take(16).replace('T', ' ')); addProperty("f_com_id", parent)
        })
        ok(id)
    }

    // TopicDetailPresenter.deleteComment: the reader's own comment and its replies.
    route("App402/Post/delComment") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val comments = array("post_comments")
        val comment = comments.map { it.asJsonObject }.firstOrNull { it.str("id") == request.param("comment_id") && it.str("user_id") == user.str("user_id") }
            ?: return@route fail(1, "不能删除该评论")
        comments.map { it.asJsonObject }.filter { it === comment || it.str("f_com_id") == comment.str("id") }.forEach { comments.remove(it) }
        ok("")
    }

    // TopicListFragment (TopicListPresenter.fetchTopicList): the topic square, newest first, page P
    // of S; new_type 1 lists every post, 2 and 3 the posts of that type. Also the reader's avatar
    // and how many comments their own posts have had.
    route("App402/Post/postList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val type = request.param("new_type").ifEmpty { "1" }
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val comments = array("post_comments").map { it.asJsonObject }
        val list = array("posts").map { it.asJsonObject }
            .filter { type == "1" || it.str("post_type") == type }
            .sortedByDescending { it.str("time") }
            .drop((page - 1).coerceAtLeast(0) * size).take(size)
            .map { post ->
                val likes = post.getAsJsonArray("likes").map { it.asString }
                post.deepCopy().also {
                    it.remove("likes"); it.remove("user_id")
                    it.add("images", Gson().toJsonTree(post.getAsJsonArray("images").map { image -> imageUrl(request, image.asString) }))
                    it.addProperty("is_like", if (user.str("user_id") in likes) "1" else "0")
                    it.addProperty("v_num", likes.size)
                    it.addProperty("c_num", comments.count { c -> c.str("post_id") == post.str("post_id") }.toString())
                }
            }
        val unread = array("topic_comments").count { it.asJsonObject.str("post_user_id") == user.str("user_id") }
        ok(mapOf("list" to list, "portrait" to user.str("head_portrait"), "msg_num" to unread.toString()))
    }

    // MyTopicActivity (PostPresenter.fetchMyTopics): the reader's own posts, newest first, page P
    // of S, with their totals (posts, comments, likes, calls) and the latest messages on them.
    route("App402/Post/myPost") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val comments = array("post_comments").map { it.asJsonObject }
        val mine = array("posts").map { it.asJsonObject }.filter { it.str("user_id") == user.str("user_id") }
            .sortedByDescending { it.str("time") }
        fun commentsOf(post: JsonObject) = comments.count { it.str("post_id") == post.str("post_id") }
        val list = mine.drop((page - 1).coerceAtLeast(0) * size).take(size).map { post ->
            val likes = post.getAsJsonArray("likes").map { it.asString }
            post.deepCopy().also {
                it.remove("likes"); it.remove("user_id")
                it.add("images", Gson().toJsonTree(post.getAsJsonArray("images").map { image -> imageUrl(request, image.asString) }))
                it.addProperty("is_like", if (user.str("user_id") in likes) "1" else "0")
                it.addProperty("v_num", likes.size)
                it.addProperty("c_num", commentsOf(post).toString())
            }
        }
        val replies = array("topic_comments").map { it.asJsonObject }
            .filter { it.str("post_user_id") == user.str("user_id") }.sortedByDescending { it.str("time") }
            .map { mapOf("post_id" to it.str("post_id"), "text" to it.str("mobile") + it.str("text")) }
        ok(mapOf("mobile" to user.str("mobile"), "portrait" to user.str("head_portrait"),
            "post_num" to mine.size.toString(), "c_num" to mine.sumOf { commentsOf(it) }.toString(),
            "v_num" to mine.sumOf { it.getAsJsonArray("likes").size() }.toString(),
            "call_num" to mine.sumOf { it.str("call_num").toIntOrNull() ?: 0 }.toString(),
            "list" to list, "reply_msg" to replies))
    }

    // MyTopicActivity's delete (PostPresenter.deletePost): one of the reader's own posts and its
    // comments.
    route("App402/Post/delPost") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val posts = array("posts")
        val post = posts.map { it.asJsonObject }
            .firstOrNull { it.str("post_id") == request.param("post_id") && it.str("user_id") == user.str("user_id") }
            ?: return@route fail(1, "不能删除该帖子")
        posts.remove(post)
        val comments = array("post_comments")
        comments.map { it.asJsonObject }.filter { it.str("post_id") == post.str("post_id") }.forEach { comments.remove(it) }
        ok("")
    }

    // PublishTopicActivity (PublishPresenter.publishTopic): a new post of post_type 1 (new), 2 (wanted)
    // or 3 (house) with its content, address, price and comma-separated images, or, with post_id,
    // the reader's own post changed; it then shows in the topic square and in my topics.
    route("App402/Post/publicPost") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val content = request.param("content").trim()
        if (content.isEmpty()) return@route fail(1, "请输入内容")
        val type = request.param("post_type")
        val typeName = mapOf("1" to "闲聊", "2" to "求租", "3" to "房源")[type] ?: return@route fail(1, "请选择类型")
        val posts = array("posts")
        val editing = request.param("post_id")
        val post = if (editing.isEmpty()) JsonObject().also { posts.add(it) } else
            posts.map { it.asJsonObject }.firstOrNull { it.str("post_id") == editing && it.str("user_id") == user.str("user_id") }
                ?: return@route fail(1, "不能编辑该帖子")
        if (editing.isEmpty()) post.apply {
            addProperty("post_id", ((posts.mapNotNull { it.asJsonObject.str("post_id").toIntOrNull() }.maxOrNull() ?: 5000) + 1).toString())
            addProperty("user_id", user.str("user_id")); addProperty("mobile", user.str("mobile").let { it.take(3) + "****" + it.takeLast(4) })
            addProperty("portrait", user.str("head_portrait")); addProperty("area_name", ""); add("likes", com.google.gson.JsonArray())
            addProperty("cgf_reply", ""); addProperty("show_call", "1"); addProperty("status", "1")
        }
        post.addProperty("post_type", type); post.addProperty("post_type_name", typeName)
        post.addProperty("content", content); post.addProperty("yuan_content", content)
        post.addProperty("address", request.param("address")); post.addProperty("price", request.param("price"))
        post.add("images", Gson().toJsonTree(request.param("images").split(",").filter { it.isNotBlank() }))
        post.addProperty("time", java.time.LocalDateTime.now().toString().take(16).replace('T', ' '))
        ok(mapOf("post_id" to post.str("post_id")))
    }

    // SetNameActivity: the reader's topic nickname and, when given, avatar; answers the avatar.
    route("App402/Post/setUserInfo") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val nickname = request.param("nickname").trim()
        if (nickname.isEmpty()) return@route fail(1, "请输入您的昵称")
        user.addProperty("nickname", nickname)
        request.params["head_portrait"]?.let { user.addProperty("head_portrait", it) }
        ok(mapOf("portrait" to user.str("head_portrait")))
    }
}
