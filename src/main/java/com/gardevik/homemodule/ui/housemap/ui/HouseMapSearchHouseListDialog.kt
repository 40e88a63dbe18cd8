package com.gardevik.homemodule.ui.housemap.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import result.HouseSearchResult.TokerInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.ui.housemap.adapter.HouseMapHouseListAdapter
import com.gardevik.homemodule.bean.MarkListBean
import com.gardevik.homemodule.view.HouseMapBottomSheetBehavior
import kotlinx.android.synthetic.main.dialog_house_map_search_house_list.*
import app.home.model.HouseItem
import app.util2.ImmersiveUtil
import com.gardevik.base.utils.BltStatusBarManager

class HouseMapSearchHouseListDialog : DialogFragment() {

    var focusChangeCallback: ((Boolean) -> Unit)? = null
    private var hasStatusBarInset = false
    var tokerListener : HouseListListener? = null
    private var sheetState = 0
    private var markInfo: MarkListBean? = null
    private var bottomSheetBehavior: HouseMapBottomSheetBehavior<View>? = null
    private var contentView: View? = null
    var loadMoreAction : (() -> Unit)? = null
    private val houseAdapter = HouseMapHouseListAdapter()
    var houseClickAction : ((HouseResBean, Boolean) -> Unit)? = null

    var dismissListener: DialogInterface.OnDismissListener? = null

    @JvmName("setFocusChangeCallback1")
    fun setFocusChangeCallback(focusChangeCallback: (Boolean) -> Unit){
        this.focusChangeCallback = focusChangeCallback
    }


    private var houseListData : HouseListBean? = null

    /**
     * The same list is passed as both arguments of setHouseData.
     */
    fun setHouseListData(data: HouseListBean) {
        houseAdapter.setHouseData(data.list,data.list,data.rec_desc)
        houseListData = data
    }

    fun setupViews(view: View) {

        bindMarkInfo(markInfo)

        tvSubdistrictDetail.setOnClickListener {
            prepareArguments()
        }

        ic_collapse.setOnClickListener {
            bottomSheetBehavior?.setState(5)
        }

        //收藏按钮
        ic_collect1.setOnClickListener {
            //传入与当前收藏状态相反的值
            focusChangeCallback?.invoke(markInfo?.subtitle != "1")
        }

        // A tap on the root view outside the sheet hides the sheet, which then dismisses the
        // dialog through SheetCallback.
        view.setOnClickListener {
            bottomSheetBehavior?.setState(5)
        }

        if (hasStatusBarInset) {
            cl_toolbar.setPadding(0, BltStatusBarManager.getStatusBarHeight(context), 0, 0)
        }

        houseAdapter.setEnableLoadMore(true)
        houseAdapter.setOnLoadMoreListener({
            loadMoreAction?.invoke()
        },lv_hot_subdistrict_house_list)

        // Only HouseItem entries forward a click. Other adapter items are ignored.
        houseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = houseAdapter.getItem(position)
            if (item is HouseItem) {
                houseClickAction?.invoke(item.house,item.isRecommend)
            }
        }

        lv_hot_subdistrict_house_list.adapter = houseAdapter
        val behavior: HouseMapBottomSheetBehavior<View> = HouseMapBottomSheetBehavior.from(rl_house_list)
        // The sheet can only be hidden when the dialog is cancelable. setCancelable keeps this in
        // sync afterwards.
        behavior.setHideable(isCancelable)
        behavior.setBottomSheetCallback(SheetCallback())
        bottomSheetBehavior = behavior

        val toolbarParams = cl_toolbar.layoutParams as CoordinatorLayout.LayoutParams
        val showHide = toolbarParams.behavior as HouseMapTitleBarBehavior<View>
        showHide.visibilityListener = (object : HouseMapTitleBarBehavior.TitleVisibilityListener {
            override fun onTitleVisibilityChanged(visible: Boolean) {
                // The status bar is made light while the title is visible and dark otherwise.
                // Nothing happens if the dialog has no window.
                dialog?.window?.let {
                    if (visible) {
                        ImmersiveUtil.setLightStatusBar(it, true)
                    } else {
                        ImmersiveUtil.setLightStatusBar(it, false)
                    }
                }
            }
        })

