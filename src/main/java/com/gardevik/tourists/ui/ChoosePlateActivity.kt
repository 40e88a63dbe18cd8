package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.sdk.util.JSONUtils
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.DDCallItem
import com.gardevik.tourists.entity.FreeDdCallListEntity
import org.greenrobot.eventbus.EventBus
import app.util2.StringUtil
import clue.CheckIconBinder
import clue.FreeDdCallContract
import clue.FreeDdCallPresenter
import clue.FreeDdCallView
import kotlinx.android.synthetic.main.activity_choice_plate.*

class ChoosePlateActivity : BaseMvpActivity<FreeDdCallContract>(), FreeDdCallView, BaseQuickAdapter.OnItemClickListener {
    override fun getLayoutId(): Int = R.layout.activity_choice_plate
    override fun createPresenter(): FreeDdCallPresenter = FreeDdCallPresenter(this)
    override fun refresh() { loadCallList(true) }

    @Arg("freeCount")
    var freeCount: String = ""

    @Arg("freeDays")
    var freeDays: String = ""

    private val adapter: ChoosePlateAdapter by lazy { ChoosePlateAdapter() }
    private val selectedItems: MutableList<String?> = ArrayList()
    private var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListeners()
        refresh()
    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    private fun initView() {
        // Tip text built from the freeCount and freeDays arguments, split over two lines.
        val content = "选择${freeCount}个你感兴趣的板块，每天免费抢客源" +
                "${System.getProperty("line.separator")}" +
                "（该活动有效期为${freeDays}天）"
        tv_top_tip.text = content
        adapter.apply {
            bindToRecyclerView(rv_list)
            onItemClickListener = this@ChoosePlateActivity
            setOnLoadMoreListener({
                loadNextPage()
            }, rv_list)
        }
        refresh_layout.setOnRefreshListener {
            reloadFirstPage()
        }
    }

    private fun initListeners() {
        tv_confirm.setOnClickListener {
            submitSelection()
        }
    }

    private fun reloadFirstPage() {
        pageNo = 1
        loadCallList()
    }

    private fun loadNextPage() {
        pageNo++
        loadCallList()
    }

    private fun loadCallList(loading: Boolean = false) {
        val params = mutableMapOf<String, String>()
        params["P"] = "$pageNo"
        if (pageNo > 1) {
            // Later pages send the id of the last loaded item as last_id; it is empty if that item
            // has none.
            val lastData = adapter.getItem(adapter.data.size - 1)
            params["last_id"] = if (lastData?.dd_call_id.isNullOrEmpty()) "" else lastData!!.dd_call_id
        }
        presenter.fetchFreeDdCallsWithLoading(params, loading) /* 获取板块列表 */
    }

    private fun submitSelection() {
        if (selectedItems.isEmpty()) {
            ToastUtil.showNormal("至少选择一个")
            return
        }
        val params = HashMap<String, String>()
        // The chosen dd_call_ids are sent as a JSON array.
        val json = JSONUtils.formatJson(Gson().toJson(selectedItems))
        params["dd_call_json"] = json
        presenter.unlockDdCall(params)
    }

    override fun showFreeDdCallList(data: FreeDdCallListEntity) {
        refresh_layout.isRefreshing = false
        val callList = data.dd_call_list
        // The first page replaces the list. Selections are cleared only when that page brings
        // items.
        if (pageNo == 1) { adapter.setNewData(null) }
        if (StringUtil.isNotEmpty(callList)) {
            adapter.addData(callList)
            if (pageNo == 1) selectedItems.clear()
        }
        // A page shorter than the request size of 20 ends loading more.
        if (callList.size >= 20) adapter.loadMoreComplete() else adapter.loadMoreEnd()
    }

    override fun showFreeDdCallDone() {
        // Tells listeners to refresh before this screen closes.
        EventBus.getDefault().post(CommonBean("refresh_expand_fragment", "1"))
        finish()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val dd = adapter?.getItem(position) as DDCallItem
        val imgView = view?.findViewById<ImageView>(R.id.iv_checked) as ImageView
        val isChecked = dd.isChecked
        if (isChecked) {
            // Unchecking removes the id from the selection and updates the model and the icon, so
            // they stay in step.
            selectedItems.remove(dd.dd_call_id)
            dd.isChecked = false
            CheckIconBinder.setCheckedIcon(imgView, !isChecked)
        } else {
            // freeCount is the selection limit and must parse as an integer, or this throws.
            val countLimit = freeCount.toInt()
            if (!isChecked && selectedItems.size >= countLimit) {
                ToastUtil.showNormal("最多选择$countLimit" + "个")
                return
            }
            selectedItems.add(dd.dd_call_id)
            dd.isChecked = true
            CheckIconBinder.setCheckedIcon(imgView, !isChecked)
        }
    }

}
