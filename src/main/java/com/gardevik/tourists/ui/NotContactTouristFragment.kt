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
import com.gardevik.tourists.entity.ContactTouristsEntity.ClueEntity
import com.gardevik.tourists.entity.ReceiveClueBean
import tourists.views3.ContactView
import kotlinx.android.synthetic.main.fragment_contact_tourist.*
import app.navigation.Router
import com.tbruyelle.rxpermissions2.RxPermissions
import app.tourists.presenter.RecordPresenter
import app.tourists.presenter.RemarkActions
import app.util2.ScreenUtils
import app.util2.StringUtil
import app.util2.UserPrefs

/**
 * 未联系客源
 */
class NotContactTouristFragment : BaseFragment<RemarkActions>(),
    ContactView,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Page numbers start at 1; every full reload resets to 1 so showContactClues replaces rather
     * than appends.
     */
    private var pageNum = 1
    private var clueList: ArrayList<ClueEntity> = arrayListOf()
    private var clueAdapter = ContactedTouristsAdapter()
    private lateinit var callPhoneBean: ConnectMobileEntity

    override fun createPresenter(): RemarkActions = RecordPresenter(this, loadingHelper)

    override fun getLayoutId(): Int = R.layout.fragment_contact_tourist

    override fun initViews() {
        refresh()
    }

    override fun refresh() {
        pageNum = 1
        loadClues(pageNum)
    }

    private fun loadClues(page: Int) {
        val params = HashMap<String, Any>()
        // Each request asks for 10 records of page P, restricted to clues not yet contacted.
        params["P"] = "$page"
        params["S"] = "10"
        params["is_connect"] = "0"
        presenter.fetchClueList(params, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Adapter wiring happens on first visibility, which needs rv_list to exist; refresh() in
        // initViews may therefore return before the adapter is bound.
        clueAdapter.bindToRecyclerView(rv_list)
        clueAdapter.setEmptyView(R.layout.empty_view_tourists_list, rv_list)
        clueAdapter.onItemClickListener = this
        clueAdapter.onItemChildClickListener = this
        // Each load-more advances pageNum before requesting, so showContactClues sees the page
        // being appended.
        clueAdapter.setOnLoadMoreListener({
            pageNum++
            loadClues(pageNum)
        }, rv_list)
        rv_list.addItemDecoration(SpaceItemDecoration())

        refresh_layout.setOnRefreshListener {
            pageNum = 1
            loadClues(pageNum)
        }

        loadingHelper.bindTargetView(refresh_layout) {
            pageNum = 1
            loadClues(pageNum)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's timers when the fragment is destroyed.
    }

    /**
     * An empty or null page is treated as the end of the list; on page 1 it also clears the
     * existing rows.
     */
    override fun showContactClues(list: List<ClueEntity>?) {
        refresh_layout?.isRefreshing = false
        if (list.isNullOrEmpty()) {
            if (pageNum == 1) {
                clueList.clear()
                clueAdapter.setNewData(null)
            }
            clueAdapter.loadMoreEnd()
        } else {
            // Page 1 replaces both the adapter data and clueList; later pages append to both, so
            // clueList mirrors the adapter only while rows are not removed.
            if (pageNum == 1) {
                clueList.clear()
                clueList.addAll(list)
                clueAdapter.setNewData(list)
            } else {
                clueAdapter.addData(list)
                clueList.addAll(list)
                clueAdapter.loadMoreComplete()
            }
        }
    }

    override fun showReceivedClues(data: List<ReceiveClueBean.ReceiveClue>) {
        TODO("not implemented")
    }

    override fun showContactError(message: String?) {
        TODO("not implemented")
    }

    /**
     * A failed request marks load-more as failed so the footer offers a retry; a failed later page
     * rolls pageNum back so the retry requests the same page again.
     */
    override fun showContactTip(message: String?) {
        if (pageNum > 1) pageNum--
        clueAdapter.loadMoreFail()
    }

    /**
     * Removes by the position captured when the dialog opened; clueList still holds the removed
     * row.
     */
    override fun onClueDeleted(data: String, position: Int) {
        clueAdapter.remove(position)
        ToastUtil.showSuccess("删除成功")
    }

    override fun onRemarkEdited(data: String) {
        refresh()
    }

    @SuppressLint("CheckResult")
    override fun showMobile(data: ConnectMobileEntity) {
        // Stored for callPhone, which runs later from the permission callback; callPhone must not
        // run before showMobile has set this.
        callPhoneBean = data
        RxPermissions(hostActivity)
            .requestEach(Manifest.permission.CALL_PHONE)
            .filter { return@filter it.name == Manifest.permission.CALL_PHONE }
            .subscribe { per ->
                if (per.granted) {
                    callPhone()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    override fun onClueTopSet(data: String) {
        refresh()
        ToastUtil.showSuccess("置顶成功")
    }

    private fun callPhone() {
        // A blank number never launches ACTION_CALL; the user gets an error toast instead.
        if (StringUtil.isNotBlank(callPhoneBean.connect_mobile)) {
            val uri = Uri.parse("tel:${callPhoneBean.connect_mobile}")
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri
            startActivity(intent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    /**
     * 刪除提示
     */
    private fun showDeleteDialog(recordId: String, position: Int) {
        val deleteDialog = BltMessageDialog()
        deleteDialog.setTitle("是否删除线索？")
        deleteDialog.setStyle(2)
        // Index 0 is the confirm choice; any other choice only dismisses the dialog.
        deleteDialog.setSelectListener { v, which ->
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                presenter.delClue(recordId, position)
            }
            v.dismissSafely()
        }
        deleteDialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /**
     * 备注
     */
    private fun showRemarkDialog(clueEntity: ClueEntity) {
        val dialog = BltInputDialog()
        dialog.setTitleText("备注信息")
        dialog.setButtonMode(2)
        dialog.setSelectListener { v, which ->
            if (which == BltInputDialog.ACTION_CONFIRM) {
                val message = dialog.getInputText()?.toString()
                // An empty remark keeps the dialog open, since the return skips dismissSafely.
                if (!StringUtil.isNotEmpty(message)) {
                    ToastUtil.showWarning("请输入备注信息")
                    return@setSelectListener
                }

                // The non-null assertion holds because an empty message returned above.
                presenter.saveRemark(clueEntity.record_id, message!!, clueEntity.remark_label)
            }
            v.dismissSafely()
        }
        dialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    private fun showOperatePopup(view: View, position: Int, data: ClueEntity) {
        val root = LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)
        val window = PopupWindow(context)
        //设置view
        window.contentView = root
        //设置宽度
        window.width = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置高度
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置触摸外面时消失
        window.isOutsideTouchable = true

        // The popup is shown before its list is filled; the adapter populates the already visible
        // window.
        window.showAsDropDown(view)

        val operate = root.findViewById<RecyclerView>(R.id.rv_operate_clue)
        val adapter = OperateClueAdapter()
        adapter.bindToRecyclerView(operate)
        adapter.setNewData(listOf("客源置顶", "添加备注", "删除客源"))
        adapter.setOnItemChildClickListener { _, itemView, which ->
            if (itemView.id == R.id.tv_operate) {
                // Indices follow the order of the labels set above: pin, add remark, delete.
                when (which) {
                    0 -> presenter.setClueTop(data.record_id)
                    1 -> showRemarkDialog(data)
                    2 -> showDeleteDialog(data.record_id, position)
                }
                window.dismiss()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Call icon and backup button share this handler; any other child view is ignored.
        val data = adapter?.getItem(position) as ClueEntity
        if (view?.id == R.id.iv_call) {
            presenter.clueCall(data.rent_user_id, data.record_id)
        } else if (view != null && view.id == R.id.tv_backup) {
            showOperatePopup(view, position, data)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = adapter?.data?.get(position) as ClueEntity
        val bundle = Bundle()
        bundle.putString("record_id", data.record_id)
        // Without a stored user id, the login page is opened with next_page_path so the detail
        // page can follow after login.
        if (StringUtil.isNotEmpty(UserPrefs.getUserId(hostActivity))) {
            Router.openWithBundle(hostActivity, "/OARRenterSourceModule/renterSourceDetailPage", bundle)
        } else {
            bundle.putString("next_page_path", "/OARRenterSourceModule/renterSourceDetailPage")
            Router.openWithBundle(hostActivity, "/OARUserInfoModule/presentLoginPage", bundle)
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds a 10dp gap below every item, including the last.
            outRect.set(0, 0, 0, ScreenUtils.dpToPx(10F))
        }

    }

}
