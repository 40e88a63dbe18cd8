/*
 * Stand-in for the app's backend, the home part: the home page of a city, its popups and
 * the house list. Paths, parameters and answer shapes follow app.home.api.HomeApiService and the
 * beans HomeDataEntity, HomePopupEntity, HouseListBean, SearchEntity and AdEntity; each answer is
 * computed from the seed data ("home_pages", "home_popups", "houses", "search_places", "ads") and
 * the request.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun BackendServer.homeRoutes() {
    // HomePresenter.showError: the request city's home page (banners, center banners, each image
    // on this server); a city with no page of its own gets the default one. version_info is the
    // latest release of "app_versions" against the app's version v: is_key 0 for an app at it, else
    // the strongest flag (1 offered, 2 forced) among the releases newer than the app.
    route("App402/Index/getIndexMain") { request ->
        val pages = obj("home_pages")
        val page = (pages.getAsJsonObject(request.param("city_id")) ?: pages.getAsJsonObject("default")).deepCopy()
        for (key in listOf("banner_list", "center_banner")) page.getAsJsonArray(key)?.forEach { it.asJsonObject.addProperty("image_url", imageUrl(request, it.asJsonObject.str("image_url"))) }
        val version = { v: String -> v.trimStart('v', 'V').split('.').map { it.toIntOrNull() ?: 0 } }
        val order = Comparator<List<Int>> { a, b -> (0 until maxOf(a.size, b.size)).map { (a.getOrNull(it) ?: 0) - (b.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } ?: 0 }
        val releases = array("app_versions").map { it.asJsonObject }.sortedWith(compareBy(order) { version(it.str("version_number")) })
        val newer = releases.filter { order.compare(version(it.str("version_number")), version(request.param("v"))) > 0 }
        ok(page.apply {
            add("version_info", releases.last().deepCopy().apply { addProperty("is_key", newer.maxOfOrNull { it.str("is_key") } ?: "0") })
        })
    }

    // HomePresenter.showContent: the popups of the request city for the given type, in order,
    // each image on this server.
    route("App402/Index/getPopup") { request ->
        val list = JsonArray()
        for (popup in array("home_popups").map { it.asJsonObject }) {
            if (popup.str("city_id") == request.param("city_id") && popup.str("type") == request.param("type")) {
                list.add(popup.deepCopy().also { it.addProperty("image_url", imageUrl(request, popup.str("image_url"))) })
            }
        }
        ok(mapOf("list" to list))
    }

    // HomePresenter.loadHouseList / HouseListPresenter: the houses of the request city, those
    // whose title, description or address holds the keyword (and, given subdistrict_id, those of
    // these subdistricts, ids split on ",": the map search's lists; given start_price/end_price,
    // those whose price lies between; given the 筛选 fields, those that have them), newest first
    // or by rent (sort_way 1 up, 2 down), page P of size S. need_return_info names the list (its
    // keyword) for the detail opened from it. Each row's main picture is on this server.
    route("App402/House/getHouseList") { request ->
        val keyword = request.param("keyword")
        val matches = array("houses").map { it.asJsonObject }.filter { house ->
            house.str("city_id") == request.param("city_id") && houseListFilter(house, request)
        }.filter { (request.param("is_sale") == "1") == obj("sale_houses").has(it.str("house_id")) }.map { saleHouseRow(it, request) }.sortedByDescending { it.str("publish_time") }
            .let { list ->
                when (request.param("sort_way")) {
                    "1" -> list.sortedBy { it.str("month_rent").toIntOrNull() }
                    "2" -> list.sortedByDescending { it.str("month_rent").toIntOrNull() }
                    else -> list
                }
            }
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val list = JsonArray()
        matches.drop((page - 1) * size).take(size).forEach { list.add(it) }
        val result = JsonObject()
        result.add("list", list)
        result.addProperty("number_desc", "共${matches.size}套房源")
        result.addProperty("need_return_info", keyword.ifEmpty { "房源列表" })
        ok(result)
    }

    // SearchPresenter.searchHouses: the request city's places whose title holds the keyword (r);
    // with none, the city's other places as suggestions (rc).
    route("App402/Search/searchHouseKey") { request ->
        val places = array("search_places").map { it.asJsonObject }.filter { it.str("city_id") == request.param("city_id") }
        val found = places.filter { it.str("title").contains(request.param("keyword")) }
        ok(mapOf("r" to found, "rc" to if (found.isEmpty()) places else emptyList<JsonObject>()))
    }

    // SearchPresenter.loadAds: the ads of the requested entrance.
    route("App402/Index/getAdData") { request ->
        ok(mapOf("ad_list" to array("ads").map { it.asJsonObject }.filter { it.str("ad_entrance") == request.param("ad_entrance") }
            .map { ad -> ad.deepCopy().also { it.addProperty("image_url", imageUrl(request, ad.str("image_url"))) } }))
    }

    // HouseListPresenter.loadAds: the ads of the requested type (the house list's banner rows).
    route("App402/Index/getAdInfo") { request ->
        ok(mapOf("ad_list" to array("ads").map { it.asJsonObject }.filter { it.str("type") == request.param("type") }
            .map { ad -> ad.deepCopy().also { it.addProperty("image_url", imageUrl(request, ad.str("image_url"))) } }))
    }

    // SubdistrictSearchPresenter: the subdistricts whose name or address holds the keywords,
    // page P of size S.
    route("App402/Search/subdistrictlist") { request ->
        val keywords = request.param("keywords")
        val found = array("subdistricts").map { it.asJsonObject }
            .filter { it.str("subdistrict_name").contains(keywords) || it.str("address").contains(keywords) }
        ok(mapOf("list" to page(found, request)))
    }

    // QuestionPresenter.searchHouses: the questions asked about a subdistrict, newest first, each
    // with its answers and their count.
    route("App402/HouseQuestionAnswer/questionList") { request ->
        val found = array("questions").map { it.asJsonObject }
            .filter { it.str("subdistrict_id") == request.param("subdistrict_id") }
            .sortedByDescending { it.str("question_time") }
            .map { question -> question.deepCopy().also { it.addProperty("reply_number", it.getAsJsonArray("answer").size().toString()) } }
        ok(questionPage(request, found))
    }

    // QuestionPresenter.loadMoreHouses: the renters' special reviews of a subdistrict, newest first.
    route("App402/HouseQuestionAnswer/specialAnswerList") { request ->
        val found = array("special_answers").map { it.asJsonObject }
            .filter { it.str("subdistrict_id") == request.param("subdistrict_id") }
            .sortedByDescending { it.getAsJsonObject("user").str("reply_time") }
        ok(questionPage(request, found))
    }

    // QuestionSubmitPresenter: one question with a page of its answers and their total count.
    route("App402/HouseQuestionAnswer/answerList") { request ->
        val question = array("questions").map { it.asJsonObject }.firstOrNull { it.str("question_id") == request.param("question_id") }
            ?: return@route fail(1, "问题不存在")
        val answers = question.getAsJsonArray("answer").map { it.asJsonObject }
        val result = question.deepCopy()
        result.addProperty("subdistrict_name", subdistrictName(question.str("subdistrict_id")))
        result.addProperty("reply_number", answers.size.toString())
        result.add("answer", JsonArray().also { list -> page(answers, request).forEach { list.add(it) } })
        ok(result)
    }
}

// The name of a subdistrict of "subdistricts", else of the map's ("map_subdistricts", the houses' own).
internal fun BackendServer.subdistrictName(id: String): String =
    array("subdistricts").map { it.asJsonObject }.firstOrNull { it.str("subdistrict_id") == id }?.str("subdistrict_name")
        ?: array("map_subdistricts").map { it.asJsonObject }.firstOrNull { it.str("id") == id }?.str("name").orEmpty()

// Page P of size S of the records.
private fun page(records: List<JsonObject>, request: Request): List<JsonObject> {
    val page = request.param("P").toIntOrNull() ?: 1
    val size = request.param("S").toIntOrNull() ?: 10
    return records.drop((page - 1) * size).take(size)
}

// HouseQuestionResult: the subdistrict's name, the number of records and the requested page.
private fun BackendServer.questionPage(request: Request, records: List<JsonObject>) = mapOf(
    "subdistrict_name" to subdistrictName(request.param("subdistrict_id")),
    "total_num" to records.size.toString(),
    "list" to page(records, request)
)

/*
 * The home part's other screens: the share poster preview, the free-VIP page
 * and the real-name check with its deposit order. Shapes follow HomeApiService and the beans
 * ShareHouseDataEntity, ShareHouseListEntity, FreeMembershipCollection, UserStatusBean,
 * RealNameAuthUrlBean, SubmitOrderResultBean, PayChannelInfo and PrePayResultBean; data under
 * "share_records", "free_vip", "agent_sign_status", "rob_port", "year_end", "deposit_orders" and
 * "deposit_pay_channels". Payment stays unpaid: prePay only opens a payment that nothing here completes.
 */
