/*
 * Stand-in for the app's backend, the evaluation list (EvaluationListActivity): one page of
 * the evaluations renters left for the signed-in agent, with the agent's summary. Path, parameters
 * and answer shape follow app.user.api.UserApi.getEvaluationList and
 * com.gardevik.user.entity.EvalListEntity; the answer is computed from the seed data ("rated_evals",
 * with users, "profiles", "area_scores" and "ranking_areas") and the request.
 */
package backend

import java.util.Locale

fun BackendServer.evaluationListRoutes() {
    // Page "P" (from 1) of "S" evaluations, newest first; the summary counts all of them and
    // scores them by the average of their two ratings, and names the area of the agent's best
    // ranking score.
    route("App402/User/getEvaluationList") { request ->
        val user = sessionUser(request) ?: return@route fail(1, "请先登录")
        val userId = user.str("user_id")
        val evals = array("rated_evals").map { it.asJsonObject }.filter { it.str("user_id") == userId }
            .sortedByDescending { it.str("create_date") }
        val page = request.param("P").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = request.param("S").toIntOrNull()?.coerceAtLeast(1) ?: 10
        val list = evals.drop((page - 1) * size).take(size)
            .map { eval -> eval.deepCopy().also { it.remove("user_id") } }
        val ratings = evals.flatMap { listOf(it.str("house_good_ratio"), it.str("service_attitude")) }
            .mapNotNull { it.toDoubleOrNull() }
        val profile = obj("profiles").getAsJsonObject(userId)
        val bestArea = array("area_scores").map { it.asJsonObject }.filter { it.str("user_id") == userId }
            .maxByOrNull { it.str("sort_score").toDouble() }?.str("area_id")
        val info = mapOf(
            "user_id" to userId, "nickname" to user.str("nickname"), "head_portrait" to user.str("head_portrait"),
            "work_years" to profile?.str("work_years")?.takeIf { it.isNotEmpty() }?.let { "从业${it}年" },
            "area_info" to bestArea?.let { obj("ranking_areas").get(it)?.asString },
            "eval_score" to if (ratings.isEmpty()) "0" else String.format(Locale.ROOT, "%.1f", ratings.average()),
            "eval_cnt" to evals.size.toString()
        )
        ok(mapOf("user_info" to info, "eval_list" to list))
    }
}
