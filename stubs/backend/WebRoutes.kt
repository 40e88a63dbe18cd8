/*
 * Stand-in for the app's backend, the web pages (H5) that the app's web views (CommonWebActivity,
 * GetTouristsFragmen) load from the pages' site ("m/realtorwell/service" and the like): one HTML
 * page per entry of the seed's web_pages, built from its title and paragraphs.
 */
package backend

fun BackendServer.webRoutes() {
    for ((path, page) in obj("web_pages").entrySet()) {
        route(path) {
            val fields = page.asJsonObject
            val title = escapeHtml(fields.str("title"))
            val paragraphs = fields.getAsJsonArray("paragraphs").joinToString("") { "<p>${escapeHtml(it.asString)}</p>" }
            raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
                "<body><h1>$title</h1>$paragraphs</body></html>")
        }
    }
}

private fun escapeHtml(text: String): String =
    text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