fun BackendServer.homeOtherScreenRoutes() {
    // ShareHousePreviewActivity / FreeMembershipCollectionActivity: a share record of the chosen
    // houses (house_ids, comma separated) or of all the city's houses (is_all=1).
    route("App402/Shop/shareHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val ids = request.param("house_ids").split(',').filter { it.isNotBlank() }
        val houses = array("houses").map { it.asJsonObject }
            .filter { if (request.param("is_all") == "1") true else it.str("house_id") in ids }
        if (houses.isEmpty()) return@route fail(1, "请选择要分享的房源")
        val records = array("share_records")
        val record = JsonObject()
        record.addProperty("record_id", (7000 + records.size() + 1).toString())
        record.addProperty("user_id", user.str("user_id"))
        record.add("house_ids", JsonArray().also { list -> houses.forEach { list.add(it.str("house_id")) } })
        records.add(record)
        ok(mapOf("record_id" to record.str("record_id")))
    }

    // ShareHousePreviewActivity.loadData: the posters and copy texts of a share record (the given
    // one, else the agent's latest); with none, of the newest houses (the agent's recommendations).
    route("App402/Shop/getMomentImgAndMsg") { request ->
        val records = array("share_records").map { it.asJsonObject }
        val record = if (request.param("record_id").isNotEmpty())
            records.firstOrNull { it.str("record_id") == request.param("record_id") } ?: return@route fail(1, "分享记录不存在")
        else records.lastOrNull { it.str("user_id") == sessionUser(request)?.str("user_id") }
        val recordId = record?.str("record_id").orEmpty()
        val houseIds = record?.getAsJsonArray("house_ids")?.map { it.asString }
        val houses = array("houses").map { it.asJsonObject }
            .filter { houseIds == null || it.str("house_id") in houseIds }
            .sortedByDescending { it.str("publish_time") }.take(3)
        val base = "http://${request.host}/"
        ok(mapOf("data" to mapOf(
            "img" to houses.map { base + "poster/" + it.str("house_id") + ".png" },
            "msg" to houses.map { "${it.str("house_title")}，${it.str("house_address_desc")}，月租${it.str("month_rent")}元" },
            "qr_code_url" to base + "qr/" + recordId.ifEmpty { "recommend" } + ".png"
        )))
    }

    // FreeMembershipCollectionActivity: the free-VIP page (tasks, QR codes, rules).
    route("App402/Index/freeVipPage") { request ->
        val page = obj("free_vip").deepCopy().also { it.addProperty("bg_url", imageUrl(request, it.str("bg_url"))) }
        for (task in listOf("do_task", "publish_house", "give_egg").mapNotNull { page.getAsJsonObject(it) }) {
            for (key in listOf("icon_url", "qr_code")) if (task.has(key)) task.addProperty(key, imageUrl(request, task.str(key)))
        }
        ok(page)
    }

    // SignContractVerifiedActivity / SignContractActivity: the signed-in agent's real-name and
    // deposit status; an agent with no record has not been verified.
    route("App402/Zuhaodian/getUserInfo") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        // Cooperation tips not yet read are "0"; the QR code of the service's WeChat (HouseDetailActivity's tips).
        ok(signStatus(user.str("user_id")).deepCopy().apply {
            if (!has("sure_cooperation_reading")) addProperty("sure_cooperation_reading", "0")
            addProperty("customer_service_wechat_url", imageUrl(request, obj("cooperation").str("customer_service_wechat_url")))
        })
    }

    // SignContractVerifiedActivity.submitRealNameAuth: a name and an 18-character id number start
    // a check (status 2, in progress) and answer the page where the agent completes it.
    route("App402/Zuhaodian/getRealNameAuthUrl") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        if (request.param("name").isBlank()) return@route fail(1, "请输入真实姓名")
        if (!Regex("\\d{17}[\\dXx]").matches(request.param("idcard"))) return@route fail(1, "身份证号格式不正确")
        val status = signStatus(user.str("user_id"))
        status.addProperty("package_auth_status", "2")
        status.addProperty("real_name", request.param("name"))
        ok(mapOf("url" to "http://${request.host}/m/realname?user_id=${user.str("user_id")}"))
    }

    // Grab58PortsActivity: the agent's grab status (1 open, 2 all ports taken, 3 grabbed and the
    // house still to set, 4 house set), the latest grabs and, once set, the house shown on 58.
    route("App402/Robwubaport/getRobPortPage") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val port = obj("rob_port")
        val mine = robPort(user.str("user_id"))
        if (mine.str("status") == "1" && port.get("ports_left").asInt <= 0) mine.addProperty("status", "2")
        val house = array("houses").map { it.asJsonObject }.firstOrNull { it.str("house_id") == mine.str("house_id") }
        ok(mapOf(
            "status" to mine.str("status"),
            "show_time" to port.str("show_time"),
            "module_url" to "http://${request.host}/" + port.str("module_url"),
            "wx_qr_url" to if (mine.str("status") == "4") imageUrl(request, port.str("wx_qr_url")) else "",
            "rob_user_list" to port.getAsJsonArray("rob_user_list"),
            "house_info" to house?.let { mapOf("house_id" to it.str("house_id"), "subdistrict_name" to it.str("house_title"),
                "month_rent" to it.str("month_rent"), "house_main_image" to houseMainImage(request, it), "house_image_desc" to it.str("house_desc"), "house_status" to "1") }
        ))
    }

    // A grab takes one of the ports left; the grabber shows at the top of the latest grabs.
    route("App402/Robwubaport/userClickRobPort") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val port = obj("rob_port")
        val mine = robPort(user.str("user_id"))
        if (mine.str("status") != "1") return@route fail(1, "您已参与过抢端口")
        val left = port.get("ports_left").asInt
        if (left <= 0) return@route fail(1, "端口已被抢完")
        port.addProperty("ports_left", left - 1)
        mine.addProperty("status", "3")
        val grab = JsonObject().also { it.addProperty("content", "${user.str("nickname")}抢到了58端口"); it.addProperty("is_red", "1") }
        val list = JsonArray().also { it.add(grab); port.getAsJsonArray("rob_user_list").forEach { old -> it.add(old) } }
        port.add("rob_user_list", list)
        ok("抢到了")
    }

    // YearEndActivity: the New Year greeting campaign of the signed-in agent. Each landlord the
    // agent called counts; 1-2 calls earn a small envelope (level 1), 3 or more a big one (level 2).
    route("App402/Activity/activityNewYear") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val campaign = obj("year_end")
        val mine = yearEndRow(user.str("user_id"))
        val called = mine.getAsJsonArray("called").map { it.asString }
        val level = when { called.size >= 3 -> 2; called.isNotEmpty() -> 1; else -> 0 }
        val landlords = campaign.getAsJsonArray("landlords").map { it.asJsonObject }
        ok(mapOf(
            "is_open" to mine.str("is_open"),
            "open_time" to campaign.str("open_time"),
            "tips" to campaign.str("tips"),
            "red_envelope_level" to level,
            "red_envelope_amount" to if (level == 0) "" else campaign.getAsJsonArray("amounts")[level - 1].asString,
            "landlord_num" to "已给<font color=\"#EE3943\">${called.size}</font>位房东拜年",
            "auth_module_url" to campaign.str("auth_module_url"),
            "face_auth" to user.str("face_status").ifEmpty { "0" },
            "activity_rule" to campaign.getAsJsonArray("activity_rule"),
            "list" to landlords.map { mapOf("landlord_user_id" to it.str("landlord_user_id"), "landlord_name" to it.str("landlord_name"),
                "hand_img" to it.str("hand_img"), "is_call" to if (it.str("landlord_user_id") in called) "1" else "0", "mark_hint" to "") }
        ))
    }

    // A landlord's number for the greeting call; the call counts towards the agent's envelope.
    route("App402/Activity/landMobile") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val landlord = obj("year_end").getAsJsonArray("landlords").map { it.asJsonObject }
            .firstOrNull { it.str("landlord_user_id") == request.param("landlord_user_id") } ?: return@route fail(1, "房东不存在")
        val called = yearEndRow(user.str("user_id")).getAsJsonArray("called")
        if (called.none { it.asString == landlord.str("landlord_user_id") }) called.add(landlord.str("landlord_user_id"))
        ok(mapOf("mobile" to landlord.str("mobile")))
    }

    // Opening the envelope needs a verified face and an earned envelope; it opens once.
    route("App402/Activity/openRedEnvelope") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val mine = yearEndRow(user.str("user_id"))
        if (user.str("face_status") != "1") return@route fail(1, "请先完成收款账号绑定")
        if (mine.getAsJsonArray("called").size() == 0) return@route fail(1, "给房东拜年后才能领红包")
        if (mine.str("is_open") == "1") return@route fail(1, "红包已领取")
        mine.addProperty("is_open", "1")
        ok("领取成功")
    }

    // The deposit order of the agent (one open order each, reused until paid).
    route("App402/Zuhaodian/submitOrder") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val orders = array("deposit_orders")
        val open = orders.map { it.asJsonObject }.firstOrNull { it.str("user_id") == user.str("user_id") && it.str("status") == "0" }
        val order = open ?: JsonObject().also {
            it.addProperty("order_id", (8000 + orders.size() + 1).toString())
            it.addProperty("user_id", user.str("user_id"))
            it.addProperty("status", "0")
            orders.add(it)
        }
        ok(mapOf("order_id" to order.str("order_id")))
    }

    route("App402/Zuhaodian/getPayChannelList") { request ->
        ok(mapOf("list" to array("deposit_pay_channels").map { it.asJsonObject }.filter { it.str("valid_status") == "1" }
            .map { channel -> channel.deepCopy().also { it.addProperty("icon", imageUrl(request, channel.str("icon"))) } }))
    }

    // A payment of an open order through a channel: answered with the channel's process mode and
    // a request the payment app would take; the order stays unpaid.
    route("App402/Zuhaodian/prePay") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val order = array("deposit_orders").map { it.asJsonObject }
            .firstOrNull { it.str("order_id") == request.param("order_id") && it.str("user_id") == user.str("user_id") }
            ?: return@route fail(1, "订单不存在")
        val channel = array("deposit_pay_channels").map { it.asJsonObject }.firstOrNull { it.str("id") == request.param("pay_method") }
            ?: return@route fail(1, "支付方式不可用")
        val payId = "P" + order.str("order_id") + "-" + channel.str("id")
        val sign = JsonObject().also {
            it.addProperty("appid", "wx-standin")
            it.addProperty("prepay_id", payId)
            it.addProperty("sign", payId)
            it.addProperty("userName", "gh_standin")
            it.addProperty("path", "pages/pay?pay_id=$payId")
        }
        ok(mapOf("seq_id" to order.str("order_id"), "pay_id" to payId, "status" to "0",
            "process_mode" to channel.str("process_mode"), "sign" to sign.toString()))
    }
}

