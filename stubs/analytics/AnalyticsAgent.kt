// Stand-in for the Umeng analytics agent (not served): a plain stand-in that keeps the page
// collection mode the app chose.
package analytics

object AnalyticsAgent {
    enum class PageMode { AUTO, MANUAL }

    var pageMode = PageMode.AUTO

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
        pageMode = mode
    }
}
