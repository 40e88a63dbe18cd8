package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView


import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.GrabedCustomerAdapter
import com.gardevik.tourists.adapter.OperateClueAdapter
import com.gardevik.tourists.entity.ClueListEntity

import kotlinx.android.synthetic.main.empty_view_tourists_list.view.*
import kotlinx.android.synthetic.main.fragment_will_grob_customer.*
import kotlinx.android.synthetic.main.pop_operate_clue.view.*

import app.tourists.presenter.ClueOperationView
import app.tourists.presenter.ClueRecordPresenter
import app.util2.StringUtil
import tourists.views3.ClueDetailView

import app.util2.ChatManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 - 已抢客源
 */
class GrobedFragment : BaseFragment<ClueOperationView>(), ClueDetailView, BaseQuickAdapter.OnItemChildClickListener{
    /**
     * One adapter instance lives for the fragment's life; refreshes replace its data rather than
     * the adapter.
     */
    val adapter = GrabedCustomerAdapter()
    val emptyView by lazy {
        // Inflated lazily against rv_list, not attached, so it is created once and reused as the
        // empty view and error message holder.
        layoutInflater.inflate(R.layout.empty_view_tourists_list, rv_list, false).apply {
            iv_icon.setImageResource(R.drawable.ic_empty_page)
        }
    }
    /**
     * Page number for the next request; every reset path sets it to 1 before calling refresh().
     */
    var page: Int = 1
    override fun createPresenter(): ClueOperationView = ClueRecordPresenter(this, loadingHelper)

    override fun getLayoutId(): Int {
        return R.layout.fragment_will_grob_customer
    }

    override fun refresh() {
        // The first argument is false here and true only for the initial load in initViews.
        presenter.fetchRobbedImClueList(false, page)
    }


