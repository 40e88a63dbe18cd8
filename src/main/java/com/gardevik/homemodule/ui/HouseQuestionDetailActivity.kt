package com.gardevik.homemodule.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseQuestionDetailAdapter
import com.gardevik.homemodule.bean.QuestionDetailResult
import api.view.QuestionDetailView
import app.home2.QuestionSubmitContract
import app.home2.QuestionSubmitPresenter
import java.util.HashMap

/**
 * Shows one question and its answers a page at a time. pageIndex is 1-based and advances on each
 * load-more.
 */
class HouseQuestionDetailActivity : BaseMvpActivity<QuestionSubmitContract>(),
    QuestionDetailView, View.OnClickListener {

    private var questionId: String? = null

    private var answerAdapter: HouseQuestionDetailAdapter? = null
    private var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_house_question_detail
    }

    override fun createPresenter(): QuestionSubmitPresenter {
        return QuestionSubmitPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionId = intent.getStringExtra("question_id")

        if (questionId == null) {
            finish()
        }

        initView()
        loadData()
    }

    private fun initView() {
        //状态栏
        BltStatusBarManager(this)
            .applyStatusBarPadding(findViewById<ConstraintLayout>(R.id.clToolbar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)

        //下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            // Refresh restarts at page 1, so showQuestionDetail replaces the answers instead of
            // appending them.
            pageIndex = 1
            loadData()
        }

        //问答详情 rvReply
        answerAdapter = HouseQuestionDetailAdapter()

        val rvQuestion = findViewById<RecyclerView>(R.id.rvReply)
        rvQuestion.adapter = answerAdapter
        answerAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener{
            loadMoreAnswers()
        }, rvQuestion)
    }

    private fun loadData() {
        val params = HashMap<String, Any>()
        // When questionId is null, the request is sent without "question_id".
        questionId?.let {
            params["question_id"] = it
        }
        params["P"] = pageIndex    //当前页
        // The page size of 10 matches the size < 10 check in showQuestionDetail that detects the
        // last page.
        params["S"] = 10  //当前页条数
        presenter.getAnswerList(params)
    }

    private fun loadMoreAnswers() {
        pageIndex++
        loadData()
    }

    override fun refresh() {

    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ivBack -> {
                finish()
            }
        }
        // Tracking runs for every click, including clicks that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun showQuestionDetail(result: QuestionDetailResult) {
        // The question header is rebound on every page, not only on the first.
        bindQuestionDetail(result)

        if (pageIndex == 1) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
            answerAdapter?.setNewData(result.answer)
            // The empty view is set only once. Later page-1 loads reuse it.
            if (answerAdapter?.emptyView == null && findViewById<RecyclerView>(R.id.rvReply) != null) {
                answerAdapter?.setEmptyView(R.layout.layout_empty_question, findViewById<RecyclerView>(R.id.rvReply))
            }
        } else {
            answerAdapter?.addData(result.answer)
            answerAdapter?.loadMoreComplete()
        }

        // Example: 10 answers keeps load-more on, and 4 answers ends it. An empty page also ends
        // it.
        if (result.answer.size < 10) {
            answerAdapter?.loadMoreEnd()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindQuestionDetail(result: QuestionDetailResult) {
        findViewById<MediumBoldTextView>(R.id.tvSubdistrictName).text = result.subdistrict_name
        findViewById<TextView>(R.id.tvContent).text = result.content
        findViewById<TextView>(R.id.tvAsk).text = "提问人：${result.nick_name}"
        findViewById<TextView>(R.id.tvTime).text = result.question_time
        findViewById<MediumBoldTextView>(R.id.tvReplyCount).text = "共${result.reply_number}个回答"
    }

}
