package com.gardevik.user.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lzh.compiler.parceler.annotation.Arg
import com.sobot.chat.utils.StringUtils
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R
import com.gardevik.user.adapter.AreaRankingAdapter
import com.gardevik.user.adapter.AreaRankingDescAdapter
import com.gardevik.user.entity.AreaRankingEntity
import app.vip.AreaRankingPresenter
import app.vip.AreaRankingView as VipAreaRankingView
import app.user.view.AreaRankingView

class AreaRankingActivity : BaseMvpActivity<VipAreaRankingView>(), AreaRankingView,
    View.OnClickListener {

    /**
     * Lazy, so the adapter is built on first use when initView binds it to its list.
     */
    val areaRankingAdapter by lazy {
        AreaRankingAdapter()
    }
    val areaRankingDescAdapter by lazy {
        AreaRankingDescAdapter()
    }


    @Arg("areaId")
    var areaId = ""

    override fun getLayoutId() = R.layout.activity_area_ranking
    override fun createPresenter() = AreaRankingPresenter(this)
    override fun refresh() {

    }


    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }


    @SuppressLint("SetTextI18n")
    override fun showAreaRanking(data: AreaRankingEntity) {

        // Title and subtitle are only set when area_name is non-null. A null area_sort_no would
        // print as "null", e.g. name "X" with rank 3 gives "你在X区域排名：第3名".
        if (data.area_name != null) {
            findViewById<MediumBoldTextView>(R.id.tvTitle).text = data.area_name + "区域中介排行榜"
            findViewById<MediumBoldTextView>(R.id.tvSubTitle).text =
                "你在${data.area_name}区域排名：第${data.area_sort_no}名"
        }
        // A null list leaves whatever the adapter already shows; only a non-null list replaces it.
        if (data.area_sort_list != null) {
            areaRankingAdapter.setNewData(data.area_sort_list)

        }
        if (data.top_desc != null) {
            areaRankingDescAdapter.setNewData(data.top_desc)
        }


    }

    fun initView() {
        areaRankingAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvAreaRanking))
        areaRankingDescAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvAreaRankingDesc))
        // areaId comes from the "areaId" argument. When it is empty no request is made and both
        // lists stay empty.
        if (!StringUtils.isEmpty(areaId)) {
            presenter.loadAreaRanking(areaId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate: initView looks up views by id and calls the presenter.
        initView()
    }

    override fun onClick(v: View?) {
    }

}