    override fun initViews() {
        EventBus.getDefault().register(this)
        loadingHelper.bindTargetView(refresh_layout) {
            page = 1
            refresh()
        }

        adapter.apply {
            bindToRecyclerView(rv_list)
            setEmptyView(this@GrobedFragment.emptyView)
            setOnItemChildClickListener(this@GrobedFragment)
            refresh_layout.setOnRefreshListener {
                page = 1
                refresh()
            }
            setOnLoadMoreListener({
                page += 1
                refresh()
            }, rv_list)
        }
        // The initial load runs once the adapter, empty view and listeners are bound, so the first
        // response has a list to fill.
        presenter.fetchRobbedImClueList(true, page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: CommonBean) {
        if (event.key == "login_in") {
            // 刷新数据
            page = 1
            refresh()
        }
    }

    /**
     * Any clue action result reloads from the first page so the list reflects the change.
     */
    override fun onRenterNameEdited(data: String) {
        page = 1
        refresh()
    }

    override fun onRemarkEdited(data: String) {
        page = 1
        refresh()
    }


    override fun onClueTopToggled(data: String, topLevel: String) {
        page = 1
        refresh()
        // topLevel is the state before the toggle: "0" or empty means the item was not pinned, so
        // the toggle pinned it.
        if (topLevel == "0" || topLevel == "") {
            ToastUtil.showSuccess("置顶成功")
        } else {
            ToastUtil.showSuccess("取消置顶")
        }

    }

    override fun showClueError(loadType: Int, error: String?) {
        refresh_layout?.isRefreshing = false
        // Only a first-page failure changes the empty view text; a failed load-more leaves it as
        // it is.
        if (loadType == 1) {
            emptyView.findViewById<TextView>(R.id.tv_message).text = error
        } else {
            page -= 1
            adapter.loadMoreFail()
        }
    }

    override fun showClueItem(loadType: Int, data: ClueListEntity) {
        // Safe-call because the response can arrive after the view is gone.
        refresh_layout?.isRefreshing = false
        // An empty first page shows the no-data message; an empty later page only ends paging.
        if (loadType == 1 && data.clue_list.isEmpty()) {
            emptyView.findViewById<TextView>(R.id.tv_message).text = "抱歉，暂无数据"
        }
        data.clue_list.also {
            if (it.isNotEmpty()) {
                if (loadType == 1) {
                    adapter.setNewData(it)
                } else {
                    // Appending and marking load-more complete lets the next scroll request page +
                    // 1.
                    adapter.addData(it)
                    adapter.loadMoreComplete()
                }
            } else {
                // Clearing data on an empty first page leaves stale rows from an earlier refresh
                // off screen.
                if (loadType == 1) adapter.setNewData(null)
                adapter.loadMoreEnd()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast throws if the adapter has no item at this position.
        val item = adapter?.getItem(position) as ClueListEntity.ClueItem
        if (view?.id == R.id.tv_phone_num) {
            showOperatePopup(view,position, item)
        }else if (view?.id == R.id.iv_call){
            val renterUserId = item.renter_user_id
            var clueTitle: String? = item.clue_title
            // Title falls back to subdistrict name, then to the mobile number, so the call always
            // has a label when any of them is set.
            if(!clueTitle.isNullOrEmpty()){
                clueTitle = item.clue_title
            }else{
                clueTitle = item.subdistrict_name
            }
            val mobile = item.user_mobile
            if(clueTitle == null || clueTitle  == ""){
                clueTitle = mobile
            }
            //联系租客
            if(renterUserId != null && clueTitle != null ){
                ChatManager.startPrivateChat(hostActivity,renterUserId,clueTitle)
            }
        }
    }


    /**
     * 显示popWindow
     */
    @SuppressLint("SetTextI18n")
    private fun showOperatePopup(v: View?, position: Int, item: ClueListEntity.ClueItem) {
        val operateView = LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)
        val popWindow = PopupWindow(context)
        popWindow.contentView = operateView
        //布局内容自适应
        popWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touches dismiss the popup, so it needs no explicit close path besides the item
        // click.
        popWindow.isOutsideTouchable = true
        //具体位置可自行调整
        popWindow.showAsDropDown(v)
        val rvView = operateView.rv_operate_clue
        val adapter = OperateClueAdapter().apply {
            bindToRecyclerView(rvView)
        }
        // The third entry's label follows the current top_level: "0" offers pinning, anything else
        // offers unpinning.
        val text_top = if ("0" == item.top_level ) "置顶房源" else "取消置顶"

        val data = listOf("修改客户名","添加备注", text_top)
        adapter.setNewData(data)
        adapter.setOnItemChildClickListener { _, viewChild, position: Int ->
            if (viewChild.id == R.id.tv_operate) {
                // Positions match the order of the list built above; reordering that list requires
                // changing these branches.
                when (position) {
                    0 -> showRenameDialog(item)
                    1 -> showRemarkDialog(item)
                    // The current top_level is sent so the result callback can tell which toast to
                    // show.
                    2 -> presenter.setClueTopType(item.record_id,item.top_level)
                    else -> {
                    }
                }
                popWindow.dismiss()
            }
        }
    }

    private fun showRemarkDialog(item: ClueListEntity.ClueItem) {
        val remarkDialog = BltInputDialog()
        remarkDialog.setTitleText("备注信息")
        remarkDialog.setInputType(InputType.TYPE_CLASS_NUMBER)
        remarkDialog.setSelectListener { dialog, which ->
            if (which == BltInputDialog.ACTION_CONFIRM) {
                val remark = remarkDialog.getInputText()?.toString()
                // Empty input keeps the dialog open; returning skips dismissSafely.
                if (!StringUtil.isNotEmpty(remark)) {
                    ToastUtil.showWarning("请输入备注信息")
                    return@setSelectListener
                }
                // remark is non-null here because the empty check above returned otherwise.
                presenter.editRemark(item.record_id,remark!! ,item.remark_label)
            }
            dialog.dismissSafely()
        }
        // The host activity must be an RxAppCompatActivity or this cast throws.
        remarkDialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    private fun showRenameDialog(item: ClueListEntity.ClueItem) {
        val renameDialog = BltInputDialog()
        renameDialog.setTitleText("修改客户名")
        renameDialog.setInputType(InputType.TYPE_CLASS_NUMBER)
        renameDialog.setSelectListener { dialog, which ->
            if (which == BltInputDialog.ACTION_CONFIRM) {
                val name = renameDialog.getInputText()?.toString()
                if (!StringUtil.isNotEmpty(name)) {
                    ToastUtil.showWarning("请输入姓名")
                    return@setSelectListener
                }
                presenter.editRenterName(item.record_id,name!! )
            }
            dialog.dismissSafely()
        }
        // Pre-fills the current name so the user edits rather than retypes it.
        renameDialog.setInputText(item.clue_title)
        renameDialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }
}
