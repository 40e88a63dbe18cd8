package com.gardevik.tourists.ui

import android.Manifest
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import app.navigation.Router
import app.tourists.presenter.RecordView
import app.tourists.presenter.TouristContactPresenter
import app.util2.ChatManager
import app.util2.ScreenUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.NewContactedTouristsAdapter
import com.gardevik.tourists.adapter.OperateClueAdapter
import com.gardevik.tourists.entity.ContactTouristsEntity
import io.rong.imlib.model.Conversation
import kotlinx.android.synthetic.main.fragment_not_connected_tourist.*
import org.greenrobot.eventbus.Subscribe
import tourists.views3.ContactListView
import com.tbruyelle.rxpermissions2.RxPermissions

class NewNotConnectedTouristFragment : BaseFragment<RecordView>(), ContactListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var callPhoneBean: ConnectMobileEntity
    private lateinit var adapter:NewContactedTouristsAdapter
    private var pageIndex = 1
    private var clueList = arrayListOf<ContactTouristsEntity.ClueEntity>()

    override fun createPresenter(): RecordView {
        return TouristContactPresenter(this, loadingHelper)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_not_connected_tourist
    }

    override fun initViews() {
        adapter = NewContactedTouristsAdapter(arrayListOf())
        adapter.bindToRecyclerView(rv_list)
        adapter.setEmptyView(R.layout.empty_view_tourists_list,rv_list)
        adapter.onItemClickListener = this
        adapter.onItemChildClickListener = this
        // pageIndex advances only when a page arrives, so after a failed load the next load-more
        // asks for the same page again.
        adapter.setOnLoadMoreListener({ loadClues(pageIndex + 1) }, rv_list)
        rv_list.addItemDecoration(ItemSpaceDecoration())
        refresh_layout
            .setOnRefreshListener {
                pageIndex = 1
                loadClues(1)
            }
        loadingHelper.bindTargetView(refresh_layout) {
            pageIndex = 1
            loadClues(1)
        }
        refresh()

    }

    /**
     * Page 1 replaces both clueList and the adapter data. Later pages append. An empty or null
     * result on any page, including page 1, ends load-more, and on page 1 leaves clueList cleared.
     */
    override fun showContactsPage(list: MutableList<ContactTouristsEntity.ClueEntity>?, page: Int) {
        refresh_layout?.isRefreshing = false
        pageIndex = page
        // On page 1 clueList is cleared even when the result is empty, so it never keeps rows from
        // before the refresh.
        if (page == 1)
            clueList.clear()
        if (list.isNullOrEmpty().not()) {
            if (page == 1) {
                clueList.clear()
                clueList.addAll(list!!)
                // The adapter and clueList each hold their own list for page 1, so they are filled
                // separately.
                adapter.setNewData(list as List<MultiItemEntity>)
            } else {
                adapter.addData(list!!)
                clueList.addAll(list)
                adapter.loadMoreComplete()
            }
        } else {
            if (page == 1)
                adapter.setNewData(arrayListOf())
            adapter.loadMoreEnd()
        }

    }

    override fun refresh() {
        pageIndex = 1
        loadClues(1)
    }

    override fun onClueDeleted(data: String, position: Int) {
        // The row is removed from the adapter's data here. clueList is not changed in this
        // method, so it keeps the removed entry.
        adapter.remove(position)
        ToastUtil.showSuccess("删除成功")
    }

    override fun showContactNote(data: String?) {
        // Any failure message also resets the load-more footer to its failed state, even if the
        // request was a page-1 refresh.
        adapter.loadMoreFail()
        ToastUtil.showWarning(data)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        (adapter?.data?.get(position) as ContactTouristsEntity.ClueEntity)
            .let {
                val bundle = Bundle().apply {
                    putString("record_id", it.record_id)
                }
                // A renter_order_id of "0" goes to the detail page, which needs a logged-in user.
                // Without a user id, the login page is opened with next_page_path so it can
                // continue to the detail page afterwards.
                if (it.renter_order_id == "0") {
                    if (!StringUtil.isNotEmpty(UserPrefs.getUserId(hostActivity))) {
                        bundle.putString("next_page_path","/OARRenterSourceModule/renterSourceDetailPage")
                        Router.openWithBundle(hostActivity, "/OARUserInfoModule/presentLoginPage", bundle)
                    } else {
                        Router.openWithBundle(hostActivity, "/OARRenterSourceModule/renterSourceDetailPage", bundle)
                    }
                } else {
                        val type: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
                        val targetId = it.rent_user_id
                        var title = it.renter_name
                        // When the name is null or empty, the mobile number is used as the chat
                        // title. The chat opens only when both a target id and a title are
                        // present.
                        if (title.isNullOrEmpty()) {
                            title = it.mobile
                        }
                        if (targetId != null && title != null) {
                            ChatManager.startPrivateChat(
                                hostActivity,
                                targetId,
                                title
                            )
                        }
                }

            }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast runs before the view id is checked, so a null adapter throws here for any child
        // click.
        val clueEntity = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity
        if (view?.id == R.id.iv_call) {
            (adapter.getItem(position) as ContactTouristsEntity.ClueEntity).let {
                presenter.clueCall(it.rent_user_id, it.record_id)
            }
        } else if (view?.id == R.id.tv_backup) { // show operate popup
            showOperatePopup(view, position, clueEntity)
        }
    }

    @SuppressLint("CheckResult")
    override fun showMobile(data: ConnectMobileEntity) {
        // The number is kept in a field because callPhone runs later, from the permission
        // callback.
        callPhoneBean = data
        RxPermissions(hostActivity)
            .requestEach(Manifest.permission.CALL_PHONE)
            .filter{ it.name == Manifest.permission.CALL_PHONE }
            .subscribe{
                if (it.granted) {
                    callPhone()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    private fun callPhone() {
        // The number is checked before dialing. An invalid or empty number shows an error toast
        // instead of starting ACTION_CALL.
        if (StringUtil.isValidMobile(callPhoneBean.connect_mobile)) {
            val phoneUrl = "tel:" + callPhoneBean.connect_mobile
            val uri: Uri = Uri.parse(phoneUrl)
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri

            startActivity(intent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    override fun onRemarkEdited(data: String) {
        refresh()
    }

    override fun onClueTopSet(data: String) {
        refresh()
        ToastUtil.showSuccess("置顶成功")
    }

    override fun onFirstVisible() {
        // Registration happens on first visibility and is undone in onDestroy, so events are only
        // received once the fragment has been shown.
        EventBus.getDefault().register(this)
        super.onFirstVisible()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(commonBean: CommonBean) {
        // Only this key with value "1" reloads from page 1. Other CommonBean events are ignored.
        if (commonBean.key == "refresh_get_guest_list" && commonBean.value == "1"){
            pageIndex = 1
            loadClues(1)
        }
    }

    private fun loadClues(page: Int) {
        val params =hashMapOf<String,Any>()
        // Each request asks for page `page` with 10 rows and type "1".
        params["P"] = page.toString()
        params["S"] = "10"
        params["type"] = "1"

        presenter.fetchClueList(params,page)
    }

    private fun showDeleteDialog(recordId: String, position: Int) {
        val dialog = BltMessageDialog()
        dialog.setTitle("是否删除线索？")
        dialog.setStyle(2)
        dialog.setSelectListener { dialogInterface, whichButton ->
            if (whichButton == BltMessageDialog.CLICK_CONFIRM) {
                presenter.delClue(recordId, position)
            }
            dialogInterface.dismissSafely()
        }
        dialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    private fun showRemarkDialog(clueEntity: ContactTouristsEntity.ClueEntity) {
        val dialog = BltInputDialog()
        dialog.setTitleText("备注信息")
        dialog.setButtonMode(2)
        dialog.setSelectListener { dialogInterface, whichButton ->
            if (whichButton == BltInputDialog.ACTION_CONFIRM) {
                val content = dialog.getInputText()?.toString()
                // An empty note keeps the dialog open with a warning, because the early return
                // skips the dismiss.
                if (StringUtil.isNotEmpty(content).not()) {
                    ToastUtil.showWarning("请输入备注信息")
                    return@setSelectListener
                }
                presenter.editRemark(clueEntity.record_id,content!!, clueEntity.remark_label)
            }
            dialogInterface.dismissSafely()
        }
        dialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    private fun showOperatePopup(view: View?, position: Int, data: ContactTouristsEntity.ClueEntity) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)
        val pop = PopupWindow(context)
        pop.contentView = contentView
        // 设置宽度
        pop.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置高度
        pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置点击外部可以消失
        pop.isOutsideTouchable = true
        // The popup is shown before its list is filled. The adapter is bound afterwards and the
        // content measures itself when the data arrives.
        pop.showAsDropDown(view)
        val rvOperateClue = contentView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        val operateClueAdapter = OperateClueAdapter()
        operateClueAdapter.bindToRecyclerView(rvOperateClue)
        // Each menu entry's index is the operatePosition used by the when below, so the order of
        // this list must match those branches.
        val list = listOf("客源置顶", "添加备注", "删除客源")
        operateClueAdapter.setNewData(list)
        operateClueAdapter.setOnItemChildClickListener { adapter, view, operatePosition ->
            if (view.id == R.id.tv_operate) {
                when (operatePosition) {
                    0 ->
                        presenter.setClueTop(data.record_id)
                    1 ->
                        showRemarkDialog(data)
                    2 ->  // 删除
                        showDeleteDialog(data.record_id, position)
                }
                pop.dismiss()
            }


        }
    }

    internal class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the bottom offset is set, to 10 dp, so every item, including the last, gets a
            // gap below it and none above or at the sides.
            outRect[0, 0, 0] = ScreenUtils.dpToPx(10f)
        }
    }
}
