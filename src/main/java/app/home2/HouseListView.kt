package app.home2

import app.presenter.PresenterLifecycle

/**
 * 房源列表视图接口
 * House List View Interface
 *
 * 继承自 PresenterLifecycle，提供房屋列表相关的 UI 操作
 * Extends PresenterLifecycle, providing house list related UI operations
 */
interface HouseListView : PresenterLifecycle {
    /**
     * 加载房源列表
     * Load house list
     */
    fun loadHouseList(page: Int, params: MutableMap<String, Any>, isRefresh: Boolean)

    /**
     * 加载更多房源
     * Load more houses
     */
    fun loadMoreHouses(page: Int, params: MutableMap<String, Any>)


    /**
     * 刷新列表
     * Refresh list
     */
    fun refreshList()


    /**
     * 显示行政区信息
     * Show city information
     */
    fun showCity(cityName: String)

    /**
     * 应用筛选条件
     * Apply filter conditions
     */
    fun applyFilter(filter: MutableMap<String, Any>)

    /**
     * 显示加载中
     * Show loading
     */
    fun showLoading() {}

    /**
     * 隐藏加载中
     * Hide loading
     */
    fun hideLoading()

    /**
     * 显示空列表视图
     * Show empty list view
     */
    fun showEmptyView()

    /**
     * 显示内容视图
     * Show content view
     */
    fun showContent()

    /**
     * 显示错误视图
     * Show error view
     */
    fun showError()

    /**
     * 重试加载
     * Retry loading
     */
    fun onRetry()

    /**
     * 跳转到指定页面
     * Navigate to page
     */
    fun navigateTo(path: String)

    /**
     * 打开链接
     * Open link
     */
    fun openUrl(url: String)

    /**
     * 显示对话框
     * Show dialog
     */
    fun showMessage(videoUrl: String, shareId: String?)

    /**
     * 关闭对话框
     * Dismiss dialog
     */
    fun dismissDialog()

    fun clearList()

    /**
     * Has no comment of its own; the text is passed on to the screen as given.
     */
    fun showToast(text: String)
}
