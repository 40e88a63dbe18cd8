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
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.NewContactedTouristsAdapter
import com.gardevik.tourists.adapter.OperateClueAdapter
import com.gardevik.tourists.entity.ContactTouristsEntity
import com.gardevik.tourists.entity.ReceiveClueBean
import app.tourists.presenter.RemarkActions
import app.tourists.presenter.RecordPresenter
import app.util2.ScreenUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import app.navigation.Router
import app.util2.ChatManager
import tourists.views3.ContactView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.Subscribe

@StabilityInferred(parameters = 0)
class NewContactedTouristsFragment : BaseFragment<RemarkActions>(), ContactView,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
    View.OnClickListener {

    private var pageNo = 1

    private lateinit var adapter: NewContactedTouristsAdapter

    private var listMode: ListMode = ListMode.NORMAL

    /** 电话push回数据 */
    private lateinit var callPhoneBean: ConnectMobileEntity

    private object PhoneCallPermissionFilter : (Permission) -> Boolean {
        override fun invoke(permission: Permission): Boolean {
            return permission.name == Manifest.permission.CALL_PHONE
        }
    }

    override fun createPresenter(): RemarkActions {
        return RecordPresenter(this, loadingHelper)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_tourist
    }

    override fun initViews() {
        if (arguments?.getBoolean("show_charge", false) == true) {
            requireView().findViewById<BltTextView>(R.id.blt_charge).apply {
                visibility = View.VISIBLE
                setOnClickListener(this@NewContactedTouristsFragment)
            }
        }

        initRadioGroup()

        adapter = NewContactedTouristsAdapter(arrayListOf())
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_list)
        adapter.run {
            bindToRecyclerView(recyclerView)
            setEmptyView(R.layout.empty_view_tourists_list, recyclerView)
            onItemClickListener = this@NewContactedTouristsFragment
            onItemChildClickListener = this@NewContactedTouristsFragment
            // Load-more increments pageNo before the call, so the show callbacks see the requested
            // page and only append when pageNo is above 1.
            setOnLoadMoreListener(
                { if (listMode == ListMode.NORMAL) loadContactList(++pageNo) else loadReceiveClues(++pageNo) },
                recyclerView
            )

        }
        // Adds 10dp below every item, including the last one.
        class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.set(0, 0, 0, ScreenUtils.dpToPx(10f))
            }
        }
        recyclerView.addItemDecoration(ItemSpacingDecoration())

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            if (listMode == ListMode.NORMAL) {
                pageNo = 1
                loadContactList(pageNo)
            } else {
                pageNo = 1
                loadReceiveClues(pageNo)
            }
        }

        // This retry target reloads page 1 of the current listMode.
        loadingHelper.bindTargetView(requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)) {
            refresh()
        }
        // listMode is still NORMAL on first layout, so the initial load is the contact list with
        // refresh behaviour.
        if (listMode == ListMode.NORMAL) {
            pageNo = 1
            loadContactList(pageNo, true)
        } else {
            pageNo = 1
            loadReceiveClues(pageNo, true)
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
    }

    /**
     * Clears the refresh spinner before handling data so it stops even when nothing more is
     * loaded.
     */
    override fun showReceivedClues(data: List<ReceiveClueBean.ReceiveClue>) {
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        if (data.isNotEmpty()) {
            // Page 1 replaces the list, later pages append; an empty page of any number ends
            // load-more, and an empty first page clears the list.
            if (pageNo == 1) {
                adapter.setNewData(data)
            } else {
                adapter.addData(data)
                adapter.loadMoreComplete()
            }
        } else {
            if (pageNo == 1) {
                adapter.setNewData(arrayListOf())
            }
            adapter.loadMoreEnd()
        }
    }

    override fun showContactClues(list: List<ContactTouristsEntity.ClueEntity>?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        // A null list is handled like an empty one and ends paging.
        if (list != null && list.isNotEmpty()) {
            if (pageNo == 1) {
                adapter.setNewData(list)
            } else {
                adapter.addData(list)
                adapter.loadMoreComplete()
            }
        } else {
            if (pageNo == 1) {
                adapter.setNewData(arrayListOf())
            }
            adapter.loadMoreEnd()
        }
    }

    private fun callPhone() {
        // A blank number shows an error instead of starting ACTION_CALL with an empty tel: URI.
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
     * 列表类型改变
     */
    private fun initRadioGroup() {
        requireView().findViewById<RadioGroup>(R.id.rg_type).apply {
            visibility = View.VISIBLE
            // Options 1 to 3 all fetch the contact list and differ only by the tag that
            // loadContactList reads; option 4 switches to received clues. Each switch restarts
            // from page 1.
            setOnCheckedChangeListener { group, i ->
                when (i) {
                    R.id.rb_type1 -> {
                        listMode = ListMode.NORMAL
                        pageNo = 1
                        loadContactList(pageNo, true)
                    }
                    R.id.rb_type2 -> {
                        listMode = ListMode.NORMAL
                        pageNo = 1
                        loadContactList(pageNo, true)
                    }
                    R.id.rb_type3 -> {
                        listMode = ListMode.NORMAL
                        pageNo = 1
                        loadContactList(pageNo, true)
                    }
                    R.id.rb_type4 -> {
                        listMode = ListMode.RECEIVE_CLUE
                        pageNo = 1
                        loadReceiveClues(pageNo, true)
                    }
                }
                // Kept as the last step so the analytics hook sees every checked change.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, i)
            }
        }
    }

    /**
     * request http
     */
    private fun loadContactList(page: Int, isRefresh: Boolean = false) {
        // Reads the query filter from the checked radio button's tag, so every button in rg_type
        // must have a tag; a missing checked button or tag breaks this request.
        val radioGroup =
            requireView().findViewById<RadioGroup>(R.id.rg_type)
        val radioButtonId = radioGroup.checkedRadioButtonId
        val radioButton = radioGroup.findViewById<RadioButton>(radioButtonId)
        val state = radioButton.tag
        val map: HashMap<String, Any> = HashMap()
        // Page number is 1-based and sent as a string; the page size is fixed at 10 rows per
        // request.
        map["P"] = page.toString()
        map["S"] = "10"
        map["is_connect"] = state
        map["type"] = "2"
        mPresenter.fetchClueList(map, isRefresh)
    }

    private fun loadReceiveClues(page: Int, isRefresh: Boolean = false) {
        mPresenter.fetchClueOrderList(page, isRefresh)
    }

    @SuppressLint("CheckResult")
    override fun showMobile(data: ConnectMobileEntity) {
        // Stores the number before asking for permission, because callPhone runs later from the
        // permission result and reads this field.
        callPhoneBean = data
        RxPermissions(hostActivity)
            .requestEach(Manifest.permission.CALL_PHONE)
            .filter(PhoneCallPermissionFilter::invoke)
            .subscribe {
                if (it.granted) {
                    // 权限已经被授予
                    callPhone()
                } else {
                    // 权限被拒绝或被撤销
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    /**
     * Delivered on the main thread because the handlers touch the adapter and views; both keys
     * reload page 1 of the current mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: CommonBean) {
        when (event.key) {
            "refesh_data" -> {
                if (listMode == ListMode.NORMAL) {
                    pageNo = 1
                    loadContactList(pageNo, false)
                } else {
                    pageNo = 1
                    loadReceiveClues(pageNo, false)
                }
            }
            "login_in" -> {
                if (listMode == ListMode.NORMAL) {
                    pageNo = 1
                    loadContactList(pageNo, false)
                } else {
                    pageNo = 1
                    loadReceiveClues(pageNo, false)
                }
            }
        }
    }


    private fun showDeleteDialog(recordId: String, pos: Int) {
        val fragment = BltMessageDialog()

        fragment.setTitle("是否删除线索？")
        fragment.setStyle(2)

        fragment.setSelectListener { dialog, index ->
            when (index) {
                // Index 0 is the confirm choice; any other choice just dismisses the dialog.
                BltMessageDialog.CLICK_CONFIRM -> {
                    mPresenter.delClue(recordId, pos)
                }
            }
            dialog.dismissSafely()
        }
        fragment.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    override fun onRemarkEdited(msg: String) {
        refresh()
    }

    /**
     * Reloads page 1 of the current mode and then shows a success toast.
     */
    override fun onClueTopSet(msg: String) {
        refresh()
        ToastUtil.showSuccess("置顶成功")
    }

    override fun refresh() {
        if (listMode == ListMode.NORMAL) {
            pageNo = 1
            loadContactList(pageNo, false)
        } else {
            pageNo = 1
            loadReceiveClues(pageNo, false)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.blt_charge -> {
                EventBus.getDefault().post(CommonBean("charge_again", "1"))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast fails when the tapped row is not a ClueEntity, so child clicks expect the
        // contact-list item type.
        val entity = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity

        when (view?.id) {
            R.id.iv_call -> {
                val call = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity
                mPresenter.clueCall(call.rent_user_id, call.record_id)
            }
            R.id.tv_backup -> {
                showOperatePopup(view, position, entity)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (val o = adapter?.data?.get(position)) {
            is ContactTouristsEntity.ClueEntity -> {
                val bundle = Bundle()
                bundle.putString("record_id", o.record_id)
                // An order id other than "0" opens chat and falls back to the mobile number when
                // the name is empty; otherwise the detail page opens.
                if (o.renter_order_id != "0") {
                    ChatManager.startPrivateChat(
                        hostActivity,
                        o.rent_user_id,
                        if (o.renter_name == "") o.mobile else o.renter_name
                    )
                } else {
                    // Without a stored user id the login page opens first, with next_page_path
                    // telling it where to go after login.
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
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun showContactError(msg: String?) {
    }

    /**
     * Removes the row at this position from the adapter's data and notifies the removal.
     */
    override fun onClueDeleted(msg: String, position: Int) {
        adapter.remove(position)
        ToastUtil.showSuccess("删除成功")
    }

    private fun showOperatePopup(
        view: View?,
        position: Int,
        entity: ContactTouristsEntity.ClueEntity
    ) {
        // Inflated without a parent because the PopupWindow supplies the container; WRAP_CONTENT
        // sizes it to the menu.
        val contentView: View =
            LayoutInflater.from(activity).inflate(R.layout.pop_operate_clue, null)
        val popup = PopupWindow(context)
        popup.contentView = contentView
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isOutsideTouchable = true
        popup.showAsDropDown(view)

        val rv =
            contentView.findViewById<RecyclerView>(R.id.rv_operate_clue)
        val adapter = OperateClueAdapter()
        adapter.run {
            bindToRecyclerView(rv)
            // Index order matters: 0 pins, 1 adds a remark, 2 deletes, matching the when below.
            setNewData(
                listOf(
                    "客源置顶",
                    "添加备注",
                    "删除客源"
                )
            )
            onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { adapter, view, index ->
                    if (view.id == R.id.tv_operate) {
                        when (index) {
                            0 -> {
                                mPresenter.setClueTop(entity.record_id)
                            }
                            1 -> {
                                showRemarkDialog(entity)
                            }
                            2 -> {
                                // position is the tapped row in the main list, so the delete
                                // result can remove the right row.
                                showDeleteDialog(entity.record_id, position)
                            }
                        }
                        // Dismissed only after a tv_operate tap; outside touches close it
                        // otherwise.
                        popup.dismiss()
                    }
                }
        }
    }

    override fun showContactTip(tip: String?) {
        // A tip ends the current load-more as failed so the user can retry it.
        adapter.loadMoreFail()
        ToastUtil.showWarning(tip)
    }


    private fun showRemarkDialog(entity: ContactTouristsEntity.ClueEntity) {
        val inputDialog = BltInputDialog()
        inputDialog.setTitleText("备注信息")
        inputDialog.setButtonMode(2)

        inputDialog.setSelectListener { dialog, index ->
            when (index) {
                BltInputDialog.ACTION_CONFIRM -> {
                    val result = inputDialog.getInputText()?.toString()
                    // An empty remark keeps the dialog open by returning before the dismiss call.
                    if (!StringUtil.isNotEmpty(result)) {
                        ToastUtil.showWarning("请输入备注信息")
                        return@setSelectListener
                    }
                    // The non-null assertion relies on the emptiness check above.
                    mPresenter.saveRemark(entity.record_id, result!!,entity.remark_label)
                }
            }
            dialog.dismissSafely()
        }
        inputDialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    enum class ListMode {
        NORMAL,
        RECEIVE_CLUE,
    }

}
