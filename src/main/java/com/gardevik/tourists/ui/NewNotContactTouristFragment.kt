package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.util2.ChatManager
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.ContactedTouristsAdapter
import com.gardevik.tourists.adapter.OperateClueAdapter
import com.gardevik.tourists.entity.ContactTouristsEntity.ClueEntity
import com.gardevik.tourists.entity.ReceiveClueBean
import io.rong.imlib.model.Conversation
import kotlinx.android.synthetic.main.fragment_contact_tourist.*
import app.navigation.Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tbruyelle.rxpermissions2.RxPermissions
import app.tourists.presenter.RecordPresenter
import app.tourists.presenter.RemarkActions
import app.util2.ScreenUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import tourists.views3.ContactView

/**
 * 新线索管理
 */
class NewNotContactTouristFragment : BaseFragment<RemarkActions>(),
    ContactView,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    private var page: Int = 1
    private val clues: ArrayList<ClueEntity> = ArrayList()
    private lateinit var adapter: ContactedTouristsAdapter
    private lateinit var callPhoneBean: ConnectMobileEntity

    override fun getLayoutId(): Int = R.layout.fragment_contact_tourist

    override fun createPresenter(): RemarkActions {
        return RecordPresenter(this, loadingHelper)
    }

    override fun initViews() {
        adapter = ContactedTouristsAdapter()
        //设置适配器
        adapter.bindToRecyclerView(rv_list)
        //设置空页面
        adapter.setEmptyView(R.layout.empty_view_tourists_list, rv_list)
        //设置监听事件
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        adapter.setOnLoadMoreListener(
            { loadClues(++page) },
            rv_list
        )
        //设置分割线
        rv_list.addItemDecoration(ItemSpaceDecoration())

        refresh_layout.setOnRefreshListener {
            page = 1
            loadClues(1)
        }
        loadingHelper.bindTargetView(refresh_layout) {
            page = 1
            loadClues(1)
        }
        refresh()
    }

    override fun onFirstVisible() {
        EventBus.getDefault().register(this)
        super.onFirstVisible()
    }

    /**
     * Requests 10 clues per page. The adapter's load-more listener pre-increments the page field
     * before calling this, so "P" is the 1-based page wanted; page 1 means a full reload.
     */
    private fun loadClues(page: Int) {
        val map = HashMap<String, Any>().apply {
            put("P", page.toString())
            put("S", "10")
            put("type", "0")
        }
        presenter.fetchClueList(map, false)
    }

    override fun refresh() {
        page = 1
        loadClues(page)
    }

    override fun showContactClues(data: List<ClueEntity>?) {
        refresh_layout?.isRefreshing = false
        if (data != null && data.isNotEmpty()) {
            // The page field, not the size of data, decides replace versus append. A reply to a
            // refresh (page reset to 1) replaces the list, and any later page is appended.
            if (page == 1) {
                clues.clear()
                clues.addAll(data)
                // The adapter gets the reply list itself while clues keeps its own copy. Later
                // appends go to both, so the two stay in step.
                adapter.setNewData(data)
            } else {
                adapter.addData(data)
                clues.addAll(data)
                adapter.loadMoreComplete()
            }
        } else {
            if (page == 1) {
                clues.clear()
                adapter.setNewData(null)
            }
            adapter.loadMoreEnd()
        }
    }

    override fun showContactError(data: String?) {
        TODO("not implemented")
    }

    override fun showContactTip(data: String?) {
        // A failed page steps the counter back and flips the footer to its retry state, so a
        // retry asks for the same page again.
        if (page > 1) page--
        adapter.loadMoreFail()
    }

    override fun onClueDeleted(data: String, position: Int) {
        // The row is removed from both the adapter's data and clues, keeping the two in step.
        adapter.remove(position)
        clues.removeAt(position)
        ToastUtil.showSuccess("删除成功")
    }

    override fun onRemarkEdited(data: String) {
        refresh()
    }

    override fun onClueTopSet(data: String) {
        refresh()
        ToastUtil.showSuccess("置顶成功")
    }

    override fun showReceivedClues(data: List<ReceiveClueBean.ReceiveClue>) {
        TODO("not implemented")
    }

    @SuppressLint("CheckResult")
    override fun showMobile(data: ConnectMobileEntity) {
        // Kept in a field because the permission result arrives later; callPhone reads it from
        // there. callPhone must never run before showMobile has set it, or the lateinit read
        // throws.
        callPhoneBean = data
        RxPermissions(hostActivity)
            .requestEach(android.Manifest.permission.CALL_PHONE)
            .filter { it.name == android.Manifest.permission.CALL_PHONE }
            .subscribe {
                if (it.granted) {
                    callPhone()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val listData = adapter?.getData()
        val bean = (if (adapter != null && listData != null) listData.get(position) else null) as ClueEntity
        val bundle = Bundle().apply {
            putString("record_id", bean.record_id)
        }
        val renterOrderId = bean.renter_order_id
        // A renter_order_id of "0" means the clue opens the detail page. Any other value opens a
        // private chat instead and returns early.
        if (renterOrderId != "0") {
            val mRctMessage = Conversation.ConversationType.PRIVATE
            val rentUserId = bean.rent_user_id
            var renterName = bean.renter_name
            // Falls back to the mobile number as the chat title when the name is empty.
            if (renterName == "") {
                renterName = bean.mobile
            }
            if (rentUserId != null && renterName != null) {
                ChatManager.startPrivateChat(hostActivity, rentUserId, renterName)
            }
            return
        }
        // Without a stored user id, the login page opens instead and gets the detail route as
        // next_page_path together with the same record_id bundle.
        if (StringUtil.isNotEmpty(UserPrefs.getUserId(hostActivity))) {
            Router.openWithBundle(
                hostActivity,
                "/OARRenterSourceModule/renterSourceDetailPage",
                bundle
            )
        } else {
            bundle.putString(
                "next_page_path",
                "/OARRenterSourceModule/renterSourceDetailPage"
            )
            Router.openWithBundle(
                hostActivity,
                "/OARUserInfoModule/presentLoginPage",
                bundle
            )
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val removeMeBean = adapter?.getItem(position) as ClueEntity
        if (view != null && view.getId() == R.id.iv_call) {
            // The call icon only asks the presenter to update the status; the dial happens later
            // in showMobile once the number comes back.
            presenter.clueCall(removeMeBean.rent_user_id, removeMeBean.record_id)
        } else if (view != null && view.getId() == R.id.tv_backup) {
            showOperatePopup(view, position, removeMeBean)
        }
    }

    class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(0, 0, 0, ScreenUtils.dpToPx(10f))
        }
    }

    fun showOperatePopup(view: View, position: Int, data: ClueEntity) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)
        val popWnd = PopupWindow(context)
        popWnd.contentView = contentView
        popWnd.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popWnd.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popWnd.isOutsideTouchable = true
        popWnd.showAsDropDown(view)
        val rvOperate = contentView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        val operateAdapter = OperateClueAdapter().apply {
            bindToRecyclerView(rvOperate)
            setNewData(listOf("客源置顶", "添加备注", "删除客源"))
        }
        operateAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, clickedView, index ->
            if (clickedView.id == R.id.tv_operate) {
                // The index matches the order of the labels set above: 0 top, 1 remark, 2 delete.
                // Reordering that list changes which action runs.
                when (index) {
                    0 -> {
                        presenter.setClueTop(data.record_id)
                    }

                    1 -> {
                        showRemarkDialog(data)
                    }

                    2 -> {
                        showDeleteDialog(data.record_id, position)
                    }
                }
                // The popup closes only after a tap on tv_operate; other child views leave it
                // open.
                popWnd.dismiss()
            }
        }
    }

    fun showRemarkDialog(data: ClueEntity) {
        BltInputDialog().apply {
            setTitleText("备注信息")
            setButtonMode(2)
            setSelectListener { dialog, index ->
                if (index == BltInputDialog.ACTION_CONFIRM) {
                    val editText = getInputText()
                    val editContent = editText?.toString()
                    if (StringUtil.isNotEmpty(editContent)) {
                        presenter.saveRemark(data.record_id, editContent!!, data.remark_label)
                    } else {
                        ToastUtil.showWarning("请输入备注信息")
                        return@setSelectListener
                    }
                }
                dialog.dismissSafely()
            }
            showDialog((hostActivity as RxAppCompatActivity).getSupportFragmentManager())
        }
    }

    fun showDeleteDialog(recordId: String, position: Int) {
        BltMessageDialog().apply {
            setTitle("是否删除线索？")
            setStyle(2)
            setSelectListener { dialog, clickIndex ->
                if (clickIndex == BltMessageDialog.CLICK_CONFIRM) {
                    presenter.delClue(recordId, position)
                }
                dialog.dismissSafely()
            }
            showDialog((hostActivity as RxAppCompatActivity).getSupportFragmentManager())
        }
    }

    private fun callPhone() {
        val bean = callPhoneBean
        if (StringUtil.isNotBlank(bean.connect_mobile)) {
            val uri = Uri.parse("tel:" + bean.connect_mobile)
            val intent = Intent("android.intent.action.CALL")
            intent.data = uri
            startActivity(intent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        // Reloads from page 1 only for this key with value "1"; other CommonBean events are
        // ignored.
        if (event.getKey() == "refresh_get_guest_list" && event.getValue() == "1") {
            page = 1
            loadClues(page)
        }
    }

    override fun onDestroy() {
        // Registration happens in onFirstVisible, which pairs with this unregister.
        EventBus.getDefault().unregister(this)
        // Stops the adapter's timers so they don't run after the fragment is gone.
        super.onDestroy()
    }
}