/** The agent's 58-port row ("rob_port" users, by user id): open to grab (1) on first use. */
private fun BackendServer.robPort(userId: String): JsonObject {
    val users = obj("rob_port").getAsJsonObject("users")
    return users.getAsJsonObject(userId) ?: JsonObject().also { it.addProperty("status", "1"); users.add(userId, it) }
}

/** The agent's campaign row ("year_end" users, by user id): no calls, unopened on first use. */
private fun BackendServer.yearEndRow(userId: String): JsonObject {
    val campaign = obj("year_end")
    val users = campaign.getAsJsonObject("users") ?: JsonObject().also { campaign.add("users", it) }
    return users.getAsJsonObject(userId) ?: JsonObject().also {
        it.add("called", JsonArray())
        it.addProperty("is_open", "0")
        users.add(userId, it)
    }
}

/** The agent's sign status row ("agent_sign_status", by user id), made unverified on first use. */
private fun BackendServer.signStatus(userId: String): JsonObject {
    val all = obj("agent_sign_status")
    return all.getAsJsonObject(userId) ?: JsonObject().also {
        it.addProperty("package_auth_status", "0")
        it.addProperty("is_need_pay", "1")
        it.addProperty("is_close_auth", "0")
        all.add(userId, it)
    }
}

/*
 * The second-hand house detail (HouseForSaleDetailActivity): what App402/House/houseDetail adds
 * for a house on sale (its "sale_houses" record: sale_info, media_list, the managing agent's
 * number), the view record of a member house, and the face check the call may need.
 */
