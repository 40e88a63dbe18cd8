package loadmore.widget

/**
 * Paging state for a list; pages count from 1, and hasMore starts true so the first load is
 * allowed.
 */
data class LoadStatus(
    val isRefreshing: Boolean = false,
    val isMoreLoading: Boolean = false,
    val currentPage: Int = 1,
    val hasMore: Boolean = true,
    val isLoadError: Boolean = false,
)
