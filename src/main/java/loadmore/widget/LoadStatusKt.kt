package loadmore.widget

/**
 * Clears both loading flags but keeps currentPage, so a retry asks for the same page again.
 */
fun LoadStatus.withError(): LoadStatus = copy(
    isRefreshing = false,
    isMoreLoading = false,
    isLoadError = true,
)

fun LoadStatus.nextPage(hasMore: Boolean): LoadStatus = copy(
    isRefreshing = false,
    isMoreLoading = false,
    currentPage = currentPage + 1,
    hasMore = hasMore,
    isLoadError = false,
)

/**
 * Returns the same instance when no more pages exist or a load is already running, which keeps
 * repeated calls from starting a second request.
 */
fun LoadStatus.withMoreLoading(): LoadStatus {
    if (!hasMore || isMoreLoading) return this
    return copy(
        isRefreshing = false,
        isMoreLoading = true,
        hasMore = true,
        isLoadError = false
    )
}

fun LoadStatus.withRefreshing(): LoadStatus = copy(
    isRefreshing = true,
    isMoreLoading = false,
    currentPage = 1,
    hasMore = true,
    isLoadError = false
)

/**
 * Used after page 1 has loaded: the next request is page 2.
 */
fun LoadStatus.resetToSecondPage(hasMore: Boolean): LoadStatus = copy(
    isRefreshing = false,
    isMoreLoading = false,
    currentPage = 2,
    hasMore = hasMore,
    isLoadError = false
)
