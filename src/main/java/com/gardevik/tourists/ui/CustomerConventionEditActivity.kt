package com.gardevik.tourists.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tourists.api.TouristsService
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.adapter.EditLocationLeftAdapter
import com.gardevik.base.adapter.EditLocationRightAdapter
import com.gardevik.base.entity.AreaDataEntity
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.AreaInfoBean
import com.gardevik.tourists.entity.RefreshClueApplyStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_customer_convention_edit.*
import clue.SingleAreaLevel
import network.api.ApiConfig
import net.bravelin.BaseObserver
import app.util2.CityUtils
import app.util2.LoadingDialogs
import app.util2.StringUtil
import app.util2.UserPrefs

class CustomerConventionEditActivity : Activity(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private var mCurrentSelectedItem: AreaDataEntity? = null
    private val currentSelectionDialog: Dialog by lazy { Dialog(this, R.style.CustomDialog) }
    private var currentSelectionType = SingleAreaLevel.AREA

    private val leftAdapter: EditLocationLeftAdapter by lazy { EditLocationLeftAdapter() }
    private val rightAdapter: EditLocationRightAdapter by lazy { EditLocationRightAdapter() }
    var selectedBusinessDistricts = mutableListOf<AreaInfoBean.BusinessDistrict>()
    private val tempSelectdList = ArrayList<AreaDataEntity>()
    private val selectedAreas = ArrayList<String>()
    private var selectName = ""

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?,
                             view: View?,
                             position: Int) {
        // The tapped left-hand item supplies the right-hand list. An item without children only
        // shows a toast and keeps the columns unchanged.
        val subLists = adapter?.data?.get(position) as AreaDataEntity
        val subCount = subLists.sub?.size ?: 0
        selectName = subLists.name.toString()
        if (subCount > 0) {
            rightAdapter.setNewData(subLists.sub)
            // Exactly one left-hand row is marked checked: the one tapped.
            leftAdapter.data.forEachIndexed { index, areaDataEntity -> areaDataEntity.checked = index == position }
            leftAdapter.notifyDataSetChanged()
        } else {
            ToastUtil.showError("暂无数据")
            return
        }
        // Both columns get an equal weight once a child list exists; until then the right column
        // has weight 0 and stays hidden.
        setColumn(2f, 2f)
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.ivClose -> finish()
            R.id.tvConfirm -> {
                submitInfo()
            }
            R.id.tvArea -> {
                // The dialog opens only after the area data has loaded and been stored in
                // mCurrentSelectedItem.
                if (mCurrentSelectedItem != null) {
                    showDialog()
                }
            }
        }
    }

    /**
     * Only the area tab is handled. Re-selecting the tab that is already active returns early, so
     * the columns and the list are not reset.
     */
    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        if (checkedId == R.id.rb_area) {
            if (currentSelectionType == SingleAreaLevel.AREA) return@OnCheckedChangeListener
            currentSelectionType = SingleAreaLevel.AREA
            setColumn(1f, 0f)
            showSelectedLocationData()
        }
    }

    private fun initDialog() {
        setupDialog(currentSelectionDialog)
        val rg_area_select = currentSelectionDialog.findViewById<RadioGroup>(R.id.rg_area_select)
        rg_area_select.check(R.id.rb_area)
        rg_area_select.setOnCheckedChangeListener(onCheckedChangeListener)
        initRvData()
        setColumn(1f, 0f)
        currentSelectionDialog.findViewById<TextView>(R.id.tv_clear).setOnClickListener {
            clearData()
        }
        currentSelectionDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirmSelection()
        }
    }

    /**
     * Clearing also re-applies the confirmed selectedAreas through syncChecked, so the pending
     * list returns to the last confirmed state.
     */
    private fun clearData()
    {
        tempSelectdList.clear()
        uncheckAll()
        syncChecked(true)

        leftAdapter.notifyDataSetChanged()
        rightAdapter.notifyDataSetChanged()
        if (currentSelectionDialog.isShowing) {
            currentSelectionDialog.dismiss()
        }
    }

    private fun confirmSelection()
    {
        // The confirmed lists are rebuilt from the pending list only on the area tab. Names and
        // ids are force-unwrapped, so a null in either throws.
        if (currentSelectionType == SingleAreaLevel.AREA) {
            selectedBusinessDistricts.clear()
            selectedAreas.clear()
            tempSelectdList.forEach {
                selectedBusinessDistricts.add(AreaInfoBean.BusinessDistrict(it.id!!, it.name!!))
                selectedAreas.add(it.id ?: "")
            }
        }

        // The label is updated only when something is selected, and every name is followed by a
        // comma. For example, two areas A and B show as "A,B,".
        if (StringUtil.isNotEmpty(selectedBusinessDistricts)) {
            val strAreas = StringBuilder()
            for (area in selectedBusinessDistricts) {
                strAreas.append("${area.area_name},")
            }
            tvArea.setText(strAreas.toString())
        }
        currentSelectionDialog.dismiss()
    }

    /**
     * The weights are applied to the middle and right columns in that order. For example, (1, 0)
     * shows only the middle column and (2, 2) splits the width evenly.
     */
    private fun setColumn(pCategory: Float, pZone: Float) {
        val rvCategroy = currentSelectionDialog.findViewById<RecyclerView>(R.id.rv_middle)
        val rvZone = currentSelectionDialog.findViewById<RecyclerView>(R.id.rv_right)
        rvCategroy.setLayoutParams(LinearLayout.LayoutParams(rvCategroy.getLayoutParams().width,
                rvCategroy.getLayoutParams().height, pCategory))
        rvZone.setLayoutParams(LinearLayout.LayoutParams(rvZone.getLayoutParams().width,
                rvZone.getLayoutParams().height, pZone))
    }

    private fun showSelectedLocationData() {
        if (currentSelectionType == SingleAreaLevel.AREA) {
            leftAdapter.setNewData(mCurrentSelectedItem?.sub)
        }
    }

    private fun showDialog() {
        showSelectedLocationData()
        currentSelectionDialog.setCancelable(false)
        currentSelectionDialog.show()
    }

    /**
     * The "all" entry takes its parent's id and the parent's name with a prefix, so once confirmed
     * it is sent as the whole parent area.
     */
    private fun createAllOptionEntity(items: AreaDataEntity): AreaDataEntity {
        val entity = AreaDataEntity()
        entity.name = "全" + items.name
        entity.isAll = true
        entity.id = items.id
        return entity
    }

    private fun initRvData() {
        val rv_middle = currentSelectionDialog.findViewById<RecyclerView>(R.id.rv_middle)
        leftAdapter.bindToRecyclerView(rv_middle)
        leftAdapter.onItemClickListener = this
        val rv_right = currentSelectionDialog.findViewById<RecyclerView>(R.id.rv_right)
        rightAdapter.bindToRecyclerView(rv_right)
        rightAdapter.onItemClickListener = itemClickListener
    }

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        val entity = adapter.data[position] as AreaDataEntity
        // Choosing "all" replaces the whole pending selection with that one entry, or clears it
        // when the entry was already checked, then toggles it.
        if (true == entity.isAll) {
            val wasChecked = entity.checked!!
            if (currentSelectionType == SingleAreaLevel.AREA) {
                uncheckAll()
                tempSelectdList.clear()
                if (!wasChecked) tempSelectdList.add(entity)
            }
            entity.checked = !wasChecked
            adapter.notifyDataSetChanged()
            return@OnItemClickListener
        }
        if (currentSelectionType == SingleAreaLevel.AREA) {
//            判断第一条"全城"区域是否已经选中，以及删除
            var index = -1
            for (i in tempSelectdList.indices) {
                if (true == tempSelectdList[i].isAll) {
                    index = i
                    break
                }
            }

            if (index >= 0) {
                tempSelectdList.removeAt(index)
                val tmp = adapter.getItem(0) as AreaDataEntity
                tmp.checked = false
            }

            // The check state is read before the toggle below, so true here means the user is
            // deselecting. In that case the entry is removed from the pending list.
            if (entity.checked!!) {
                val i = tempSelectdList.indexOf(entity)
                if (i >= 0) {
                    tempSelectdList.removeAt(i)
                }
            } else {
                // At most five areas can be pending. The limit applies only when adding; the
                // return also skips the toggle, so the row stays unchecked.
                if (tempSelectdList.size >= 5) {
                    ToastUtil.showError("最多选择5个")
                    return@OnItemClickListener
                }
                tempSelectdList.add(entity)
            }

        }
        entity.checked = !(entity.checked!!)

        adapter.notifyDataSetChanged()


}
    private var loadingDialog: Dialog? = null
    /**
     * 提交信息
     */
    private fun submitInfo() {
        var mobileStr = ""
        val nameStr = findViewById<EditText>(R.id.etName).text.toString()
        val mobileEditText = findViewById<EditText>(R.id.etMobile)
        mobileStr = mobileEditText.text.toString()
        val map = HashMap<String, String>()
        if (nameStr.isNotEmpty()){
            map["user_name"] = nameStr
        }
        // A phone number is required; the name is sent only when it is not empty.
        if (mobileStr.isEmpty()){
            ToastUtil.showNormal("电话不能为空")
            return
        }else{
            map["user_mobile"] = mobileStr
        }
        // selectedAreas is filled only by confirmSelection, so a submit needs at least one
        // confirmed area.
        if (selectedAreas.isEmpty()){
            ToastUtil.showNormal("商圈不能为空")
            return
        }
        LoadingDialogs.showSafely(loadingDialog,this)
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).applyAssignHouse(map, selectedAreas.toTypedArray()).subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : BaseObserver<String>(){
            override fun onFailure(resp: CommonResp<String>?) {
                ToastUtil.showNormal(resp?.msg)
                dismissDialog(loadingDialog!!)
            }

            override fun onData(t: String?) {
                dismissDialog(loadingDialog!!)
                EventBus.getDefault().post(RefreshClueApplyStatus())
                // -1 is Activity.RESULT_OK. The refresh event is posted before finish so that
                // listeners update.
                setResult(-1,Intent())
                finish()
            }

        })

    }

    private fun dismissDialog(loadingDialog : Dialog)
    {
        // Dismissing after the activity has been destroyed is skipped, because the response may
        // arrive late.
        if (!isDestroyed) {
            LoadingDialogs.dismissSafely(loadingDialog, this)
        }
    }

    private fun setupDialog(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_choice_location)

        val window = dialog.getWindow()
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        // Using "and" keeps only FLAG_DIM_BEHIND, if it was set, and clears every other flag on
        // the window.
        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = lp
    }

    private fun uncheckAll() {
        // This walks two levels below mCurrentSelectedItem and force-unwraps the outer list, so it
        // must run only after the data has loaded.
        for (item in mCurrentSelectedItem?.sub!!) {
            for (grandTotal in  item.sub ?: continue) {
                grandTotal.checked = false
            }
        }
    }

    //一次性全部赋值操作
    private fun syncChecked(isCancelAll: Boolean = false) {
        if (null == mCurrentSelectedItem || mCurrentSelectedItem?.sub == null) return

        var id: String?
        var i = 0
        // The counter i tracks the position of first in the outer list, so the indexed lookup
        // below reaches the same element as grandTotal.
        mCurrentSelectedItem?.sub?.forEach { first ->
            first.sub?.forEachIndexed { index, grandTotal ->
                id = grandTotal.id ?: ""
                if (selectedAreas.contains(id)) {
                    if (mCurrentSelectedItem != null && mCurrentSelectedItem!!.sub != null) {
                        mCurrentSelectedItem?.sub!![i].sub?.get(index)?.checked = true
                        tempSelectdList.add(grandTotal)
                    }
                }
            }
            i++
        }

//        更新选中项，是否显示【全部】选项
        if (!isCancelAll) {
            addAllOptions(mCurrentSelectedItem!!)
        }
        leftAdapter.notifyDataSetChanged()
    }

    private fun addAllOptions(items: AreaDataEntity) {
        items.sub!!.forEach { subTotal ->
            val subChild = createAllOptionEntity(subTotal)
            val subs = subTotal.sub
            // Index 0 is reserved for the "all" entry; the right-hand listener relies on this when
            // it unchecks adapter.getItem(0).
            subs?.add(0, subChild)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_convention_edit)
        loadingDialog = LoadingDialogs.createLoadingDialogWithText(this, "加载中");
        setupViews()
        // The dialog is built before any data arrives; its lists fill later through
        // showSelectedLocationData.
        initDialog()
        doBusinessDistricts()
    }

    private fun setupViews() {
        ivClose.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        tvArea.setOnClickListener(this)
        etMobile.setText(UserPrefs.getPhone(this))
    }

    private fun doBusinessDistricts() {

        ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchAreaDataList(CityUtils.getCurrentCityId())?.
        subscribeOn(Schedulers.io())?.
        observeOn(AndroidSchedulers.mainThread())?.
        subscribe(object : BaseObserver<List<AreaDataEntity>>(){
            override fun onFailure(resp: CommonResp<List<AreaDataEntity>>?) {

            }

            override fun onData(t: List<AreaDataEntity>?) {
                if (t == null) return
                val entity: AreaDataEntity? = t.firstOrNull()
                // Only the first entry of the response is used; an empty list leaves the data
                // unset.
                if (entity != null && entity.sub != null && entity.sub!!.size > 0) {
                    for ((index,value) in entity.sub!!.withIndex()) {
                        // The sub-area whose id is "11000" is removed before anything else sees
                        // the data, so it never appears in the left column. Breaking right after
                        // removeAt avoids iterating a list that was just changed.
                        if (value.id == "11000") {
                            entity.sub?.removeAt(index)
                            break
                        }
                    }
                    mCurrentSelectedItem = entity
                    // This runs once, when the data arrives: it marks saved areas as checked and
                    // prepends one "all" entry to each sub-area. Running it again would add a
                    // second "all" entry to every list.
                    syncChecked()
                }

            }

        })


    }

}
