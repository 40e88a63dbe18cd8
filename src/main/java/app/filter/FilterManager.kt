/*
 * Loads the filter configuration when the manager is built, keeps the user's chosen groups in
 * checkedItems, and turns those choices into filter panels, checked-state notifications and
 * request parameters. The configuration comes from a remote JSON fetch that falls back to a
 * bundled asset. On success, default single-select choices and then the FilterStep chain seed
 * checkedItems. Each show method waits behind a loading dialog while screenData is null, then
 * passes through showFilterPopupView, which reuses one cached panel per FilterType and writes the
 * confirmed selection back into checkedItems. The inner FilterParamConverter maps outside
 * key/value parameters into checkedItems and removes them again, using the same lookup helpers.
 */
package app.filter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.TintContextWrapper

import com.elvalio.baseui.toast.ToastUtil
import com.filter.ui.RentFilterPopupView
import com.map.util.LocationProvider
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.bradevik.elvalio.coremodule.filter.ui.BaseFilterPopupView
import com.bradevik.elvalio.coremodule.filter.ui.CommuteFilterPopupView
import com.bradevik.elvalio.coremodule.filter.ui.LocationFilterPopupView
import com.bradevik.elvalio.coremodule.filter.ui.MoreFilterPopupView
import com.bradevik.elvalio.coremodule.filter.ui.SortFilterPopupView

import app.util2.CityUtils
import city.dialog.DialogUtils

import app.MainApplication
import app.api.ApiService
import com.gardevik.homemodule.bean.HouseSearchEntity
import app.filter.model.FilterAllData
import app.home.filter.DefaultFilterProcessor
import app.home.filter.FilterProcessor
import app.home.filter.RentPriceFilterProcessor
import app.util2.GsonUtils

import network.api.ApiConfig

import filter.CityFilter
import filter.FilterStep
import filter.PageFilter

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 管理筛选视图与筛选参数的统一工具类。
 * <p>
 * 负责初始化筛选数据、维护已选筛选条件、构建请求参数，以及在需要时生成筛选弹窗视图。
 */
class FilterManager
/**
 * 创建筛选管理器并立即拉取筛选数据。
 */