fun BackendServer.saleHouseRoutes() {
    // SubmitActRecordCoroutine: the signed-in agent viewed a member house's video (act_type 1).
    // SaveHousePhotoActivity (act_type 3): keeping a house's media is for VIP members of its city;
    // others get the tips that lead to the VIP centre.
    route("App402/House/userCheckHouse") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val house = array("houses").map { it.asJsonObject }.firstOrNull { it.str("house_id") == request.param("house_id") }
            ?: return@route fail(1, "房源不存在")
        array("house_acts").add(JsonObject().apply {
            addProperty("user_id", user.str("user_id"))
            addProperty("house_id", request.param("house_id"))
            addProperty("act_type", request.param("act_type"))
        })
        val member = request.param("act_type") != "3" || isVipMember(user.str("user_id"), house.str("city_id"))
        ok(mapOf("tips" to if (member) "" else "开通会员后可保存房源图片和视频"))
    }

    // The face check's sign for the signed-in agent: a new face id each time.
    route("App402/Zuhaodian/getSignTencentFaceVerify") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val faceId = "face-${user.str("user_id")}-${array("face_checks").size() + 1}"
        ok(mapOf("faceId" to faceId, "agreementNo" to faceId, "openApiAppId" to "local", "openApiAppVersion" to "1.0.0",
            "openApiNonce" to faceId, "openApiSign" to "", "keyLicence" to ""))
    }

    // SubmitErrorReportCoroutine: the outcome of the face check (status 1 passed, 2 failed); a
    // pass ends the check the agent's sign status asks for.
    route("App402/Zuhaodian/receiveTencentFaceVerifyResult") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val status = request.param("status")
        if (status != "1" && status != "2") return@route fail(1, "参数错误")
        array("face_checks").add(JsonObject().apply {
            addProperty("user_id", user.str("user_id"))
            addProperty("status", status)
            addProperty("error_message", request.param("error_message"))
        })
        if (status == "1") signStatus(user.str("user_id")).addProperty("is_need_check_face", "0")
        ok(if (status == "1") "人脸验证成功" else "人脸验证未通过")
    }
}

