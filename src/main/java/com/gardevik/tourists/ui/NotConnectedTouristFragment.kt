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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation.Router
import com.tbruyelle.rxpermissions2.RxPermissions
import app.tourists.presenter.RecordView
import app.tourists.presenter.TouristContactPresenter
import app.util2.ScreenUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.ContactedTouristsAdapter
import com.gardevik.tourists.adapter.OperateClueAdapter
import com.gardevik.tourists.entity.ContactTouristsEntity
import tourists.views3.ContactListView

/**用户未联系客源fragment*/
class NotConnectedTouristFragment :BaseFragment<RecordView>(),ContactListView,
    OnItemClickListener, OnItemChildClickListener{
    private var touristsAdapter:ContactedTouristsAdapter = ContactedTouristsAdapter()
    private var pageIndex = 1
    private lateinit var callPhoneBean :ConnectMobileEntity//拨打电话的

    /**客源列表*/
    private var clueList:ArrayList<ContactTouristsEntity.ClueEntity> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_not_connected_tourist

    override fun onFirstVisible() {
        super.onFirstVisible()
        val rvList = requireView().findViewById<RecyclerView>(R.id.rv_list)
        touristsAdapter.bindToRecyclerView(rvList)
        touristsAdapter.setEmptyView(R.layout.empty_view_tourists_list,rvList)
        touristsAdapter.onItemClickListener = this
        touristsAdapter.onItemChildClickListener = this
        touristsAdapter.setOnLoadMoreListener({
            //上拉加载
            loadClues(++pageIndex)
        },rvList)
        rvList.addItemDecoration(ItemSpacingDecoration())
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener{
            // Pull-to-refresh and the lifecycle helper's reload both reset pageIndex to 1, so
            // load-more continues from page 2 afterwards.
            pageIndex = 1
            loadClues(1)
        }
        loadingHelper.bindTargetView(requireView().findViewById(R.id.refresh_layout)){
            pageIndex = 1
            loadClues(1)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val entity = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity
        if (view != null && view.id == R.id.iv_call){
            val clue = adapter?.getItem(position) as ContactTouristsEntity.ClueEntity
            presenter.clueCall(clue.rent_user_id,clue.record_id)
        }else if (view != null && view.id == R.id.tv_backup){
            showOperatePopup(view,position,entity)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val entity = adapter?.data?.get(position) as ContactTouristsEntity.ClueEntity
        val bundle = Bundle()
        bundle.putString("record_id",entity.record_id)
        // Without a stored user id the detail path is handed to the login page as next_page_path,
        // together with the same record_id.
        if (StringUtil.isNotEmpty(UserPrefs.getUserId(hostActivity))){
            Router.openWithBundle(hostActivity,"/OARRenterSourceModule/renterSourceDetailPage",bundle)
        }else{
            bundle.putString("next_page_path","/OARRenterSourceModule/renterSourceDetailPage")
            Router.openWithBundle(hostActivity,"/OARUserInfoModule/presentLoginPage",bundle)
        }
    }

    /**加载客源*/
    private fun loadClues(page:Int){
        val params = HashMap<String, Any>()
        // Paging parameters are sent as strings: "P" is the page number and "S" is the page size,
        // 10 clues per request.
        params["P"] = "$page"
        params["S"] = "10"
        // This request is limited to the not-connected list by passing is_connect as "2".
        params["is_connect"] = "2"
        // The page is passed along so the result comes back to showContactsPage with the same page
        // value.
        presenter.fetchClueList(params,page)
    }

    /**操作clue item*/
    private fun showOperatePopup(anchor:View, position: Int,clueData: ContactTouristsEntity.ClueEntity) {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.pop_operate_clue, null)
        val popWnd = PopupWindow(context)
        popWnd.contentView = view
        popWnd.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popWnd.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popWnd.isOutsideTouchable = true
        // The popup is shown before its list is filled; the content view is already set, so the
        // items appear once the adapter gets its data.
        popWnd.showAsDropDown(anchor)

        val rvOperate = view.findViewById<RecyclerView>(R.id.rv_operate_clue)
        val operateAdapter = OperateClueAdapter()
        operateAdapter.bindToRecyclerView(rvOperate)
        operateAdapter.setNewData(listOf("客源置顶","添加备注","删除客源"))
        // The position in the option list selects the action, so the order of the three labels
        // must match the when branches.
        operateAdapter.setOnItemChildClickListener{ adapter, view, index->
            if (view.id == R.id.tv_operate){
                when (index){
                    0->{
                        presenter.setClueTop(clueData.record_id)
                    }
                    1->{
                        showRemarkDialog(clueData)
                    }
                    2->{
                        showDeleteDialog(clueData.record_id,position)
                    }
                }
                // The popup closes after any option is handled, including the ones that open a
                // dialog.
                popWnd.dismiss()
            }
        }
    }

    /**展示删除的dialog*/
    private fun showDeleteDialog(recordId:String,pos:Int){
        val dialog = BltMessageDialog()
        dialog.setTitle("是否删除线索？")
        dialog.setStyle(2)
        // Only buttonType 0 triggers the request; every button press dismisses the dialog.
        dialog.setSelectListener{ dialog, buttonType ->
            if (buttonType == BltMessageDialog.CLICK_CONFIRM){
                presenter.delClue(recordId,pos)
            }
            dialog.dismissSafely()
        }
        dialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    /**展示备注的dialog*/
    private fun showRemarkDialog(clueEntity: ContactTouristsEntity.ClueEntity){
        val dialog = BltInputDialog()
        dialog.setTitleText("备注信息")
        dialog.setButtonMode(2)
        dialog.setSelectListener{ selectedDialog, buttonType ->
            if (buttonType == BltInputDialog.ACTION_CONFIRM){
                val remarkDesc = dialog.getInputText()?.toString()
                // A null or empty remark shows a warning and returns early without dismissing, so
                // the dialog stays open for input.
                if (!StringUtil.isNotEmpty(remarkDesc)){
                    ToastUtil.showWarning("请输入备注信息")
                    return@setSelectListener
                }
                // The non-null assertion holds because the empty check above returned for null
                // input.
                presenter.editRemark(clueEntity.record_id,remarkDesc!!,clueEntity.remark_label)
            }
            selectedDialog.dismissSafely()
        }
        dialog.showDialog((hostActivity as RxAppCompatActivity).supportFragmentManager)
    }

    override fun createPresenter(): RecordView = TouristContactPresenter(this,loadingHelper)

    override fun initViews() {
       refresh()
    }

    override fun refresh() {
        pageIndex = 1
        loadClues(1)
    }

    override fun showContactNote(note: String?) {
        // A failed request also resets load-more so the footer does not stay in its loading state;
        // a failed later page steps pageIndex back so the retry asks for the same page.
        if (pageIndex > 1) pageIndex--
        touristsAdapter.loadMoreFail()
        ToastUtil.showWarning(note)
    }

    override fun onClueDeleted(data: String, position: Int) {
            // The row is removed from the adapter's data; clueList is left unchanged here.
            touristsAdapter.remove(position)
            ToastUtil.showSuccess("删除成功")
    }

    override fun showContactsPage(list: MutableList<ContactTouristsEntity.ClueEntity>?, page: Int) {
        // The refresh spinner is stopped on every result, whether it came from pull-to-refresh,
        // the first load or load-more.
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        // An empty or null page ends paging with loadMoreEnd; a first page returning nothing also
        // clears the previously shown items.
        if (list?.isNotEmpty() == true)
            // Page 1 replaces both the adapter data and clueList; later pages append to both and
            // close the load-more state so the next scroll can trigger again.
            if (page == 1){
                clueList.clear()
                clueList.addAll(list)
                touristsAdapter.setNewData(list)
            }else{
                touristsAdapter.addData(list)
                clueList.addAll(list)
                touristsAdapter.loadMoreComplete()
            }
        else {
            if (page == 1) {
                clueList.clear()
                touristsAdapter.setNewData(null)
            }
            touristsAdapter.loadMoreEnd()
        }
    }

    @SuppressLint("CheckResult")
    override fun showMobile(data: ConnectMobileEntity) {
        // Stored before the permission request because makeCall runs later, inside the
        // subscription, and reads the number from this field.
        callPhoneBean = data
        RxPermissions(hostActivity).
        requestEach(android.Manifest.permission.CALL_PHONE).
        filter {
            // Only results for CALL_PHONE reach the subscriber.
            it.name == android.Manifest.permission.CALL_PHONE
        }.subscribe{
            permission ->
            if (permission.granted){
                makeCall()
            } else{
                ToastUtil.showWarning("请先允许电话权限")
            }
        }

    }

    override fun onRemarkEdited(data: String) {
        refresh()
    }

    override fun onClueTopSet(data: String) {
        refresh()
        ToastUtil.showSuccess("置顶成功")
    }

    private fun makeCall(){
        // Blank numbers show an error instead of starting ACTION_CALL with an empty "tel:" URI.
        if (StringUtil.isNotBlank(callPhoneBean.connect_mobile)){
            val url = "tel:" + callPhoneBean.connect_mobile
            val intent = Intent(Intent.ACTION_CALL, Uri.parse(url))
            startActivity(intent)
        }else ToastUtil.showError("抱歉，暂无手机号")
    }

    class ItemSpacingDecoration:  RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item gets a 10dp gap below it and no other offset.
            outRect.set(0,0,0, ScreenUtils.dpToPx(10f))
        }
    }
}
