package com.gardevik.user.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R
import com.gardevik.user.adapter.EvalAdapter
import com.gardevik.user.entity.EvalEntity
import app.vip.EvalPresenter
import app.vip.EvalView as VipEvalView
import app.user.view.EvalView

class EvalActivity : BaseMvpActivity<VipEvalView>(), EvalView,
    View.OnClickListener {

    val evalAdapter by lazy {
        EvalAdapter()
    }

    override fun getLayoutId() = R.layout.activity_eval
    override fun createPresenter() = EvalPresenter(this)
    override fun refresh() {

    }


    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }


    override fun showEval(data: EvalEntity) {

        // A null list keeps the items already shown.
        if (data.eval_list != null) {
            evalAdapter.setNewData(data.eval_list)
        }

    }

    fun initView() {
        evalAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvEvalList))
        // The list loads right after the adapter is bound, with no arguments and no retry here.
        presenter.loadEval()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {
    }

}
