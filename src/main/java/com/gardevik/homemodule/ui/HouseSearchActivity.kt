package com.gardevik.homemodule.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.SearchHouseAdapter
import com.gardevik.base.entity.CommonBean
import com.gardevik.homemodule.bean.EvraRenEntity
import com.gardevik.homemodule.bean.HouseSearchEntity
import com.gardevik.homemodule.bean.SearchEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_house_search.*

import app.home.api.HomeApiService
import api.view.SearchView
import home.filter.EvraRenBuilder
import com.trello.rxlifecycle2.android.ActivityEvent
import network.api.ApiConfig
import net.bravelin.BaseObserver
import app.home2.SearchContract
import app.home2.SearchPresenter
import com.google.gson.reflect.TypeToken
import app.navigation.Router
import app.navigation.SchemeRouter
import app.home.inquiry.SearchSuggestionAdapter
import app.util2.AppPrefs
import app.util2.EventTracker
import app.util2.GsonUtils
import app.util2.StringUtil

class HouseSearchActivity : BaseMvpActivity<SearchContract>(), SearchView, View.OnClickListener,
    TextView.OnEditorActionListener {

    private var associatedAdapter: SearchSuggestionAdapter? = null
    private var adEntity: AdEntity? = null

    private var searchHouseAdapter: SearchHouseAdapter? = null
    private var source: String? = null
    private var historySearch: ArrayList<EvraRenEntity> = arrayListOf()

    //搜索结果
    private var searchResults: ArrayList<EvraRenEntity> = arrayListOf()

    // 推荐结果
    private var recommendResults: ArrayList<EvraRenEntity> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_house_search
    }

    override fun createPresenter(): SearchContract {
        return SearchPresenter(this)
    }

    override fun refresh() {}

    override fun showKeyword(msg: String) {}

    /**
     * A null entity leaves the previous lists and visibility unchanged.
     */
    override fun showSearchResult(entity: SearchEntity?, keyword: String) {
        if(entity == null) return
        searchResults.clear()
        recommendResults.clear()
        entity.r.forEach {
            val entity = EvraRenEntity()
            entity.houseSearch = it
            searchResults.add(entity)
        }
        entity.rc.forEach {
            val entity = EvraRenEntity()
            entity.houseSearch = it
            recommendResults.add(entity)
        }

        // The adapter is created once, on the first result, and after that only its keyword and
        // lists are refreshed.
        if (associatedAdapter == null) {
            val propertyParams = buildTitleProperties()
            associatedAdapter = SearchSuggestionAdapter(this, searchResults, recommendResults, keyword, "search", propertyParams)
            lv_associated_list.adapter = associatedAdapter
        } else {
            associatedAdapter!!.setKeyword(keyword)
            associatedAdapter!!.updateLists(searchResults, recommendResults)
        }

        updateVisibility()
    }

    private fun initView() {
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(search_title_ll)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)

        et_house_search.addTextChangedListener(searchTextWatcher)
        et_house_search.setOnEditorActionListener(this)
        btnSearch.setOnClickListener(this)
        iv_delete_history.setOnClickListener(this)
        to_home_page_ll.setOnClickListener(this)
        ivDel.setOnClickListener(this)

        // 配置轮播图（开启圆角）
        banner.setRoundCornerEnable(true)
        // Banner positions are used as 1-based here, so position - 1 indexes ad_list. getOrNull
        // returns null for an out-of-range index, and the click is then ignored instead of
        // throwing.
        banner.setOnBannerClickListener { position ->
            val entity = adEntity?.ad_list?.getOrNull(position - 1) ?: return@setOnBannerClickListener
            val map = mapOf(
                "banner_location" to "房源搜索页",
                "banner_url" to (entity.image_url ?: ""),
                "banner_name" to (entity.title ?: ""),
                "banner_position" to position
            )
            EventTracker.track(map, "bannerClick")
            openAdDetail(entity)
            // This request is fire-and-forget: both callbacks ignore the outcome. It is disposed
            // on DESTROY, so navigating away in openAdDetail may cut it short.
            ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .sendDingdingNotice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : BaseObserver<String>() {
                    override fun onData(data: String?) { /* no-op */ }
                    override fun onFailure(t: CommonResp<String>?) { /* no-op */ }
                })
        }
        lv_associated_list.onItemClickListener = itemClickListener
        initHistoryList()

        // A non-empty "searchContent" extra prefills the box and starts a search. setText also
        // triggers the text watcher.
        if (intent != null && intent.extras != null) {
            val searchContent = intent.extras!!.getString("searchContent")
            if (searchContent != null && searchContent != "") {
                et_house_search.setText(searchContent)
                // Puts the cursor at the end of the prefilled text.
                et_house_search.setSelection(et_house_search.text.length)
                presenter.searchHouses(searchContent)
            }
        }

        showKeyboard()
    }

    private fun initHistoryList() {
        val flexboxLayoutManager: FlexboxLayoutManager = object : FlexboxLayoutManager(this) {
            // Vertical scrolling is disabled, so the wrapping history chips take their full height
            // inside the outer layout.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        rvHistory.layoutManager = flexboxLayoutManager
        searchHouseAdapter = SearchHouseAdapter()
        rvHistory.adapter = searchHouseAdapter
        // A history entry with no filter data is reopened like a fresh suggestion through
        // openResult. Otherwise the builder's filter bundle is used and the page closes.
        searchHouseAdapter?.setOnItemClickListener { adapter, view, position ->
            val entity = historySearch[position]
            val builder = EvraRenBuilder(this, entity)
            // 如果entity 里面没有过滤数据，则直接打开搜索结果页
            if (!builder.hasAnyFilter()) {
                openResult(entity.houseSearch)
            } else {
                val bundle = builder.params
                // A source of "1" means this page was started on its own, so it opens the result
                // page directly. Any other source, including none, returns the bundle to the
                // caller as RESULT_OK.
                if (source == "1") {
                    val intent = Intent(this@HouseSearchActivity, HouseResActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)
                }
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                hideKeyboard()
                val params = Bundle()
                val searchStr = et_house_search.text.toString().trim { it <= ' ' }
                params.putString("keyword", searchStr)
                params.putString("searchStr", searchStr)
                // The trimmed text is sent under both "keyword" and "searchStr", which lets the
                // result page read either key. Empty text is still submitted.
                if (source == "1") {
                    val intent = Intent(this, HouseResActivity::class.java)
                    intent.putExtras(params)
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.putExtras(params)
                    setResult(RESULT_OK, intent)
                }
                finish()
                return true
            }
            else -> {}
        }
        return false
    }

    /**
     * 显示键盘
     */
    private fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et_house_search.windowToken, 0)
    }

    /**
     * The suggestion list replaces history and ads only when there are real search results.
     * Recommendations alone do not hide history.
     */
    private fun updateVisibility() {
        // 如果有搜索结果则隐藏历史和广告，否则显示历史和广告
        if (StringUtil.hasItems(searchResults)) {
            history_search_layout.visibility = View.GONE
            llAd.visibility = View.GONE
            lv_associated_list.visibility = View.VISIBLE
        } else {
            llAd.visibility = View.VISIBLE
            // History stays hidden when it is empty, even with no results.
            history_search_layout.visibility = if (StringUtil.hasItems(historySearch)) View.VISIBLE else View.GONE
            lv_associated_list.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        if ( v.id == R.id.iv_delete_history) {
            // The now-empty list is written back so the cleared history persists across launches.
            if (StringUtil.hasItems(historySearch)) {
                historySearch.clear()
                searchHouseAdapter?.notifyDataSetChanged()
                AppPrefs.putString("search_history_data", GsonUtils.getGson().toJson(historySearch))
            }
            history_search_layout.visibility = View.GONE
        } else if ( v.id == R.id.to_home_page_ll) {
            finish()
        } else if (v.id == R.id.ivDel) {
            //清空搜索框文字
            if (StringUtil.isNotEmpty(et_house_search.text.toString().trim())) {
                et_house_search.setText("")
            }

        } else if (v.id == R.id.btnSearch) {
            //点击搜索按钮
            hideKeyboard()
            val params = Bundle()
            val searchStr = et_house_search.text.toString().trim { it <= ' ' }
            params.putString("keyword", searchStr)
            params.putString("searchStr", searchStr)

            if (source == "1") {
                val intent = Intent(this, HouseResActivity::class.java)
                intent.putExtras(params)
                startActivity(intent)
            } else {
                val intent = Intent()
                intent.putExtras(params)
                setResult(RESULT_OK, intent)
            }

            finish()
        }
    }

    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // Every non-blank edit fires a search. Clearing the text empties both lists and restores
        // history and the ad.
        override fun afterTextChanged(s: Editable) {
            val trim = s.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(trim)) {
                presenter.searchHouses(trim)
                ivDel.visibility = View.VISIBLE
            } else {
                ivDel.visibility = View.GONE
                searchResults.clear()
                recommendResults.clear()
                associatedAdapter?.notifyDataSetChanged()
                updateVisibility()
            }
        }
    }

    private fun initData() {
        source = intent.getStringExtra("source")

        // historySearch keeps its empty default when nothing is cached.
        val historyData = AppPrefs.getString2("search_history_data")
        if (StringUtil.isNotEmpty(historyData)) {
            val collectTypeToken: HistoryTypeToken = HistoryTypeToken()
            // The type token preserves the generic element type, so Gson builds EvraRenEntity
            // items rather than maps.
            historySearch = GsonUtils.getGson().fromJson(historyData, collectTypeToken.type)
        }
        //历史搜索记录的表头view
        if (StringUtil.hasItems(historySearch)) {
            history_search_layout.visibility = View.VISIBLE
            // searchHouseAdapter is already set because initView runs before initData in onCreate.
            searchHouseAdapter?.setNewData(historySearch)
        } else {
            history_search_layout.visibility = View.GONE
        }
        // 获取广告信息
        presenter.loadAds("2")
    }

    private val itemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            val evraRenEntity = if (position < searchResults.size) {
                searchResults[position]
            } else {
                recommendResults[position - searchResults.size]
            }
            val houseSearchEntity = evraRenEntity.houseSearch
            val historyData = AppPrefs.getString2("search_history_data")
            if (StringUtil.isNotEmpty(historyData)) {
                val list: MutableList<EvraRenEntity> =
                    GsonUtils.getGson().fromJson(historyData, FilterListTypeToken().type)
                // Keeps the stored history at no more than 8 entries, assuming it never grows past
                // that: with 8 or more stored, the oldest (index 0) is dropped before the new pick
                // is appended, so 8 stored becomes 7 plus the new one. The new entry always goes
                // at the end, and duplicates are not removed.
                val subList = if (list.size > 7) list.subList(1, list.size) else list
                subList.add(evraRenEntity)
                AppPrefs.putString(
                    "search_history_data",
                    GsonUtils.getGson().toJson(subList)
                )
            } else {
                val list = ArrayList<EvraRenEntity>()
                list.add(evraRenEntity)
                AppPrefs.putString("search_history_data", GsonUtils.getGson().toJson(list))
            }
            openResult(houseSearchEntity)
        }

    private class FilterListTypeToken :
        TypeToken<MutableList<EvraRenEntity?>?>()

    /**
     * 房产信息搜索获取轮播图信息
     */
    override fun showAd(data: AdEntity) {
        adEntity = data
        if (StringUtil.hasItems(data.ad_list)) {
            llAd.visibility = View.VISIBLE
            val images = data.ad_list?.map { it.image_url }
            banner.setImages(images)
        } else {
            llAd.visibility = View.GONE
        }
    }

    /**
     * 跳转到对应的广告详情页面
     *
     * @param entity 包含需要跳转到的页面类型，web地址等信息
     */
    private fun openAdDetail(entity: AdEntity.AdDetailEntity) {
        // A urlScheme takes precedence over web_url. When both are empty, the click does nothing.
        if (StringUtil.isNotEmpty(entity.urlScheme)) {
            SchemeRouter.getInstance().openUrl(this, entity.urlScheme)
        } else if (StringUtil.isNotEmpty(entity.web_url)) {
            val bundle = Bundle()
            bundle.putString("web_url", entity.web_url)
            Router.openWithBundle(this, "/OARWebModule/generalWebViewPage", bundle)
        }
    }

    private fun buildSearchBundle(recommend: HouseSearchEntity?): Bundle {
        val bundle = Bundle()
        // A null entity yields an empty bundle, and the caller still navigates with it.
        if(recommend == null) return bundle
        // Only when is_search_department is exactly "0" is each search param copied into the
        // bundle as its own extra. Every other value, including null, serializes the whole entity
        // as JSON into "searchStr" instead.
        if ("0" == recommend.is_search_department) {
            for (bean in recommend.search_params) {
                val keyStr = bean.key
                val valueStr = bean.value
                bundle.putString(keyStr, valueStr)
            }

            bundle.putString("searchStr", recommend.title)
            val subwayId = findSubwayIds(recommend.search_params)
            if (StringUtil.hasValue(subwayId)) {
                bundle.putString("subway_ids", subwayId)
            }

            // "keyword" is set only for map entries, where is_map is "1".
            if (StringUtil.hasValue(recommend.is_map) && "1" == recommend.is_map) {
                bundle.putString("keyword", recommend.title)
            }
            if (StringUtil.hasValue(recommend.title)) {
                bundle.putString("title", recommend.title)
            }
            if (StringUtil.hasValue(recommend.name)) {
                bundle.putString("name", recommend.name)
            }

            // lat and lon are always copied, even when they are null.
            bundle.putString("lat", recommend.lat)
            bundle.putString("lon", recommend.lon)
        } else {
            bundle.putString("searchStr", GsonUtils.getGson().toJson(recommend))
            bundle.putString("lat", recommend.lat)
            bundle.putString("lon", recommend.lon)
            bundle.putString("numFound", recommend.numFound)

            val subDistId = findSubdistrictId(recommend.search_params)
            if (StringUtil.hasValue(subDistId)) {
                bundle.putString("subdistrict_id", subDistId)
            }
        }
        return bundle
    }

    private fun openResult(recommend: HouseSearchEntity?) {
        val bundle = buildSearchBundle(recommend)
        if (source == "1") {
            val intent = Intent(this@HouseSearchActivity, HouseResActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Matches the first param whose key contains "subdistrict_id" as a substring, not an exact
     * key. It returns "" when nothing matches or the list is empty, so the caller's hasValue check
     * skips it.
     */
    private fun findSubdistrictId(recomCondition: List<CommonBean>): String? {
        if (StringUtil.hasItems(recomCondition)) {
            for (bean in recomCondition) {
                val keyStr = bean.key
                if (keyStr.contains( "subdistrict_id")) {
                    return bean.value
                }
            }
        }
        return ""
    }

    /**
     * Uses the same substring matching as findSubdistrictId, here for "subway_ids". It returns ""
     * when there is no match.
     */
    private fun findSubwayIds(recomCondition: List<CommonBean>): String? {
        if (StringUtil.hasItems(recomCondition)) {
            for (bean in recomCondition) {
                val keyStr = bean.key
                if (keyStr.contains( "subway_ids")) {
                    return bean.value
                }
            }
        }
        return ""
    }

    private class HistoryTypeToken :
        TypeToken<ArrayList<EvraRenEntity?>?>()
}
