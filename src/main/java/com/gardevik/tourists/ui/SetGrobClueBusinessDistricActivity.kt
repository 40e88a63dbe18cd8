package com.gardevik.tourists.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.tourists.api.TouristsService
import clue.SingleAreaLevel
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.adapter.EditLocationLeftAdapter
import com.gardevik.base.adapter.EditLocationRightAdapter
import com.gardevik.base.entity.AreaDataEntity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.BusinessDistrictLabelAdapter
import com.gardevik.tourists.entity.AreaInfoBean
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.common.LoadingStatusController
import network.api.ApiConfig
import net.bravelin.BaseObserver
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver
import app.util2.CityUtils
import app.util2.StringUtil

class SetGrobClueBusinessDistricActivity: RxAppCompatActivity(), OnItemChildClickListener, OnClickListener,
    OnItemClickListener {
    private var rootArea: AreaDataEntity? = null
    var labelAdapter: BusinessDistrictLabelAdapter = BusinessDistrictLabelAdapter()
    private var selectMode: SingleAreaLevel = SingleAreaLevel.AREA

    private val leftAdapter: EditLocationLeftAdapter by lazy { EditLocationLeftAdapter() }
    private val rightAdapter: EditLocationRightAdapter by lazy { EditLocationRightAdapter() }
    private val dialog: Dialog by lazy { Dialog(this, R.style.CustomDialog) }

    private val selectedAreas = ArrayList<AreaDataEntity>()

    private val selectedIds = ArrayList<String>()
    private var selectedName = ""

    var businessDistricts: MutableList<AreaInfoBean.BusinessDistrict> = ArrayList()

    private val loadingHelper = LoadingStatusController()

    private var pageMode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // The library has to be injected before super.onCreate so that it can hook view inflation
        // for the layout set below.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_grob_clue_business_district)
        initView()
        setupDialogListeners()
    }

    private fun setupDialogListeners() {
        configureDialogWindow(dialog)

        val radioGroup: RadioGroup = dialog.findViewById(R.id.rg_area_select)
        radioGroup.check(R.id.rb_area)
        radioGroup.setOnCheckedChangeListener(groupListener)

        bindDialogLists()
        setColumnWeights(1f, 0f)

        val clearLabel: TextView = dialog.findViewById(R.id.tv_clear)
        clearLabel.setOnClickListener { this@SetGrobClueBusinessDistricActivity.onClearClick(it) }

        val confirmLabel: TextView = dialog.findViewById(R.id.tv_confirm)
        confirmLabel.setOnClickListener { this@SetGrobClueBusinessDistricActivity.onConfirmClick(it) }
    }

    private fun initView() {
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)

        loadingHelper.bindTargetView(findViewById<ConstraintLayout>(R.id.cl_container)) {
            this@SetGrobClueBusinessDistricActivity.loadBusinessDistricts()}

        findViewById<ConstraintLayout>(R.id.cl_choice_area).setOnClickListener(this)

        findViewById<BltTextView>(R.id.tv_confirm_edit).setOnClickListener(this)

        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        findViewById<RecyclerView>(R.id.rv_label_business_district).layoutManager = layoutManager

        labelAdapter.setOnItemChildClickListener(this)
        labelAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_label_business_district))

        selectMode = SingleAreaLevel.AREA

        loadBusinessDistricts()

    }

    private fun configureDialogWindow(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_choice_location)
        val window = dialog.window
        // 设置显示位置
        val lp = window!!.attributes
        lp.width =
            WindowManager.LayoutParams.MATCH_PARENT // 这样实现宽度满屏
        lp.gravity = Gravity.BOTTOM
        // The AND with FLAG_DIM_BEHIND keeps only that bit of the existing flags and clears all
        // the others.
        lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = lp

    }

    @SensorsDataInstrumented
    private fun onAreaTypeChecked(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rb_area && selectMode != SingleAreaLevel.AREA) {
            selectMode = SingleAreaLevel.AREA
            setColumnWeights(1f, 0f)
            showSubAreas()
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }

    private fun showSubAreas() {
        if (selectMode == SingleAreaLevel.AREA) {
            leftAdapter.setNewData(rootArea?.sub)
        }
    }

    /**
     * 显示区域选择器
     */
    private fun showAreaDialog() {
        showSubAreas()
        // The dialog cannot be cancelled, so it closes only through the clear button or the
        // confirm button.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 为各区域的子列表添加‘全’选项
     */
    private fun addAllOptions(areaDatasEntity: AreaDataEntity) {
        // Throws if the root has no sub list. The caller only reaches here after checking that the
        // sub list is non-empty.
        for (mLocalDatasEntity in areaDatasEntity.sub!!) {
            val allMLocalDatasEntity = createAllOption(mLocalDatasEntity)
            mLocalDatasEntity.sub?.add(0, allMLocalDatasEntity)
        }
    }

    private fun createAllOption(mLocalDatasEntity: AreaDataEntity): AreaDataEntity {
        val allMLocalDatasEntity = AreaDataEntity()
        allMLocalDatasEntity.name = "全" + mLocalDatasEntity.name
        allMLocalDatasEntity.isAll = true
        allMLocalDatasEntity.id = mLocalDatasEntity.id
        allMLocalDatasEntity.sub = mLocalDatasEntity.sub
        return allMLocalDatasEntity
    }


    private fun onAreaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val clickedEntity = adapter.data[position] as AreaDataEntity

        // Picking the "all" item drops every other pick across all groups. In AREA mode the
        // selection becomes just this item; tapping it again while checked only removes it.
        if (clickedEntity.isAll == true) {
            if (selectMode == SingleAreaLevel.AREA) {
                if (clickedEntity.checked!!) {
                    selectedAreas.remove(clickedEntity)
                } else {
                    clearSubSelection()
                    selectedAreas.clear()
                    selectedAreas.add(clickedEntity)
                }
            }
            // Throws if checked is null. Entries are assumed to carry a non-null checked flag.
            clickedEntity.checked = !clickedEntity.checked!!
            adapter.notifyDataSetChanged()
            return
        }

        // Picking a single entry first removes any "all" selection and unchecks index 0. This
        // relies on the "all" item being the first row of the right list.
        if (selectMode == SingleAreaLevel.AREA) {
            val index = selectedAreas.indexOfFirst { it.isAll ?: false }
            if (index >= 0) {
                selectedAreas.removeAt(index)
                val allEntity = adapter.getItem(0) as AreaDataEntity
                allEntity.checked = false
            }
            // The list membership follows the entry's checked state before the toggle below. So
            // checked means remove it from the selection, and unchecked means add it.
            if (clickedEntity.checked!!) {
                val entityIndex = selectedAreas.indexOf(clickedEntity)
                if (entityIndex >= 0) {
                    selectedAreas.removeAt(entityIndex)
                }
            } else {
                selectedAreas.add(clickedEntity)
            }
        }

        clickedEntity.checked = !clickedEntity.checked!!
        adapter.notifyDataSetChanged()
    }

    val groupListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        onAreaTypeChecked(
            group,
            checkedId
        )
    }

    private val rightItemListener = OnItemClickListener { adapter, view, position ->
        onAreaItemClick(
            adapter,
            view,
            position
        )
    }

    private fun bindDialogLists() {
        val middleList: RecyclerView = dialog.findViewById(R.id.rv_middle)
        leftAdapter.bindToRecyclerView(middleList)
        leftAdapter.setOnItemClickListener(this)

        val rightList: RecyclerView = dialog.findViewById(R.id.rv_right)
        rightAdapter.bindToRecyclerView(rightList)
        rightAdapter.setOnItemClickListener(rightItemListener)
    }

    private fun loadAreaList() {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchAreaDataList(
            CityUtils.getCurrentCityId()
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.subscribe(object : BaseObserver<List<AreaDataEntity>>() {
                override fun onData(data: List<AreaDataEntity>?) {
                    if (data != null && data.isNotEmpty()) {
                        // Only the first element of the response is used as the root. An empty
                        // or null list is skipped.
                        val parent = data[0]
                        if (parent != null && parent.sub != null && parent.sub!!.size > 0) {

                            var index = 0
                            // Only the first entry with id "11000" is removed. The loop breaks at
                            // once, so the list is not changed while it is still being iterated.
                            for (entity in parent.sub!!) {
                                // 移除 id 为 "11000" 的项
                                if (entity.id == "11000") {
                                    parent.sub?.removeAt(index)
                                    break
                                }
                                index++
                            }

                            // The "all" items are added before rootArea is set and before
                            // restoring. This keeps restoreSelection walking lists that already
                            // have index 0 as "all".
                            addAllOptions(parent)
                            rootArea = parent
                            // The ids from the saved business districts are loaded before this
                            // list is requested, so they are normally present when the selection
                            // is restored.
                            restoreSelection()
                        }
                    }
                }

                override fun onFailure(resp: CommonResp<List<AreaDataEntity>>?) {}
            })
    }

    /**
     * Rebuilds the checked flags and selectedAreas from selectedIds. A sub entry with a null id
     * matches only an empty id in selectedIds. An "all" item shares its parent's id, so it gets
     * checked too when that id is in the set.
     */
    private fun restoreSelection() {
        if (rootArea?.sub != null) {
            var j = 0
            for (departmentEntity in rootArea?.sub!!) {
                if (departmentEntity.sub != null) {
                    var k = 0
                    for (positionEntity in departmentEntity.sub!!) {
                        val id = positionEntity.id ?: ""
                        if (selectedIds.contains(id)) {
                            if (rootArea?.sub != null) {
                                // This looks up the same element that positionEntity already
                                // points to, by its group index j and item index k.
                                val checkedEntity = rootArea?.sub!!.get(j).sub?.get(k)
                                checkedEntity?.checked = true
                                selectedAreas.add(positionEntity)
                                if (positionEntity.isAll == true) {
                                    break
                                }
                            }
                        }
                        k++
                    }
                }
                j++
            }
            leftAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val business = adapter?.getItem(position) as AreaInfoBean.BusinessDistrict

        if (view?.id == R.id.view_del) {
            // Removing a label drops its id and unchecks every selected entity with the same id,
            // so reopening the dialog does not show it as picked.
            if (selectedIds.contains(business.area_id)) {
                selectedIds.remove(business.area_id)
            }
            val iterator = selectedAreas.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (business.area_id == next.id ) {
                    if (next.isAll == true) {
                        // Its children's ids go too, unless a label of their own still shows them.
                        val labelIds = adapter?.data?.filter { it !== business }?.map { (it as AreaInfoBean.BusinessDistrict).area_id }.orEmpty()
                        next.sub?.forEach { if (it.id !in labelIds) selectedIds.remove(it.id ?: "") }
                    }
                    next.checked = false
                    iterator.remove()
                }
            }

            adapter?.remove(position)
            // The label disappears from the list through remove(position). When no labels are left,
            // the empty tip is shown instead.
            adapter?.notifyItemChanged(position)
            if (adapter?.data?.size!! <= 0) {
                findViewById<RecyclerView>(R.id.rv_label_business_district).visibility = View.GONE
                findViewById<BltTextView>(R.id.tv_empty_tip).visibility = View.VISIBLE
            }
        }
    }

    @SensorsDataInstrumented
    private fun onClearClick(v: View) {
        resetSelection()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onConfirmClick(v: View) {
        applySelection()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Clearing throws away the unconfirmed picks and rebuilds them from the last confirmed
     * selectedIds, then closes the dialog.
     */
    private fun resetSelection() {
        selectedAreas.clear()
        clearSubSelection()
        restoreSelection()
        leftAdapter.notifyDataSetChanged()
        rightAdapter.notifyDataSetChanged()
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * The saved value is the ids joined by commas, for example ["1","2"] becomes "1,2". The
     * trailing comma is cut off after the loop.
     */
    private fun submitSelection() {
        // An empty selection is rejected before any request is sent.
        if (selectedIds.isEmpty()) {
            ToastUtil.showError("您需要至少选中一个商圈")
            return
        }

        var regionId = ""
        if (StringUtil.isCollectionNotEmpty(selectedIds)) {
            for (id in selectedIds) {
                regionId = "$regionId$id,"
            }

            if (StringUtil.isStringNotEmpty(regionId)) {
                regionId = regionId.substring(0, regionId.length - 1)
            }
        }

        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .editRobAreaList(regionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(SaveResultCallback(this))

    }

    /**
     * An "all" pick shows one label for the group but stores the ids of every child. Since the
     * child list contains the "all" item itself, the group's own id is stored as well.
     */
    private fun applySelection() {
        if (selectMode == SingleAreaLevel.AREA) {
            businessDistricts.clear()
            selectedIds.clear()

            for (selectedEntity in selectedAreas) {
                // An "all" entry with a null sub list falls through to the single-id branch.
                if (selectedEntity.isAll != null && selectedEntity.isAll!! && selectedEntity.sub != null) {
                    businessDistricts.add(
                        AreaInfoBean.BusinessDistrict(
                            selectedEntity.id!!,
                            selectedEntity.name!!
                        )
                    )
                    for (entity in selectedEntity.sub!!) {
                        val id = entity.id ?: ""
                        selectedIds.add(id)
                    }
                } else {
                    businessDistricts.add(
                        AreaInfoBean.BusinessDistrict(
                            selectedEntity.id!!,
                            selectedEntity.name!!
                        )
                    )
                    val id = selectedEntity.id ?: ""
                    selectedIds.add(id)
                }
            }
        }

        if (!StringUtil.isCollectionNotEmpty(businessDistricts)) {
            labelAdapter.setNewData(null)
            findViewById<RecyclerView>(R.id.rv_label_business_district).visibility = View.GONE
            findViewById<BltTextView>(R.id.tv_empty_tip).visibility = View.VISIBLE
        } else {
            labelAdapter.setNewData(businessDistricts)
            findViewById<RecyclerView>(R.id.rv_label_business_district).visibility = View.VISIBLE
            findViewById<BltTextView>(R.id.tv_empty_tip).visibility = View.GONE
        }
        dialog.dismiss()
    }

    /**
     * Throws if rootArea is null. This is only called from paths where
     * rootArea has been loaded.
     */
    private fun clearSubSelection() {
        for (mLocalDatasEntity in rootArea?.sub!!) {
            for (entity in mLocalDatasEntity.sub.orEmpty()) {
                entity.checked = false
            }
        }
    }

    /**
     * Weights are rebuilt as new LinearLayout params that keep the width and height. (1, 0) hides
     * the right column, and (2, 2) splits the two columns evenly.
     */
    private fun setColumnWeights(leftWeight: Float, rightWeight: Float) {
        val middleList: RecyclerView = dialog.findViewById(R.id.rv_middle)
        val rightList: RecyclerView = dialog.findViewById(R.id.rv_right)
        val middleParams = middleList.layoutParams
        middleList.layoutParams = LinearLayout.LayoutParams(
            middleParams.width,
            middleParams.height,
            leftWeight
        )
        val rightParams = rightList.layoutParams
        rightList.layoutParams = LinearLayout.LayoutParams(
            rightParams.width,
            rightParams.height,
            rightWeight
        )
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v?.id == R.id.cl_choice_area) {
            // The dialog opens only once the area tree has loaded. Before that, tapping does
            // nothing.
            if (rootArea != null) {
                this.showAreaDialog()
            }
        } else if (v?.id == R.id.tv_confirm_edit) {
            this.submitSelection()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * This is a left-column click. It fills the right column with the group's children and marks
     * only the clicked group as checked. A group with no children shows a toast and leaves the
     * columns unchanged.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val clickedEntity = adapter?.data?.get(position) as AreaDataEntity
        selectedName = "" + clickedEntity.name
        if ((clickedEntity.sub?.size ?: 0) > 0) {
            rightAdapter.setNewData(clickedEntity.sub)

            var i = 0
            for (datasEntity in leftAdapter.data) {
                datasEntity.checked = i == position
                i++
            }
            leftAdapter.notifyDataSetChanged()
            setColumnWeights(2f, 2f)
        } else {
            ToastUtil.showError("暂无数据")
        }
    }

    private fun loadBusinessDistricts() {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchRobAreaList()
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.subscribe(object : LoadingCallback<AreaInfoBean>(loadingHelper) {
                override fun onData(mineDynamic: AreaInfoBean?) {
                    super.onData(mineDynamic)
                    // The area tree is requested only after the saved districts arrive. That way
                    // selectedIds is filled in before restoreSelection runs on it.
                    loadAreaList()
                    if (StringUtil.isCollectionNotEmpty(mineDynamic?.area_list)) {
                        val areaLis = mineDynamic?.area_list

                        if (areaLis != null) {
                            for (business in areaLis) {
                                // Throws if a saved district has a null id or name. Entries are
                                // appended without clearing, so a reload through the retry
                                // callback adds duplicates.
                                businessDistricts.add(
                                    AreaInfoBean.BusinessDistrict(
                                        business.area_id!!,
                                        business.area_name!!
                                    )
                                )
                                selectedIds.add(business.area_id)
                            }
                        }

                        // The labels show the server's list, not businessDistricts.
                        // businessDistricts becomes the label source only after a confirm in the
                        // dialog.
                        labelAdapter.setNewData(mineDynamic?.area_list)
                        findViewById<RecyclerView>(R.id.rv_label_business_district).visibility =
                            View.VISIBLE
                        findViewById<BltTextView>(R.id.tv_empty_tip).visibility = View.GONE
                    } else {
                        findViewById<BltTextView>(R.id.tv_empty_tip).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_label_business_district).visibility =
                            View.GONE
                    }

                }
            })
    }

    /**
     * On a successful save, this posts a refresh event, sets RESULT_OK and closes the screen.
     */
    internal inner class SaveResultCallback(activity: SetGrobClueBusinessDistricActivity) :
        LoadingObserver<String>(activity) {
        override fun onData(data: String?) {
            super.onData(data)
            EventBus.getDefault().post(CommonBean("refesh_data", "1"))
            setResult(android.app.Activity.RESULT_OK)
            ToastUtil.showWarning("修改成功")
            this@SetGrobClueBusinessDistricActivity.finish()
        }

    }

}