/** The sale fields of a house of "houses" ("sale_houses", by house_id), none for a rental; its photos and video covers on this server. */
fun BackendServer.saleHouseFields(houseId: String, request: Request): Map<String, Any?> {
    val sale = obj("sale_houses").getAsJsonObject(houseId)?.deepCopy() ?: return emptyMap()
    sale.getAsJsonArray("media_list")?.forEach { media ->
        media.asJsonObject.getAsJsonArray("media_photo")?.forEach { it.asJsonObject.addProperty("photo_url", imageUrl(request, it.asJsonObject.str("photo_url"))) }
        media.asJsonObject.getAsJsonArray("media_video")?.forEach { it.asJsonObject.addProperty("video_cover_url", imageUrl(request, it.asJsonObject.str("video_cover_url"))) }
    }
    return sale.entrySet().associate { it.key to it.value }
}

// The 筛选 (more filter) fields a house has when the filter sends them (FilterPresets: the feature
// section; "0" or none sent is no filter): the house holds the same value.
private val HOUSE_FLAGS = listOf("walking_time", "ind_bathroom", "has_yangtai", "is_elevator", "is_duchu", "is_jingzhuang",
    "is_groundfloor", "room_type", "room_direction", "is_charter", "is_appliance_complete", "lan_co_type", "is_monthly_pay")