        cl_toolbar.post {
            adjustSheetLayout(view, this@HouseMapSearchHouseListDialog)
        }


    }


    fun showDialog(manager :FragmentManager){
        try {
            // Resets to 0 so the next onStart sets the sheet to state 4. Any exception from show,
            // such as after the state is saved, is swallowed.
            sheetState = 0
            //列表回到顶部
            val rvCommunityInfo: RecyclerView? = lv_hot_subdistrict_house_list
            val layoutManager = rvCommunityInfo?.layoutManager  as LinearLayoutManager?
            layoutManager?.scrollToPositionWithOffset(0,0)
            show(manager,"HouseMapSearchHouseListDialog")
        }catch (ite:Exception){

        }
    }


    fun bindMarkInfo(markInfo: MarkListBean?) {
        markInfo ?: return
        this.markInfo = markInfo
        // Before the view exists, the mark is only stored, and setupViews binds it later.
        if (cl_toolbar == null) {
            return
        }
        tv_title.text = markInfo.label
        tv_subdistrict_title.text = markInfo.label
        // The count shown is the second part of id split on two spaces. When there is no second
        // part, or the id is null, the count is empty.
        val houseStr = markInfo.id?.split("  ")
        tv_house_desc.text = " · ${houseStr?.getOrNull(1)?:""}在租"

        updateCollectIcon(markInfo.subtitle == "1")

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.BottomSheetDialogFx)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The returned flag decides in setupViews whether the toolbar gets top padding for the
        // status bar.
        hasStatusBarInset = BltStatusBarManager.makeStatusBarTransparent(dialog.window)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_house_map_search_house_list, container, false);
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * The sheet is returned to state 4 on start only when it is new (state 0) or was hidden (state
     * 5), so any other recorded state is kept across a restart.
     */
    override fun onStart() {
        super.onStart()
        if (sheetState == 0 || sheetState == 5) {
            bottomSheetBehavior?.setState(4)
        }
    }


    /**
     * Tracks the sheet state and dismisses the dialog when the sheet reaches state 5, so hiding
     * the sheet by drag or by code always ends the dialog. Any exception from dismiss is
     * swallowed, which covers the case where the fragment state is already saved.
     */
    inner class SheetCallback() : HouseMapBottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            if (newState == 5) {
                try {
                    dismiss()
                }catch ( e: Exception){

                }
            }
            sheetState = newState
        }

        override fun onSlide(view: View, slideOffset: Float) {
            val cl_toolbar = cl_toolbar ?: return

            // Alpha runs from 1 down to 0 as the sheet top moves from the toolbar height up to 0.
            // For example, with a 200px toolbar and top at 50px, alpha is 0.25. It is clamped at 0
            // when the top goes above the window.
            if (view.top < cl_toolbar.height) {
                cl_sub_info.alpha = (1f * view.top / cl_toolbar.height).coerceAtLeast(0f)
                tvTokerMsg.visibility = View.GONE
                ivHeadPortrait.visibility = View.GONE
                tvTopTokerMsg.visibility = View.VISIBLE
                tvSubdistrictDetail.isClickable = false
                ic_collapse.isClickable  =true
            } else {
                cl_sub_info.alpha = 1f
                tvTokerMsg.visibility = View.VISIBLE
                ivHeadPortrait.visibility = View.VISIBLE
                tvTopTokerMsg.visibility = View.GONE
                tvSubdistrictDetail.isClickable = true
                ic_collapse.isClickable  =false
            }
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view
        setupViews(view)
    }

    /**
     * Runs from a post on cl_toolbar so the heights of the root view, cl_sub_info, cl_toolbar and
     * coordinatorLayout are measured first. Before layout they read 0.
     */
    private fun adjustSheetLayout(rootView: View, self: HouseMapSearchHouseListDialog) {
        val behavior = self.bottomSheetBehavior


        val ratio = 0.6f
        // With a root height of 2000px the peek height is 1200px.
        val bs_max_peek_height:Int = (rootView.height * ratio).toInt()

        if (behavior != null) {
            // This is the negated part of cl_sub_info that extends below the toolbar. With
            // cl_sub_info at 500px and the toolbar at 200px, the offset is -300.
            val bs_peek_height = -(self.cl_sub_info.height - self.cl_toolbar.height)
            behavior.setPeekHeight(bs_max_peek_height)
            behavior.setExpandedOffset(bs_peek_height)
        }

        val layoutParams = self.rl_house_list.layoutParams as ViewGroup.MarginLayoutParams
        // The list is made taller than the coordinator by the same overlap, so it still fills the
        // screen when expanded at the negative offset. With a 2000px coordinator and the numbers
        // above, the height is 2300px.
        val houseListLayoutHeight : Int = self.coordinatorLayout.height + (self.cl_sub_info.height - self.cl_toolbar.height)

        // Only reassigns the layout params when the height changed, which avoids a needless
        // relayout.
        if (layoutParams.height != houseListLayoutHeight){
            layoutParams.height = houseListLayoutHeight
            self.rl_house_list.layoutParams = layoutParams
        }

    }

    fun updateHouseList(
        data: MutableList<HouseResBean>?,
        newDate: MutableList<HouseResBean>?,
        type:String?
    ) {
        houseAdapter.appendHouseData(data,newDate,type)
    }

    /**
     * Does nothing when the fragment is not attached to an activity, since the colours need a
     * context.
     */
    fun updateCollectIcon(isCollected: Boolean) {
        val context = activity ?: return

        if (isCollected){
            ic_collect1.setText(R.string.blt_xin_shoucang)
            ic_collect1.setTextColor(ContextCompat.getColor(context, R.color.color_ff3e33))
        }else{
            ic_collect1.setText(R.string.blt_xin_shoucang1)
            ic_collect1.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        }
    }


    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        bottomSheetBehavior?.setHideable(isCancelable)
    }

    fun prepareArguments() {
        val arguments = Bundle()
    }

   interface HouseListListener{
       fun onTokerInfoClick(questionInfo: TokerInfo)
       fun onTokerMessageShown(tokerMsg: MutableMap<String, Any>?,chipTextView: BltTextView)
       fun onTrackEvent(button: String, content: String?)
   }














}
