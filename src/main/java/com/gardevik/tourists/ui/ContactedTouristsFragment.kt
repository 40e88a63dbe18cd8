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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.ContactedTouristsAdapter
import com.gardevik.tourists.adapter.OperateClueAdapter
import com.gardevik.tourists.entity.ContactTouristsEntity
import com.gardevik.tourists.entity.ReceiveClueBean
import java.util.HashMap
import app.navigation.Router
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import app.tourists.presenter.RecordPresenter
import app.tourists.presenter.RemarkActions
import app.util2.ScreenUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import tourists.views3.ContactView

/**
 * 联系电话 已联系
 */
class ContactedTouristsFragment : BaseFragment<RemarkActions>(),
    ContactView,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * 当前页码
     */
    private var page = 1

    /**
     * 拨打电话实体
     */
    private lateinit var callPhoneBean: ConnectMobileEntity

    /**
     * 客源数据
     */
    private var clues = ArrayList<ContactTouristsEntity.ClueEntity>()

    private val adapter = ContactedTouristsAdapter()//线索列表适配器

    /**
     * 展示客源列表
     */
    override fun showContactClues(list: List<ContactTouristsEntity.ClueEntity>?) {
        // Any result, empty or not, ends the pull-to-refresh spinner.
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        // An empty or null page marks the end of loading; on page 1 it also clears the current
        // rows and clues.
        if (list.isNullOrEmpty()) {
            if (page == 1) {
                clues.clear()
                adapter.setNewData(null)
            }
            adapter.loadMoreEnd()
        } else if (page == 1) {
            // Page 1 replaces everything; clues mirrors the adapter data so later pages append to
            // both.
            clues.clear()
            clues.addAll(list)
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
            clues.addAll(list)
            adapter.loadMoreComplete()
        }
    }

    override fun showContactTip(s: String?) {
        // A tip from a failed load marks load-more as failed so the footer offers a retry.
        if (page > 1) page--
        adapter.loadMoreFail()
        ToastUtil.showWarning(s)
    }

    override fun showContactError(s: String?) {
        TODO("not implemented")
    }

    override fun showReceivedClues(data: List<ReceiveClueBean.ReceiveClue>) {
        TODO("not implemented")
    }

    /**
     * 拨打电话
     */
    fun callPhone() {
        // Reads callPhoneBean, which is lateinit and set only in showMobile; calling this earlier
        // throws.
        if (StringUtil.isNotBlank(callPhoneBean.connect_mobile)) {
            //隐式打开拨号程序
            val uri = Uri.parse("tel:" + callPhoneBean.connect_mobile)
            // ACTION_CALL dials without confirmation and needs CALL_PHONE, so it is reached only
            // after the permission grant in showMobile.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri
            startActivity(intent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    /**
     * 删除线索成功
     */
    override fun onClueDeleted(data: String, position: Int) {
        // The position comes from the tapped row at delete time; it removes from adapter data only,
        // so clues keeps the deleted entry.
        adapter.data.removeAt(position)
        adapter.notifyItemRemoved(position)
        ToastUtil.showSuccess("删除成功")
    }

    /**
     * 显示拨打电话
     */
    @SuppressLint("CheckResult")
    override fun showMobile(data: ConnectMobileEntity) {
        callPhoneBean = data
        // requestEach emits one result per permission; the filter keeps only CALL_PHONE before the
        // grant check.
        RxPermissions(hostActivity).requestEach(Manifest.permission.CALL_PHONE)
            .filter { t: Permission -> t.name == Manifest.permission.CALL_PHONE }
            .subscribe { permission: Permission ->
                if (permission.granted) {
                    callPhone()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    override fun onClueTopSet(data: String) {
        // Reloads from page 1 so the pinned clue shows in its new place.
        refresh()
        ToastUtil.showSuccess("置顶成功")
    }

    override fun onRemarkEdited(data: String) {
        refresh()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val contactList = requireView().findViewById<RecyclerView>(R.id.rv_list)
        adapter.bindToRecyclerView(contactList)
        adapter.setEmptyView(R.layout.empty_view_tourists_list, contactList)
        adapter.onItemClickListener = this
        adapter.setOnItemChildClickListener(this)
        // Pre-increments page, so the first load-more asks for page 2 after page 1.
        adapter.setOnLoadMoreListener({ loadPage(++page) }, contactList)
        contactList.addItemDecoration(ClueItemDecoration())

        val layout_refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        layout_refresh.setOnRefreshListener {
            // Both refresh paths reset page to 1 so showContactClues replaces rather than appends.
            page = 1
            loadPage(1)
        }
        loadingHelper.bindTargetView(layout_refresh) {
            page = 1
            loadPage(page)
        }
    }

    /**
     * 加载列表条目
     */
    fun loadPage(pageNumber: Int) {
        val map = HashMap<String, Any>()
        // Query: page number P, page size S of 10 rows, and is_connect of 1 for contacted clues.
        map["P"] = pageNumber.toString()
        map["S"] = "10"
        map["is_connect"] = "1"
        presenter.fetchClueList(map, false)
    }

    /**
     * 删除线索
     */
    fun confirmDeleteClue(recordId: String, position: Int) {
        val messageDialog = BltMessageDialog()
        messageDialog.setTitle("是否删除线索？")
        messageDialog.setStyle(2)
        messageDialog.setSelectListener { dialog, buttonIndex ->
            if (buttonIndex == BltMessageDialog.CLICK_CONFIRM) {
                presenter.delClue(recordId, position)
            }
            // The dialog closes on either button; only index 0 deletes.
            dialog.dismissSafely()
        }
        messageDialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    class ClueItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val dp10 = ScreenUtils.dpToPx(10f)
            // Sets left, top and right to 0 and bottom to 10dp, spacing rows by 10dp below each.
            outRect[0, 0, 0] = dp10
        }
    }

    /**
     * 列表条目子控件点击事件
     *
     * @param adapter 适配器
     * @param view 条目view
     * @param position 点击条目下标
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast throws if adapter is null, so the later null-safe calls never see null.
        val entity = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity
        if (view?.id == R.id.iv_call) {
            val item = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity
            presenter.clueCall(item.rent_user_id, item.record_id)
        } else if (view != null && view.id == R.id.tv_backup) {
            showOperatePopup(view, position, entity)
        }
    }

    /**
     * 操作弹窗
     *
     * @param view 弹出弹窗的位置view
     * @param position 操作的点击条目下标
     * @param data 操作的点击条目数据
     */
    fun showOperatePopup(view: View, position: Int, data: ContactTouristsEntity.ClueEntity) {
        // Inflated with a null parent, so the layout's root params are ignored and the window size
        // comes from the WRAP_CONTENT values below.
        val rootView: View = LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)
        val popupWindow = PopupWindow(context)
        popupWindow.setContentView(rootView)
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Touching outside closes the popup; each action also closes it.
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(view)

        val operate_clue = rootView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        val operate_adapter = OperateClueAdapter()
        operate_adapter.bindToRecyclerView(operate_clue)
        val operateList = listOf("客源置顶", "添加备注", "删除客源")
        operate_adapter.setNewData(operateList)
        operate_adapter.setOnItemChildClickListener { _, operateView, operateIndex ->
            if (operateView.id == R.id.tv_operate) {
                // Indices follow operateList order: 0 pin, 1 remark, 2 delete.
                when (operateIndex) {
                    0 -> {//置顶
                        presenter.setClueTop(data.record_id)
                    }

                    1 -> {//备注
                        showRemarkDialog(data)
                    }

                    2 -> {//删除
                        confirmDeleteClue(data.record_id, position)
                    }
                }
                popupWindow.dismiss()
            }
        }

    }

    /**
     * 客源备注
     */
    fun showRemarkDialog(clueEntity: ContactTouristsEntity.ClueEntity) {
        val inputDialog = BltInputDialog()
        inputDialog.setTitleText("备注信息")
        inputDialog.setButtonMode(2)
        inputDialog.setSelectListener { dialog, buttonIndex ->
            if (buttonIndex == BltInputDialog.ACTION_CONFIRM) {
                val remark_text = inputDialog.getInputText()?.toString()
                // A null or empty remark keeps the dialog open with a warning; otherwise
                // remark_text is non-null for the !! below.
                if (!StringUtil.isNotEmpty(remark_text)) {
                    ToastUtil.showWarning("请输入备注信息")
                    return@setSelectListener
                }
                presenter.saveRemark(clueEntity.record_id, remark_text!!, clueEntity.remark_label)
            }
            dialog.dismissSafely()
        }
        inputDialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /**
     * 列表条目点击事件
     *
     * @param adapter  适配器
     * @param view     条目view
     * @param position 点击条目下标
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val clueEntity = adapter?.data?.get(position) as ContactTouristsEntity.ClueEntity
        val bundle = Bundle()
        bundle.putString("record_id", clueEntity.record_id)
        // Without a stored user id, login opens with next_page_path so the detail page follows
        // after sign-in.
        if (StringUtil.isNotEmpty(UserPrefs.getUserId(hostActivity))) {
            Router.openWithBundle(hostActivity, "/OARRenterSourceModule/renterSourceDetailPage", bundle)
        } else {
            bundle.putString("next_page_path", "/OARRenterSourceModule/renterSourceDetailPage")
            Router.openWithBundle(hostActivity, "/OARUserInfoModule/presentLoginPage", bundle)
        }
    }

    /**
     * 提供presenter
     */
    override fun createPresenter(): RemarkActions {
        return RecordPresenter(this, loadingHelper)
    }

    override fun getLayoutId(): Int = R.layout.fragment_contact_tourist

    override fun initViews() {
        refresh()
    }

    /**
     * 刷新数据列表
     */
    override fun refresh() {
        page = 1
        loadPage(page)
    }
}
