/*
 * Stand-in for the app's backend, the home part (P05): the home page of a city, its popups and
 * the house list. Paths, parameters and answer shapes follow app.home.api.HomeApiService and the
 * beans HomeDataEntity, HomePopupEntity, HouseListBean, SearchEntity and AdEntity; each answer is
 * computed from the seed data ("home_pages", "home_popups", "houses", "search_places", "ads") and
 * the request.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun BackendServer.p05Routes() {
    // HomePresenter.showError: the request city's home page (banners, center banners); a city
    // with no page of its own gets the default one.
    route("App402/Index/getIndexMain") { request ->
        val pages = obj("home_pages")
        val page = pages.getAsJsonObject(request.param("city_id")) ?: pages.getAsJsonObject("default")
        ok(page)
    }

    // HomePresenter.showContent: the popups of the request city for the given type, in order.
    route("App402/Index/getPopup") { request ->
        val list = JsonArray()
        for (popup in array("home_popups").map { it.asJsonObject }) {
            if (popup.str("city_id") == request.param("city_id") && popup.str("type") == request.param("type")) {
                list.add(popup)
            }
        }
        ok(mapOf("list" to list))
    }

    // HomePresenter.loadHouseList / HouseListPresenter: the houses of the request city, those
    // whose title, description or address holds the keyword (and, given subdistrict_id, those of
    // these subdistricts, ids split on ",": the map search's lists), newest first, page P of size S.
    route("App402/House/getHouseList") { request ->
        val keyword = request.param("keyword")
        val matches = array("houses").map { it.asJsonObject }.filter { house ->
            house.str("city_id") == request.param("city_id") &&
                request.param("subdistrict_id").let { it.isEmpty() || house.str("subdistrict_id") in it.split(",") } && (keyword.isEmpty() ||
                listOf("house_title", "house_desc", "house_address_desc").any { house.str(it).contains(keyword) })
        }.sortedByDescending { it.str("publish_time") }
        val page = request.param("P").toIntOrNull() ?: 1
        val size = request.param("S").toIntOrNull() ?: 10
        val list = JsonArray()
        matches.drop((page - 1) * size).take(size).forEach { list.add(it) }
        val result = JsonObject()
        result.add("list", list)
        result.addProperty("number_desc", "共${matches.size}套房源")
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
        ok(mapOf("ad_list" to array("ads").map { it.asJsonObject }.filter { it.str("ad_entrance") == request.param("ad_entrance") }))
    }

    // HouseListPresenter.loadAds: the ads of the requested type (the house list's banner rows).
    route("App402/Index/getAdInfo") { request ->
        ok(mapOf("ad_list" to array("ads").map { it.asJsonObject }.filter { it.str("type") == request.param("type") }))
    }

    // SubdistrictSearchPresenter: the subdistricts whose name or address holds the keywords,
    // page P of size S.
    route("App402/Search/subdistrictlist") { request ->
        val keywords = request.param("keywords")
        val found = array("p05_subdistricts").map { it.asJsonObject }
            .filter { it.str("subdistrict_name").contains(keywords) || it.str("address").contains(keywords) }
        ok(mapOf("list" to page(found, request)))
    }

    // QuestionPresenter.searchHouses: the questions asked about a subdistrict, newest first, each
    // with its answers and their count.
    route("App402/HouseQuestionAnswer/questionList") { request ->
        val found = array("p05_questions").map { it.asJsonObject }
            .filter { it.str("subdistrict_id") == request.param("subdistrict_id") }
            .sortedByDescending { it.str("question_time") }
            .map { question -> question.deepCopy().also { it.addProperty("reply_number", it.getAsJsonArray("answer").size().toString()) } }
        ok(questionPage(request, found))
    }

    // QuestionPresenter.loadMoreHouses: the renters' special reviews of a subdistrict, newest first.
    route("App402/HouseQuestionAnswer/specialAnswerList") { request ->
        val found = array("p05_special_answers").map { it.asJsonObject }
            .filter { it.str("subdistrict_id") == request.param("subdistrict_id") }
            .sortedByDescending { it.getAsJsonObject("user").str("reply_time") }
        ok(questionPage(request, found))
    }

    // QuestionSubmitPresenter: one question with a page of its answers and their total count.
    route("App402/HouseQuestionAnswer/answerList") { request ->
        val question = array("p05_questions").map { it.asJsonObject }.firstOrNull { it.str("question_id") == request.param("question_id") }
            ?: return@route fail(1, "问题不存在")
        val answers = question.getAsJsonArray("answer").map { it.asJsonObject }
        val result = question.deepCopy()
        result.addProperty("subdistrict_name", subdistrictName(question.str("subdistrict_id")))
        result.addProperty("reply_number", answers.size.toString())
        result.add("answer", JsonArray().also { list -> page(answers, request).forEach { list.add(it) } })
        ok(result)
    }
}

private fun BackendServer.subdistrictName(id: String): String =
    array("p05_subdistricts").map { it.asJsonObject }.firstOrNull { it.str("subdistrict_id") == id }?.str("subdistrict_name").orEmpty()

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
