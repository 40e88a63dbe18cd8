package com.gardevik.homemodule.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseQuestionMultiAdapter
import com.gardevik.homemodule.bean.HouseQuestionResult
import com.gardevik.homemodule.bean.QuestionBean
import com.gardevik.homemodule.bean.SpecialAnswerInfo
import api.view.HouseQuestionView
import app.home2.HouseListContract
import app.home2.QuestionPresenter
import app.navigation.Router
import java.util.HashMap

/**
 * Hosts two tabs over one adapter: tab 0 lists tenant special reviews (SpecialAnswerInfo) and tab
 * 1 lists user questions (QuestionBean). pageIndex is the 1-based page of the tab currently shown.
 */
class HouseQuestionActivity : BaseMvpActivity<HouseListContract>(),
                HouseQuestionView, BaseQuickAdapter.OnItemChildClickListener {

    private var subdistrictId: String? = null
    private var tabType = 0

    private var questionAdapter: HouseQuestionMultiAdapter? = null
    private var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_house_question
    }

    override fun createPresenter(): QuestionPresenter {
        return QuestionPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The detail page reads the same "question_id" key pattern, and this page depends on
        // "subdistrict_id" being passed in by its caller.
        subdistrictId = intent.getStringExtra("subdistrict_id")

        if (subdistrictId == null) {
            finish()
        }

        initView()
        loadData()
    }

    private fun initView() {
        //状态栏
        BltStatusBarManager(this)
            .applyStatusBarPadding(findViewById<FrameLayout>(R.id.flHead))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackClick(it)
        }

        //切换
        findViewById<BltTabLayout>(R.id.tabLayout).onTabChangeListener = {
            // Only a real tab change reloads. Resetting pageIndex to 1 first makes the response
            // replace the other tab's rows instead of being appended to them.
            if (tabType != it) {
                tabType = it
                pageIndex = 1
                loadData()
            }
        }

        //下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            refreshQuestions()
        }

        //提问列表 rvQuestion
        questionAdapter = HouseQuestionMultiAdapter()
        questionAdapter?.setOnItemChildClickListener(this)

        val rvQuestion = findViewById<RecyclerView>(R.id.rvQuestion)
        rvQuestion.adapter = questionAdapter
        // Fires when the list scrolls near its end. Each call advances pageIndex by one before
        // loading, so page 1 is followed by page 2, then 3.
        questionAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener{
            loadMoreQuestions()
        }, rvQuestion)
    }

    private fun loadData() {
        val params = HashMap<String, Any>()
        // When subdistrictId is null, the request is sent without this key rather than with a null
        // value.
        subdistrictId?.let {
            params["subdistrict_id"] = it
        }
        // "S" is the page size. The result handlers treat a page holding fewer than this many rows
        // (10) as the last page.
        params["P"] = pageIndex    //当前页
        params["S"] = 10  //当前页条数

        // Any tabType other than 0 or 1 sends no request.
        when (tabType) {
            0 -> { //租客特评
                presenter.getSpecialAnswerList(params)
            }
            1 -> { //用户提问
                presenter.getQuestionList(params)
            }
        }

    }

    private fun refreshQuestions() {
        pageIndex = 1
        loadData()
    }

    private fun loadMoreQuestions() {
        pageIndex++
        loadData()
    }

    @SensorsDataInstrumented
    fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun refresh() {
    }

    /**
     * position indexes the adapter's data. The safe cast leaves item null if the row is neither
     * type, so both branches skip it.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = questionAdapter?.getItem(position) as? MultiItemEntity
        val childId = view?.id

        if (childId == R.id.llMore) {      //更多回答
            if (item is SpecialAnswerInfo) {
                // Flips this answer's expanded state. notifyItemChanged redraws only that row,
                // which keeps the scroll position.
                item.isExpand = !item.isExpand
                questionAdapter?.notifyItemChanged(position)
            }

        } else if (childId == R.id.tvReplyCount) {   //回答详情
            if (item is QuestionBean) {
                val bundle = Bundle()
                bundle.putString("question_id", item.question_id)
                // The detail page finishes when "question_id" is missing, so this key must match
                // what it reads.
                Router.openWithBundle(this, "/OARHouseModule/houseQuestionDetailPage", bundle)
            }
        }
    }

    override fun showQuestions(result: HouseQuestionResult<QuestionBean>) {
        updateCountText(result.subdistrict_name, result.total_num)
        // Page 1 comes from a tab switch, the first load or a pull-to-refresh. It replaces the
        // list and stops the refresh spinner, while later pages are appended.
        if (pageIndex == 1) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
            questionAdapter?.setNewData(result.list)
            // The empty view is inflated once and then reused by both tabs. Only its message is
            // rewritten, so it shows the text of the tab that loaded last.
            if (questionAdapter?.emptyView == null && findViewById<RecyclerView>(R.id.rvQuestion) != null) {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_empty_question, null, false)
                view.findViewById<TextView>(R.id.tv_message).text = "暂无问答信息"
                questionAdapter?.setEmptyView(view)
            } else {
                questionAdapter?.emptyView?.findViewById<TextView>(R.id.tv_message)?.text = "暂无问答信息"
            }
        } else {
            // A null list is appended as empty, so the load-more state still completes.
            questionAdapter?.addData(result.list ?: listOf())
            questionAdapter?.loadMoreComplete()
        }

        val listSize = result.list?.size ?: 0
        // Example: with S = 10, a page of 7 rows (or a null list, counted as 0) stops further
        // load-more calls. A full page of 10 keeps load-more enabled.
        if (listSize < 10) {
            questionAdapter?.loadMoreEnd()
        }
    }

    override fun showSpecialAnswers(result: HouseQuestionResult<SpecialAnswerInfo>) {
        updateCountText(result.subdistrict_name, result.total_num)
        if (pageIndex == 1) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
            questionAdapter?.setNewData(result.list)
            if (questionAdapter?.emptyView == null && findViewById<RecyclerView>(R.id.rvQuestion) != null) {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_empty_question, null, false)
                view.findViewById<TextView>(R.id.tv_message).text = "暂无特评信息"
                questionAdapter?.setEmptyView(view)
            } else {
                questionAdapter?.emptyView?.findViewById<TextView>(R.id.tv_message)?.text = "暂无特评信息"
            }
        } else {
            questionAdapter?.addData(result.list ?: listOf())
            questionAdapter?.loadMoreComplete()
        }

        val listSize = result.list?.size ?: 0
        if (listSize < 10) {
            questionAdapter?.loadMoreEnd()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountText(name: String?, number: String?) {
        // The label follows the tab shown when the response arrives, not the tab that sent the
        // request.
        if (tabType == 0) {
            findViewById<BLTextView>(R.id.tvCount).text = "${number}条租客特评"
        } else {
            findViewById<BLTextView>(R.id.tvCount).text = "${number}条用户提问"
        }
        findViewById<BLTextView>(R.id.tvCommunityName).text = name
    }

}