constructor(
    /** 当前页面名称，用于页面筛选步骤与位置筛选视图。 */
    private val pageName: String,
    /** 额外的筛选步骤，在数据加载完成后执行。 */
    private val initializers: List<FilterStep>? = null,
    /** 筛选数据加载完成后的回调。 */
    private val onDataReadyListener: ((FilterAllData) -> Unit)? = null
) {
    /** 请求到的完整筛选数据。 */
    private var screenData: FilterAllData? = null
    /** 缓存的通勤筛选视图，复用避免重复构造。 */
    private var commutePopup: CommuteFilterPopupView? = null
    /** 缓存的位置筛选视图，复用避免重复构造。 */
    private var locationPopup: LocationFilterPopupView? = null
    /** 租金筛选视图缓存，复用避免重复构造。 */
    private var rentPopup: RentFilterPopupView? = null
    /** 户型筛选视图缓存，复用避免重复构造。 */
    private var houseTypePopup: MoreFilterPopupView? = null
    /** 筛选分组视图缓存，复用避免重复构造。 */
    private var filterGroupPopup: MoreFilterPopupView? = null
    /** 更多筛选视图缓存，复用避免重复构造。 */
    private var morePopup: MoreFilterPopupView? = null
    /** 排序筛选视图缓存，复用避免重复构造。 */
    private var sortPopup: SortFilterPopupView? = null
    /** 找室友筛选视图缓存，复用避免重复构造。 */
    private var findMateMorePopup: MoreFilterPopupView? = null
    /** 是否以包裹内容的方式展示筛选面板，而非铺满父容器。 */
    var isWrapContent: Boolean = false
    /** 是否开启位置筛选。 */
    var locationFilterEnabled: Boolean = false
    /** 传给通勤筛选视图的包裹内容设置。 */
    var commuteWrapContent: Boolean = false
    /** 标记筛选数据是否已加载完成。 */
    @Volatile
    var isDataLoaded: Boolean = false
    /** 当数据加载状态变化时的回调，参数为最新状态码。 */
    private var loadingStatusCallback: ((Int) -> Unit)? = null
    /** 筛选类型状态变化的回调：筛选类型、弹窗是否展开、是否存在选中项。 */
    var onFilterCheckedListener: ((FilterType, Boolean, Boolean) -> Unit)? = null
    /** 数据加载状态：0=未加载，1=加载中，2=已加载。 */
    private var loadingStatus: Int = 0

    /** 筛选弹窗被从容器中移除时触发。 */
    var dataChangeListener: FilterListener? = null

    /** 当前已选中的筛选分组条目集合，包含筛选、位置、搜索等子项。 */
    var checkedItems: MutableList<FilterGroupItem> = ArrayList()

    // Fetching starts as soon as the manager is built, so a show method called right away usually
    // finds loadingStatus at 1 and waits for the result. The result arrives later, on the main
    // thread.
    init {
        loadScreenData()
    }

    /** 将外部传入的参数转换为已选筛选条件，返回已处理的参数名。 */
    fun applyFilterParams(params: Map<String, Any?>): List<String> {
        // Each call creates a new converter, so its locationParams and searchParams maps start
        // empty and only the keys in this map shape the location and search groups. The returned
        // list holds only keys that were matched into a selection.
        return FilterParamConverter().convert(params)
    }

    /**
     * 判断指定筛选类型是否存在已选中条目，用于刷新标签/按钮的选中态。
     */
    fun isChecked(filterType: FilterType): Boolean {
        // With location filtering on, Location and Search are judged only by whether the location
        // or search group in checkedItems has any children, with no comparison against defaults.
        if (locationFilterEnabled && filterType == FilterType.Location) {
            return checkedItems.firstOrNull { it.id == "location" }?.childList?.isNotEmpty() == true
        } else if (locationFilterEnabled && filterType == FilterType.Search) {
            return checkedItems.firstOrNull { it.id == "search" }?.childList?.isNotEmpty() == true
        }
        // For the other types, the matching slice of screenData is compared with checkedItems.
        // Before data has loaded every slice is null, so the result is false.
        val filterGroup = when (filterType) {
            FilterType.Rent -> {
                screenData?.rentFilterData
            }

            FilterType.More -> {
                screenData?.moreFilterData
            }

            // Commute covers rent groups followed by more groups, the same union that
            // showCommuteFilterPopupView passes to its panel.
            FilterType.Commute -> {
                val list = mutableListOf<FilterGroupItem>()
                screenData?.rentFilterData?.let { list.addAll(it) }
                screenData?.moreFilterData?.let { list.addAll(it) }
                list
            }

            FilterType.HouseType -> {
                screenData?.houseTypeGroup
            }

            FilterType.FilterGroup -> {
                screenData?.filterGroup
            }

            // sortGroup is a single group, so it is wrapped in a one-element list to fit isSame.
            FilterType.Sort -> {
                screenData?.sortGroup?.let { listOf(it) } ?: emptyList()
            }

            FilterType.FindMateMore -> {
                screenData?.findMateFilter
            }

            else -> {
                // Location and Search land here when locationFilterEnabled is false, so they then
                // report unchecked.
                null
            }
        } ?: return false
        return isSame(filterGroup, checkedItems)
    }

    /**
     * 判断目标筛选分组中是否存在与默认值不同的选择。
     */
    fun isSame(filterGroupList: List<FilterGroupItem>, allCheckedItems: List<FilterGroupItem>): Boolean {
        // Returns true as soon as one group has a checked entry that differs from its default.
        // Example: for a group whose defaultSelectId is "a", checked children [a] count as
        // unchanged, while [b] or [a, b] count as changed. In a group with no defaultSelectId, any
        // checked child counts as changed.
        filterGroupList.forEach { filterGroup ->
            val findCheckedItem = findById(allCheckedItems, filterGroup.id)
            // Groups with no checked entry, or an empty one, are skipped. An empty filterGroupList
            // or an empty allCheckedItems therefore yields false.
            if (findCheckedItem == null || findCheckedItem.childList.isEmpty()) {
                return@forEach //跳过
            } else {
                //有选择项,和默认值进行比较
                val defaultSelectId = filterGroup.defaultSelectId
                if (defaultSelectId.isNullOrEmpty() || findCheckedItem.childList.size != 1 || filterGroup.defaultSelectId != findCheckedItem.childList[0].id) {
                    //无默认值或选择与默认值不同
                    return true
                }
            }
        }
        return false
    }

    /**
     * 数据未就绪时显示加载指示，并在数据准备就绪后执行指定操作。
     */
    private fun showLoadingAndPerformOperation(context: Context, operation: () -> Unit): Boolean {
        // Returns true when the caller must stop because screenData is still null; the operation
        // is then replayed from loadingStatusCallback. Returns false when data is present, and the
        // caller goes on to show its panel directly.
        if (screenData == null) {
            // The loading dialog is built with an Activity. A context that is not an Activity is
            // cast to TintContextWrapper and unwrapped to its base context.
            val realActivity = if (context is Activity) {
                context
            } else {
                (context as TintContextWrapper).baseContext as Activity
            }
            val loadingDialog =
                DialogUtils.createLoadingDialogWithText(realActivity, "")
            loadingDialog.show()
            // A new fetch starts only from status 0, which means it has not started or the last
            // one failed. While status is 1 the running fetch is awaited instead.
            if (loadingStatus == 0) {
                loadScreenData()
            }
            // Only one waiting operation is kept, and a later call replaces this callback. The
            // callback clears itself after one run, whether loadScreenData reports success (2) or
            // failure (0).
            loadingStatusCallback = { status ->
                if (status == 2) {
                    // At status 2 screenData is already set, so the replayed show method passes
                    // the null check and opens its panel.
                    operation()
                    loadingDialog.dismiss()
                } else {
                    ToastUtil.showNormal("")
                    loadingDialog.dismiss()
                }
                loadingStatusCallback = null
            }
            return true
        }
        return false

    }

    /**
     * 收集默认单选分组中的默认选中项，补齐首次进入时的筛选状态。
     */
    private fun turnSingleSelectNotCancelFirstItemToCheckedItems(
        itemGroupList: List<FilterGroupItem>,
        checkedItems: MutableList<FilterGroupItem>
    ) {
        // For each group of type single_select_not_cancel, only the first child marked
        // isDefaultSelect is taken. A copy of the group holding just that child is appended to
        // checkedItems. A group with no default child adds nothing, and the method does not check
        // for an entry with the same id before appending.
        itemGroupList.forEach { defaultSelect ->
            if (defaultSelect.type == "single_select_not_cancel") {
                val selectedItems = mutableListOf<FilterItem>()
                for (selectedItem in defaultSelect.childList) {
                    if (selectedItem.isDefaultSelect) {
                        selectedItems.add(selectedItem)
                        break
                    }
                }
                if (selectedItems.isNotEmpty()) {
                    val selectedGroup = defaultSelect.copy(childList = selectedItems)
                    checkedItems.add(selectedGroup)
                }

            }
        }
    }

    /**
     * 重置所有筛选选项。
     */
    fun reset() {
        // Defaults seeded at load time are cleared too and are not restored here. With an empty
        // list, every notified type reports unchecked.
        checkedItems.clear()
        notifyAllFilterCheckedState()
    }

    /**
     * 根据选中条目构建请求参数。
     */
    private fun buildRequestParams(resultCheckedItems: List<FilterGroupItem>): MutableMap<String, Any> {
        // 各分组的参数处理器，按顺序取第一个匹配的处理器。
        val processors: List<FilterProcessor> = listOf(
            RentPriceFilterProcessor,
            DefaultFilterProcessor
        )
        // Children that no processor accepts are skipped without adding anything.
        val pairs = mutableListOf<Pair<String, Any>>()
        resultCheckedItems.forEach { groupItem ->
            groupItem.childList.forEach { filterItem ->
                val processor = processors.firstOrNull { it.accepts(groupItem, filterItem) }
                    ?: return@forEach
                pairs += processor.toQueryParams(groupItem, filterItem)
            }
        }
        // Pairs follow the order of checkedItems. If two pairs share a key, the later value wins
        // and the key keeps its first position in the LinkedHashMap.
        return pairs.toMap(linkedMapOf())
    }

    /**
     * 复制筛选分组并替换子项列表。
     * <p>
     * 返回新的分组实例，避免直接修改原始集合引用。
     * </p>
     */
    fun copyWithChildren(groupItem: FilterGroupItem, childList: List<FilterItem>): FilterGroupItem {
        // The findGroupWith* helpers use this to return a group cut down to the one child that
        // matched.
        return groupItem.copy(childList = childList)
    }

    /**
     * 从容器中移除指定的筛选弹窗，并通知筛选状态变化。
     */
    private fun removePopupView(
        popupView: BaseFilterPopupView?, filterType: FilterType
    ): Boolean {
        // Listeners are told the panel is closed even when popupView is null or detached. The
        // result is true only when the view had a parent, which is cast to ViewGroup, and was
        // removed from it.
        val isChecked = isChecked(filterType)
        onFilterCheckedListener?.invoke(filterType, false, isChecked)
        val popupParent = popupView?.parent ?: return false
        (popupParent as ViewGroup).removeView(popupView)
        return true
    }

    /**
     * 检查并移除容器中已存在的筛选弹层，避免重复添加。
     */
    fun removeVisiblePopupIfNeeded(parentView: ViewGroup): Boolean {
        // Each cached panel is checked in turn, and every check also sends a closed notification
        // for its type. After that, any children still in parentView are cleared.
        var isRemoved = false
        isRemoved = removePopupView(commutePopup, FilterType.Commute) || isRemoved
        isRemoved = removePopupView(morePopup, FilterType.More) || isRemoved
        isRemoved = removePopupView(rentPopup, FilterType.Rent) || isRemoved
        isRemoved = removePopupView(houseTypePopup, FilterType.HouseType) || isRemoved
        isRemoved = removePopupView(filterGroupPopup, FilterType.FilterGroup) || isRemoved
        isRemoved = removePopupView(sortPopup, FilterType.Sort) || isRemoved
        isRemoved = removePopupView(sortPopup, FilterType.FindMateMore) || isRemoved
        // The location panel is only checked while location filtering is on.
        if (locationFilterEnabled) {
            isRemoved = removePopupView(locationPopup, FilterType.Location) || isRemoved
        }
        // All children of parentView are removed here, whatever they are. dataChangeListener fires
        // only in this branch, and the result is then true even if no cached panel was attached.
        if (parentView.childCount > 0) {
            parentView.removeAllViews()
            dataChangeListener?.onAction()
            return true
        }
        return isRemoved
    }

    /**
     * 按分组 ID 查找筛选分组。
     */
    fun findById(allItems: List<FilterGroupItem>, id: String): FilterGroupItem? {
        // When several groups share an id, the first one in list order wins.
        return allItems.firstOrNull { it.id == id }
    }

    /**
     * 根据筛选子项 key 查找所属分组。
     */
    fun findByItemKey(allItems: List<FilterGroupItem>, key: String): FilterGroupItem? {
        // Returns the whole first group that owns a child with this key. Unlike
        // findGroupWithItemByKey, the group is not trimmed.
        return allItems.firstOrNull { group ->
            group.childList.any { it.key == key }
        }
    }

    /**
     * 按 ID 查找筛选项。
     */
    fun findItemById(allItems: List<FilterItem>, id: String): FilterItem? {
        return allItems.firstOrNull { it.id == id }
    }

    /**
     * 按子项 key 查找分组，返回只包含命中子项的分组副本，未找到时返回 null。
     */
    fun findGroupWithItemByKey(allItems: List<FilterGroupItem>, key: String): FilterGroupItem? {
        // Groups are searched in list order and the first child with the key wins. Example: [A{k},
        // B{k}] yields a copy of A holding only its k child.
        allItems.forEach { group ->
            group.childList.firstOrNull { filter -> filter.key == key }?.let {
                return copyWithChildren(group, mutableListOf(it))
            }
        }
        return null
    }

    /**
     * 按子项 key 与 value 查找分组，返回只包含命中子项的分组副本，未找到时返回 null。
     */
    fun findGroupWithItemByKeyValue(allItems: List<FilterGroupItem>, key: String, value: String): FilterGroupItem? {
        // Key and value must both be equal as strings, so a value of "1" does not match an item
        // whose value is "01".
        allItems.forEach { group ->
            group.childList.firstOrNull { filter -> filter.key == key && filter.value == value }?.let {
                return copyWithChildren(group, mutableListOf(it))
            }
        }
        return null
    }

    // Looks in moreFilterData first, then rentFilterData, and returns a one-child copy of the
    // first match.
    fun findGroupBykey(key: String, value: String): FilterGroupItem? {
        return findGroupWithItemByKey(screenData?.moreFilterData ?: emptyList(), key)
            ?: findGroupWithItemByKey(screenData?.rentFilterData ?: emptyList(), key)
    }

    // When several sources hold the same key and value, the order decides: filterGroup, then
    // moreFilterData, then houseTypeGroup, then rentFilterData. Before loading every source is
    // empty, so the result is null.
    fun findGroupByKeyValue(key: String, value: String): FilterGroupItem? {
        return findGroupWithItemByKeyValue(screenData?.filterGroup ?: emptyList(), key, value)
            ?: findGroupWithItemByKeyValue(screenData?.moreFilterData ?: emptyList(), key, value)
            ?: findGroupWithItemByKeyValue(screenData?.houseTypeGroup ?: emptyList(), key, value)
            ?: findGroupWithItemByKeyValue(screenData?.rentFilterData ?: emptyList(), key, value)
    }

    /**
     * 获取指定筛选类型下已选中的分组，用于在标签或摘要中展示。
     */
    fun getSelectedGroupItems(
        filterType: FilterType
    ): List<FilterGroupItem> {
        // Only Rent, HouseType and FilterGroup have a source list. Every other type returns an
        // empty list.
        val targetItems = when (filterType) {
            FilterType.Rent -> screenData?.rentFilterData
            FilterType.HouseType -> screenData?.houseTypeGroup
            FilterType.FilterGroup -> screenData?.filterGroup
            else -> null
        }
        val selectedGroups = mutableListOf<FilterGroupItem>()
        // The result follows the order of checkedItems. It holds the checked entries themselves,
        // not the source groups, and only entries with at least one child.
        checkedItems.forEach { selectedItem ->
            if (selectedItem.childList.isNotEmpty()) {
                for (source in targetItems ?: emptyList()) {
                    if (selectedItem.id == source.id) {
                        selectedGroups.add(selectedItem)
                        break
                    }
                }
            }
        }
        return selectedGroups
    }

    /**
     * 构建请求参数，存在距离参数时补充当前定位的经纬度。
     */
    fun buildRequestParamsWithLocation(): Map<String, Any> {
        // lon and lat are added only when a non-empty distance parameter was built. They overwrite
        // any lon or lat already produced from checkedItems, and a missing coordinate is sent as
        // an empty string.
        val data: MutableMap<String, Any> = buildRequestParams(checkedItems)
        val distance = data["distance"]?.toString()
        if (!distance.isNullOrEmpty()) {
            val lon = LocationProvider.longitude
            data["lon"] = lon ?: ""
            val lat = LocationProvider.latitude
            data["lat"] = lat ?: ""
        }
        return data
    }

    /**
     * 拉取远端筛选数据，失败时读取本地兜底数据并在完成后回调。
     */
    private fun loadScreenData() {
        val url = "https://cdn.filter-config.example/app_config/app_screen_data.json?v=" +
                SimpleDateFormat("", Locale.CHINA).format(Date())

        // Status becomes 1 here and then 2 or 0 in the observer. showLoadingAndPerformOperation
        // reads it to decide whether to start another fetch.
        loadingStatus = 1
        val apiService = ApiConfig.getApiRetrofit().create(ApiService::class.java)
        // A failed fetch is replaced by the bundled filter_data.json, read and parsed upstream of
        // observeOn, so on the io thread. onError is reached only if that fallback also throws.
        apiService.fetchUrl(url)
            .onErrorReturn {
                // 读取本地兜底的筛选数据
                val bytes = MainApplication.get().assets.open("filter_data.json").readBytes()
                GsonUtils.getGson().fromJson(String(bytes, Charsets.UTF_8), FilterAllData::class.java)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<FilterAllData> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(data: FilterAllData) {
                    // Runs on the main thread. screenData and the status are set before seeding,
                    // so isChecked calls made by the steps and listeners below already see loaded
                    // data.
                    screenData = data
                    loadingStatus = 2
                    // Defaults are seeded before the steps run, so the steps see them in
                    // checkedItems. Seeding covers rent, more, sort, filterGroup and findMate
                    // groups; houseTypeGroup is not seeded.
                    turnSingleSelectNotCancelFirstItemToCheckedItems(data.rentFilterData, checkedItems)
                    turnSingleSelectNotCancelFirstItemToCheckedItems(data.moreFilterData, checkedItems)
                    turnSingleSelectNotCancelFirstItemToCheckedItems(listOf(data.sortGroup), checkedItems)
                    turnSingleSelectNotCancelFirstItemToCheckedItems(data.filterGroup, checkedItems)
                    turnSingleSelectNotCancelFirstItemToCheckedItems(data.findMateFilter ?: emptyList(), checkedItems)
                    // 执行所有筛选步骤
                    val allSteps = (initializers ?: emptyList()).toMutableList()
                    // CityFilter and then PageFilter always run after the caller's initializers.
                    // They therefore see whatever those steps wrote into checkedItems.
                    allSteps.add(CityFilter(CityUtils.getCurrentCityId()))
                    allSteps.add(PageFilter(pageName))

                    // 依次执行所有筛选步骤
                    allSteps.forEach { it.apply(data, checkedItems) }

                    // The waiting show operation runs first, then onDataReadyListener.
                    // isDataLoaded is still false while both run and becomes true just before the
                    // final notification.
                    loadingStatusCallback?.invoke(2)
                    onDataReadyListener?.invoke(data)
                    isDataLoaded = true
                    notifyAllFilterCheckedState()
                }

                override fun onError(e: Throwable) {
                    // Returning to 0 lets the next show call start a new fetch. Any waiting
                    // operation is dropped after a toast.
                    loadingStatus = 0
                    loadingStatusCallback?.invoke(0)
                }
            })
    }

    /**
     * 通知各筛选类型当前的选中状态。
     */
    fun notifyAllFilterCheckedState() {
        // Every type is reported as closed (second argument false). Commute and Sort are not among
        // the notified types.
        onFilterCheckedListener?.invoke(FilterType.More, false, isChecked(FilterType.More))
        onFilterCheckedListener?.invoke(FilterType.FilterGroup, false, isChecked(FilterType.FilterGroup))
        onFilterCheckedListener?.invoke(FilterType.HouseType, false, isChecked(FilterType.HouseType))
        onFilterCheckedListener?.invoke(FilterType.Rent, false, isChecked(FilterType.Rent))
        onFilterCheckedListener?.invoke(FilterType.Location, false, isChecked(FilterType.Location))
        onFilterCheckedListener?.invoke(FilterType.FindMateMore, false, isChecked(FilterType.FindMateMore))
        onFilterCheckedListener?.invoke(FilterType.Search, false, isChecked(FilterType.Search))
    }

    // Uses a new converter, so removal depends only on the given keys and the current
    // checkedItems.
    fun removeParams(params: HashMap<String, String>) {
        FilterParamConverter().removeParams(params)
    }

    // Listeners hear about Search only when a search group was present; otherwise nothing is sent.
    fun resetSearch() {
        val searchGroup = findById(checkedItems, "search")
        if (searchGroup != null) {
            checkedItems.remove(searchGroup)
            onFilterCheckedListener?.invoke(FilterType.Search, false, false)
        }
    }

    /**
     * 移除更多筛选与筛选分组中的服务类型、特殊类型
     * @see #resetSearch 重置搜索框
     */
    fun resetServiceAndSpecialType() {

        // Removes from checkedItems the entries equal to the service_type and special_type groups
        // of both moreFilterData and filterGroup. That is at most four removals, each taking only
        // the first equal element.
        val moreFilterData = screenData?.moreFilterData ?: emptyList()
        val serviceTypeItem = findById(moreFilterData, "service_type")
        if (serviceTypeItem != null) {
            checkedItems.remove(serviceTypeItem)
        }

        val specialTypeItem = findById(moreFilterData, "special_type")
        if (specialTypeItem != null) {
            checkedItems.remove(specialTypeItem)
        }
        val filterGroup = screenData?.filterGroup ?: emptyList()
        val serviceTypeItem1 = findById(filterGroup, "service_type")
        if (serviceTypeItem1 != null) {
            checkedItems.remove(serviceTypeItem1)
        }
        val specialTypeItem1 = findById(filterGroup, "special_type")
        if (specialTypeItem1 != null) {
            checkedItems.remove(specialTypeItem1)
        }
        notifyAllFilterCheckedState()

    }

    /** 判断视图是否已添加到父容器。 */
    private fun isAttachedView(target: View?): Boolean {
        return target != null && target.parent != null
    }

    /**
     * 统一处理筛选弹窗的展示、复用及刷新。
     */
    private fun showFilterPopupView(
        parentView: ViewGroup,
        onConfirmCallback: (FilterType, List<FilterGroupItem>) -> Unit,
        data: List<FilterGroupItem>,
        filterType: FilterType,
        createPopup: () -> BaseFilterPopupView
    ) {

        // Picks the cached panel for this type. Each create lambda stores its new panel in the
        // matching field, so the next call finds it here.
        val popupView = when (filterType) {
            FilterType.Rent -> rentPopup
            FilterType.More -> morePopup
            FilterType.Commute -> commutePopup
            FilterType.HouseType -> houseTypePopup
            FilterType.FilterGroup -> filterGroupPopup
            FilterType.Sort -> sortPopup
            FilterType.FindMateMore -> findMateMorePopup
            FilterType.Location -> locationPopup
            else -> null
        }
        // An attached panel acts as a toggle: asking for the same filter again closes it. When
        // isWrapContent is on, the call does nothing instead.
        if (isAttachedView(popupView)) {
            // 已经添加到父容器
            if (!isWrapContent) {
                // 铺满父容器，点击按钮，作为关闭按钮
                removePopupView(popupView, filterType)
            }
            return
        }

        // 未添加到父容器，先移除已展示的弹窗
        removeVisiblePopupIfNeeded(parentView)
        // A panel is created only when its cache field is null. A click on the panel view itself
        // closes it through removePopupView.
        val view = (popupView
            ?: (createPopup().apply {
                setOnClickListener {
                    removePopupView(this, filterType)
                }
            }))
        // The listener is reassigned on every show, so it uses the latest callback and parentView.
        // Confirming replaces all of checkedItems with selectedItems, so choices of other types
        // survive only if the panel returns them too.
        view.onConfirmListener = { _, selectedItems ->
            checkedItems.clear()
            checkedItems.addAll(selectedItems)
            onConfirmCallback(filterType, selectedItems)
            removeVisiblePopupIfNeeded(parentView)
        }
        // The panel receives the full checkedItems list, not just the groups of this type.
        view.setData(data, checkedItems)
        parentView.addView(view)
        // Reports the panel as open, with false for the checked flag whatever is selected.
        onFilterCheckedListener?.invoke(filterType, true, false)
    }

    /**
     * 展示租金筛选面板，并处理重复展示与数据加载。
     */
    fun showRentFilterPopupView(
        parentView: ViewGroup,
        onConfirmListener: (FilterType, List<FilterGroupItem>) -> Unit
    ) {
        // operation calls this same method again. Once loading has finished,
        // showLoadingAndPerformOperation returns false, so the replay goes straight to the panel.
        // The other show methods follow the same pattern.
        val context = parentView.context
        val operation = {
            showRentFilterPopupView(parentView, onConfirmListener)
        }
        val waitOperation = showLoadingAndPerformOperation(context, operation)
        if (waitOperation) {
            return
        }
        // The create lambda runs only while rentPopup is null, and it stores the new panel in
        // rentPopup for reuse.
        val rentFilterDataList = screenData?.rentFilterData ?: mutableListOf()
        showFilterPopupView(
            parentView,
            onConfirmListener,
            rentFilterDataList,
            FilterType.Rent,
            { RentFilterPopupView(parentView.context, isWrapContent).apply { rentPopup = this } })
    }

    /**
     * 展示更多筛选弹窗。
     */
    fun showMoreFilterPopupView(
        parentView: ViewGroup,
        onConfirmListener: (FilterType, List<FilterGroupItem>) -> Unit
    ) {
        val context = parentView.context
        val operation = {
            showMoreFilterPopupView(parentView, onConfirmListener)
        }
        val waitOperation = showLoadingAndPerformOperation(context, operation)
        if (waitOperation) {
            return
        }
        val moreFilterData = screenData?.moreFilterData ?: mutableListOf()
        showFilterPopupView(
            parentView,
            onConfirmListener,
            moreFilterData,
            FilterType.More,
            { MoreFilterPopupView(parentView.context, isWrapContent).apply { morePopup = this } })
    }

    /**
     * 展示通勤筛选面板，并处理重复展示与数据加载。
     */
    fun showCommuteFilterPopupView(
        parentView: ViewGroup,
        onConfirmListener: (FilterType, List<FilterGroupItem>) -> Unit
    ) {
        val context = parentView.context
        val operation = {
            showCommuteFilterPopupView(parentView, onConfirmListener)
        }
        val waitOperation = showLoadingAndPerformOperation(context, operation)
        if (waitOperation) {
            return
        }
        // The commute panel gets rent groups followed by more groups in one list, the same union
        // that isChecked uses for Commute.
        val groupItems = mutableListOf<FilterGroupItem>()
        screenData?.rentFilterData?.let { groupItems.addAll(it) }
        screenData?.moreFilterData?.let { groupItems.addAll(it) }
        showFilterPopupView(
            parentView,
            onConfirmListener,
            groupItems, FilterType.Commute,
            {
                // commuteWrapContent is applied only when the panel is first created, so later
                // changes to it do not reach a cached panel.
                CommuteFilterPopupView(parentView.context, isWrapContent).apply {
                    setCommuteFilterWrapContent(commuteWrapContent)
                    commutePopup = this
                }
            })

    }

    /**
     * 展示筛选分组弹窗。
     */
    fun showFilterGroupPopupView(
        parentView: ViewGroup,
        onConfirmListener: (FilterType, List<FilterGroupItem>) -> Unit
    ) {
        val context = parentView.context
        val operation = {
            showFilterGroupPopupView(parentView, onConfirmListener)
        }
        val waitOperation = showLoadingAndPerformOperation(context, operation)
        if (waitOperation) {
            return
        }
        val moreFilterData = screenData?.filterGroup ?: mutableListOf()
        showFilterPopupView(
            parentView,
            onConfirmListener,
            moreFilterData,
            FilterType.FilterGroup,
            { MoreFilterPopupView(parentView.context, isWrapContent).apply { filterGroupPopup = this } })
    }

    /**
     * 展示户型筛选弹窗。
     */
    fun showHouseTypeGroupPopupView(
        parentView: ViewGroup,
        onConfirmListener: (FilterType, List<FilterGroupItem>) -> Unit
    ) {
        val context = parentView.context
        val operation = {
            showHouseTypeGroupPopupView(parentView, onConfirmListener)
        }
        val waitOperation = showLoadingAndPerformOperation(context, operation)
        if (waitOperation) {
            return
        }
        val moreFilterData = screenData?.houseTypeGroup ?: mutableListOf()
        showFilterPopupView(
            parentView,
            onConfirmListener,
            moreFilterData,
            FilterType.HouseType,
            { MoreFilterPopupView(parentView.context, isWrapContent).apply { houseTypePopup = this } })
    }

    // Shows the find-mate panel backed by screenData.findMateFilter, with an empty list when that
    // field is null. It uses the same wait-then-show path as the other panels.
    fun showFindMateFilterLabelView(
        parentView: ViewGroup,
        onConfirmListener: (FilterType, List<FilterGroupItem>) -> Unit
    ) {
        val context = parentView.context
        val operation = {
            showFindMateFilterLabelView(parentView, onConfirmListener)
        }
        val waitOperation = showLoadingAndPerformOperation(context, operation)
        if (waitOperation) {
            return
        }
        val findMateFilterData = screenData?.findMateFilter ?: mutableListOf()
        showFilterPopupView(
            parentView,
            onConfirmListener,
            findMateFilterData,
            FilterType.FindMateMore,
            { MoreFilterPopupView(parentView.context, isWrapContent).apply { findMateMorePopup = this } })
    }

    /**
     * 展示位置筛选弹窗，位置筛选未开启时仅提示。
     */
    fun showLocationFilterPopupView(
        parentView: ViewGroup,
        onConfirmListener: (FilterType, List<FilterGroupItem>) -> Unit
    ) {
        // This check runs before any loading, so with location filtering off no dialog or fetch is
        // started.
        if (!locationFilterEnabled) {
            ToastUtil.showNormal("位置筛选未开启")
            return
        }
        val context = parentView.context
        val operation = {
            showLocationFilterPopupView(parentView, onConfirmListener)
        }
        val waitOperation = showLoadingAndPerformOperation(context, operation)
        if (waitOperation) {
            return
        }
        // The location panel gets no filter groups; it receives only checkedItems through setData.
        showFilterPopupView(
            parentView,
            onConfirmListener,
            ArrayList(),
            FilterType.Location,
            { LocationFilterPopupView(parentView.context, pageName, isWrapContent).apply { locationPopup = this } })
    }

    /**
     * 展示排序筛选弹窗。
     */
    fun showSortGroupPopupView(
        parentView: ViewGroup,
        onConfirmListener: (FilterType, List<FilterGroupItem>) -> Unit
    ) {
        val context = parentView.context
        val operation = {
            showSortGroupPopupView(parentView, onConfirmListener)
        }
        val waitOperation = showLoadingAndPerformOperation(context, operation)
        if (waitOperation) {
            return
        }
        // The single sortGroup is wrapped in a list; before loading, an empty list is used.
        val moreFilterData = screenData?.sortGroup?.let { mutableListOf(it) } ?: mutableListOf()
        showFilterPopupView(
            parentView,
            onConfirmListener,
            moreFilterData,
            FilterType.Sort,
            { SortFilterPopupView(parentView.context, isWrapContent).apply { sortPopup = this } })
    }

    /**
     * 从外部参数构建筛选分组（搜索/位置/租金等），合并到已选集合。
     */
    private inner class FilterParamConverter {

        /**
         * These keys go to the synthetic search group only while locationFilterEnabled is true.
         * Otherwise they are matched against screenData like any other key.
         */
        private val searchKeys = setOf(
            "searchStr", "subdistrict_id", "co_ids"
        )

        /**
         * These keys likewise go to the synthetic location group only while location filtering is
         * on.
         */
        private val locationKeys = setOf(
            "lon", "lat", "distance", "area_ids", "subway_ids", "commute_minute", "company_distance"
        )
        /**
         * Both maps are filled during convert and read afterwards by buildLocationFilterItem and
         * buildSearchFilterItem. A repeated key keeps its last value.
         */
        private val locationParams = LinkedHashMap<String, String>()
        private val searchParams = LinkedHashMap<String, String>()

        /**
         * 将外部参数转换为对应筛选分组并写入已选集合。
         */
        fun convert(params: Map<String, Any?>): List<String> {
            val keys = mutableListOf<String>()
            for (param in params) {
                when {
                    locationFilterEnabled && param.key in locationKeys -> {
                        locationParams[param.key] = param.value?.toString() ?: ""
                        keys.add(param.key)
                    }

                    locationFilterEnabled && param.key in searchKeys -> {
                        searchParams[param.key] = param.value?.toString() ?: ""
                        keys.add(param.key)
                    }

                    else -> {
                        // start_price is handled together with end_price: the pair becomes the
                        // rent_custom item with the value "min-max". Example: start_price=1000 and
                        // end_price=3000 give "1000-3000".
                        if (param.key == "start_price") {
                            //获取对应的end_price的值
                            val minPrice = param.value
                            val maxPrice = params["end_price"]
                            // If screenData has no rent group or no rent_custom item, the pair is
                            // skipped and neither key is reported.
                            val target = findById(screenData?.rentFilterData ?: emptyList(), "rent")
                                ?: continue
                            val customItem = findItemById(target.childList, "rent_custom") ?: continue
                            keys.add("end_price")
                            onFilterCheckedListener?.invoke(FilterType.Rent, false, true)
                            val newGroup = copyWithChildren(
                                target,
                                mutableListOf(customItem.copy(value = "$minPrice-$maxPrice"))
                            )
                            // Single-select groups are replaced outright. Other group types keep
                            // their children and gain the custom item only if its id is not
                            // already there; their child list is cast to MutableList and changed
                            // in place.
                            val existingByCareProId = findById(checkedItems, newGroup.id)
                            if (existingByCareProId == null) {
                                checkedItems.add(newGroup)
                            } else if (existingByCareProId.type == "single_select_not_cancel" || existingByCareProId.type == "single_select_can_cancel") {
                                checkedItems.remove(existingByCareProId)
                                checkedItems.add(newGroup)
                            } else {
                                val existingItem = findItemById(existingByCareProId.childList, newGroup.childList[0].id)
                                if (existingItem == null) {
                                    (existingByCareProId.childList as MutableList<FilterItem>).add(newGroup.childList[0])
                                }
                            }
                            keys.add("start_price")
                            continue
                        }
                        // end_price itself also passes through here. It is reported only if some
                        // group owns a child with key end_price and that exact value.
                        val valueString = param.value?.toString() ?: ""
                        // Pairs that match no group are ignored and left out of the returned keys.
                        val findGroup = findGroupByKeyValue(param.key, valueString) ?: continue
                        val existingGroup = findById(checkedItems, findGroup.id)
                        if (existingGroup == null) {
                            checkedItems.add(findGroup)
                            keys.add(param.key)
                            continue
                        }
                        if (existingGroup.type == "single_select_not_cancel" || existingGroup.type == "single_select_can_cancel") {
                            checkedItems.remove(existingGroup)
                            checkedItems.add(findGroup)
                            keys.add(param.key)
                        } else {
                            // In multi-choice groups a duplicate item id is ignored, but the key
                            // is still reported as handled.
                            val existingItem = findItemById(existingGroup.childList, findGroup.childList[0].id)
                            //存在则不做处理，不存在则添加
                            if (existingItem == null) {
                                (existingGroup.childList as MutableList<FilterItem>).add(findGroup.childList[0])
                            }
                            keys.add(param.key)
                        }

                    }
                }
            }
            // Location is built before search, and each build removes both the location and search
            // groups before adding its own. When both kinds of parameters produce items, only the
            // search group remains.
            buildLocationFilterItem()
            buildSearchFilterItem()
            notifyAllFilterCheckedState()
            return keys
        }

        /**
         * Undoes convert key by key against the current checkedItems, then sends one notification
         * for all types.
         */
        fun removeParams(params: HashMap<String, String>) {
            for (param in params.entries.iterator()) {
                when {
                    // end_price needs no work of its own, because the start_price branch removes
                    // the whole rent group.
                    param.key == "end_price" -> {
                        //不处理
                    }

                    param.key == "start_price" -> {
                        // With no checked rent group the key is skipped. Otherwise the group is
                        // removed and Rent is reported unchecked.
                        val rentGroup = findById(checkedItems, "rent") ?: continue
                        checkedItems.remove(rentGroup)
                        onFilterCheckedListener?.invoke(FilterType.Rent, false, false)
                        val target = findById(screenData?.rentFilterData ?: emptyList(), "rent")
                            ?: return
                        val customItem = findItemById(target.childList, "rent_custom") ?: return
                        // This changes the rent_custom item held in screenData itself, so its
                        // cleared value is also what later panel displays start from.
                        customItem.value = ""
                    }

                    // Unlike convert, these branches do not check locationFilterEnabled. One
                    // search key clears the whole search group.
                    param.key in searchKeys -> {
                        onFilterCheckedListener?.invoke(FilterType.Search, false, false)
                        val searchGroup = findById(checkedItems, "search")
                        if (searchGroup != null) {
                            checkedItems.remove(searchGroup)
                        }
                    }

                    // One location key clears the whole location group. Example: removing only lat
                    // drops subway, area, distance and commute items together.
                    param.key in locationKeys -> {
                        // The cached location panel is also told to clear its current tab, if one
                        // exists.
                        locationPopup?.clearCurrentTab()
                        onFilterCheckedListener?.invoke(FilterType.Location, false, false)
                        val locationGroup = findById(checkedItems, "location")
                        if (locationGroup != null) {
                            checkedItems.remove(locationGroup)
                        }
                    }

                    else -> {
                        // Other keys remove just the matching child, matched by the id of the item
                        // that findGroupByKeyValue finds in screenData. The group leaves
                        // checkedItems when its last child is gone.
                        val findGroup = findGroupByKeyValue(param.key, param.value) ?: continue
                        val existingGroup = findById(checkedItems, findGroup.id) ?: continue
                        val existingChildren = existingGroup.childList as MutableList<FilterItem>
                        val existingItem = findItemById(existingChildren, findGroup.childList[0].id) ?: continue
                        existingChildren.remove(existingItem)
                        if (existingChildren.isEmpty()) {
                            checkedItems.remove(existingGroup)
                        }
                    }
                }
            }
            notifyAllFilterCheckedState()
        }

        /**
         * Only one location mode is built, in priority order: subway_ids, area_ids, distance with
         * lon and lat, then commute_minute or company_distance. Example: parameters holding both
         * area_ids and distance produce only an area_ids item.
         */
        fun buildLocationFilterItem() {
            if (!locationFilterEnabled) return
            if (locationParams.isEmpty()) return
            // 地铁筛选：subway_ids
            val subwayIds = locationParams["subway_ids"]
            val areaIds = locationParams["area_ids"]
            val lon = locationParams["lon"]
            val lat = locationParams["lat"]
            val locationDistance = locationParams["distance"]
            val commuteMinute = locationParams["commute_minute"]
            val companyDistance = locationParams["company_distance"]
            val locationList = mutableListOf<FilterItem>()
            if (!subwayIds.isNullOrEmpty()) {
                locationList.add(createFilterItem("subway_ids", subwayIds, ""))
            } else if (!areaIds.isNullOrEmpty()) {
                //板块筛选：area_ids
                locationList.add(createFilterItem("area_ids", areaIds, ""))
            } else if (!locationDistance.isNullOrEmpty() && !lon.isNullOrEmpty() && !lat.isNullOrEmpty()) {
                //周边筛选：必传 distance + lon + lat
                locationList.add(createFilterItem("distance", locationDistance, ""))
                locationList.add(createFilterItem("lon", lon, ""))
                locationList.add(createFilterItem("lat", lat, ""))
            } else if (!commuteMinute.isNullOrEmpty() || !companyDistance.isNullOrEmpty()) {
                //通勤筛选：commute_minute 或 company_distance，可附带 lon + lat
                if (!lon.isNullOrEmpty() && !lat.isNullOrEmpty()) {
                    // Commute mode adds lon and lat only when both are present, whereas distance
                    // mode is not built at all without them.
                    locationList.add(createFilterItem("lon", lon, ""))
                    locationList.add(createFilterItem("lat", lat, ""))
                }
                if (!commuteMinute.isNullOrEmpty())
                    locationList.add(createFilterItem("commute_minute", commuteMinute, ""))
                if (!companyDistance.isNullOrEmpty()) {
                    locationList.add(createFilterItem("company_distance", companyDistance, ""))
                }
            }

            // When no mode matched, checkedItems is left untouched. Example: distance without lat
            // and no commute keys changes nothing.
            if (locationList.isNotEmpty()) {
                val searchGroupItem = findById(checkedItems, "search")
                if (searchGroupItem != null) {
                    checkedItems.remove(searchGroupItem)
                }
                val locationGroupItem = findById(checkedItems, "location")
                if (locationGroupItem != null) {
                    checkedItems.remove(locationGroupItem)
                }
                val groupItem = createLocationFilterGroup(locationList)
                checkedItems.add(groupItem)
            }
        }

        /**
         * A searchStr wrapped in braces is first parsed as HouseSearchEntity. If that fails, a
         * non-empty co_ids is preferred, and otherwise the raw string is used.
         */
        fun buildSearchFilterItem() {
            if (!locationFilterEnabled) return
            if (searchParams.isEmpty()) return
            // The string is trimmed before the brace test, so surrounding spaces do not stop the
            // JSON branch.
            val searchStr = searchParams["searchStr"]?.trim()
            val subDistrictId = searchParams["subdistrict_id"]
            val coIds = searchParams["co_ids"]
            val searchList = mutableListOf<FilterItem>()
            if (searchStr != null && searchStr.startsWith('{') && searchStr.endsWith('}')) {
                //搜索内容可能是 JSON 格式的 HouseInfo
                val houseRecommend = try {
                    GsonUtils.getGson().fromJson(searchStr, HouseSearchEntity::class.java)
                } catch (e: Exception) {
                    null
                }
                if (houseRecommend != null) {
                    // A null title becomes an empty searchStr value. lon and lat are added only
                    // when both are non-empty.
                    val searchItem = houseRecommend.title ?: ""
                    searchList.add(createSearchFilterItem("searchStr", searchItem, ""))
                    val lon = houseRecommend.lon
                    val lat = houseRecommend.lat
                    if (!lon.isNullOrEmpty() && !lat.isNullOrEmpty()) {
                        searchList.add(createSearchFilterItem("lon", lon, ""))
                        searchList.add(createSearchFilterItem("lat", lat, ""))
                    }
                } else if (!coIds.isNullOrEmpty()) {
                    searchList.add(createSearchFilterItem("co_ids", coIds, ""))
                } else {
                    searchList.add(createSearchFilterItem("searchStr", searchStr, ""))
                }
            } else if (!searchStr.isNullOrEmpty()) {
                searchList.add(createSearchFilterItem("searchStr", searchStr, ""))
            }
            // subdistrict_id is added alongside whichever search item was chosen, or on its own.
            if (!subDistrictId.isNullOrEmpty()) {
                searchList.add(createSearchFilterItem("subdistrict_id", subDistrictId, ""))
            }
            // As with location, the new search group replaces both any existing search group and
            // any location group.
            if (searchList.isNotEmpty()) {
                val searchGroup = findById(checkedItems, "search")
                if (searchGroup != null) {
                    checkedItems.remove(searchGroup)
                }
                val locationGroupItem = findById(checkedItems, "location")
                if (locationGroupItem != null) {
                    checkedItems.remove(locationGroupItem)
                }
                checkedItems.add(createSearchFilterGroup(searchList))
            }
        }

    }

    // Builds the synthetic location and search groups and their items. Groups carry the type
    // multi_select, so convert treats them as multi-choice groups, and isChecked and findById find
    // them by the ids "location" and "search".
    companion object {

        /** 创建位置筛选分组。 */
        fun createLocationFilterGroup(childList: List<FilterItem>): FilterGroupItem {
            return createGroup("location", "", childList)
        }

        /** 创建位置筛选项。 */
        fun createFilterItem(key: String, value: String, name: String): FilterItem {
            // createFilterItem and createSearchFilterItem build identical items, and the key is
            // passed to two of the FilterItem constructor's slots.
            return createItem(key, value, name, arrayOf<String>())
        }

        /** 创建搜索筛选分组。 */
        fun createSearchFilterGroup(childList: List<FilterItem>): FilterGroupItem {
            return createGroup("search", "", childList)
        }

        /** 创建搜索筛选项。 */
        fun createSearchFilterItem(key: String, value: String, name: String): FilterItem {
            return createItem(key, value, name, arrayOf<String>())
        }

        private fun createGroup(
            id: String,
            name: String,
            childList: List<FilterItem>
        ): FilterGroupItem {
            return FilterGroupItem(id, name, "multi_select", 1, null, null, childList)
        }

        private fun createItem(
            key: String,
            value: String,
            name: String,
            mutexIds: Array<String>? = null
        ): FilterItem {
            return FilterItem(
                key, name, key, value, false, mutexIds, null, null, null
            )
        }

    }

}
