package filter

/**
 * 筛选结果回调：筛选弹窗（CommonFilterUtil 的各个弹窗、区域筛选 view）把用户选好的参数交回宿主页面。
 * 每个宿主只听它用到的几种，其余保持空实现。
 */
interface FilterChangeListener {
    /** 区域筛选 view 的结果 */
    fun onFilterChanged(params: MutableMap<String, Any>?) = onAreaFilter(params)

    fun onAreaFilter(params: MutableMap<String, Any>?) {}

    fun onSubwayFilter(params: MutableMap<String, Any>?) {}

    fun onRentFilter(params: MutableMap<String, Any>?) {}

    fun onMoreFilter(params: MutableMap<String, Any>?) {}

    fun onSortFilter(params: MutableMap<String, Any>?) {}
}