// getHouseList's filter: the house's price (a house on sale: its total price in 万, else its rent)
// lies between start_price and end_price, it stands in one of the subdistricts of subdistrict_id
// (split on ","), its area_id (subway_id) is one of area_ids (subway_ids) or lies in one of them,
// its title, description or address holds the keyword, it is let as hire_way says
// (1 整租, 2 合租, 3 公寓), it has house_type_ids rooms (4: more than 3), each flag sent, and with
// publish_two_day_house it was published within 48 hours; each only when given.
internal fun BackendServer.houseListFilter(house: JsonObject, request: Request): Boolean {
    val keyword = request.param("keyword")
    val minRent = request.param("start_price").toIntOrNull() ?: 0
    val maxRent = request.param("end_price").toIntOrNull() ?: Int.MAX_VALUE
    val price = obj("sale_houses").getAsJsonObject(house.str("house_id"))?.getAsJsonObject("sale_info")?.str("total_price") ?: house.str("month_rent")
    fun sent(name: String) = request.param(name).takeIf { it.isNotEmpty() && it != "0" }
    val rooms = house.str("rooms").toIntOrNull() ?: 0
    val published = runCatching { java.time.LocalDate.parse(house.str("publish_time")).atStartOfDay() }.getOrNull()
    return (price.toIntOrNull() ?: 0) in minRent..maxRent &&
        request.param("subdistrict_id").let { it.isEmpty() || house.str("subdistrict_id") in it.split(",") } && (keyword.isEmpty() ||
        listOf("house_title", "house_desc", "house_address_desc").any { house.str(it).contains(keyword) }) &&
        sent("hire_way").let { it == null || house.str("hire_way") == it } &&
        sent("area_ids").let { it == null || placeIn(house.str("area_id"), it, "trace_areas") } &&
        sent("subway_ids").let { it == null || placeIn(house.str("subway_id"), it, "trace_subways") } &&
        sent("house_type_ids").let { ids -> ids == null || ids.split(",").any { if (it == "4") rooms > 3 else rooms.toString() == it } } &&
        HOUSE_FLAGS.all { flag -> sent(flag).let { it == null || house.str(flag) == it } } &&
        (sent("publish_two_day_house") == null || published?.isAfter(java.time.LocalDateTime.now().minusHours(48)) == true)
}

// The place (an area or a station) is one of ids (split on ","), or lies in one of them: a district of
// "trace_areas" (a line of "trace_subways") whose sub holds it.
internal fun BackendServer.placeIn(place: String, ids: String, tree: String): Boolean = place.isNotEmpty() && (place in ids.split(",") ||
    array(tree).map { it.asJsonObject }.any { it.str("id") in ids.split(",") && it.getAsJsonArray("sub")?.any { s -> s.asJsonObject.str("id") == place } == true })

/**
 * A house of "houses" as a list row (HouseForSaleListingActivity asks with is_sale=1 for the houses
 * on sale, the others for rentals), with its subdistrict's name; a house on sale also carries its
 * sale_info and its community's name; with its main picture.
 */
internal fun BackendServer.saleHouseRow(house: JsonObject, request: Request): JsonObject {
    val sale = obj("sale_houses").getAsJsonObject(house.str("house_id"))
    return shareRow(house, request).apply {
        sale?.let { add("sale_info", it.get("sale_info")) }
        addProperty("subdistrict_name", sale?.getAsJsonObject("common_info")?.str("subdistrict_name") ?: subdistrictName(house.str("subdistrict_id")))
    }
}
