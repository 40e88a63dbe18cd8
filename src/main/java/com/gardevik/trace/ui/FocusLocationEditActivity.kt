package com.gardevik.trace.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import house.action.CareContract
import house.action.CarePresenter
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.gardevik.base.adapter.EditLocationLeftAdapter
import com.gardevik.base.adapter.EditLocationRightAdapter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.AreaDataEntity
import com.gardevik.base.entity.CareConditionsEntity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.BltToolbar
import com.gardevik.trace.R
import com.gardevik.trace.entity.FocusLocationDetailEntity
import com.gardevik.trace.entity.FocusLocationEntity
import org.greenrobot.eventbus.EventBus
import filter.FilterMode
import focus.filter.FocusFilterFormatter
import app.trace.callback.AreaTraceListener
import app.util2.StringUtil

/**
 * 关注位置编辑：选择区域或地铁、租金范围、整租/合租和户型后保存关注条件
 */
class FocusLocationEditActivity : BaseMvpActivity<CareContract>(), BaseQuickAdapter.OnItemClickListener, AreaTraceListener {
    @Arg("care_id")
    var careId: String? = null

    private var areaData: AreaDataEntity? = null
    private var subAreaData: AreaDataEntity? = null

    /**
     * Selects which of the two lists, area or subway, the dialog is editing. It is reset to AREA
     * in initView.
     */
    private var filterMode: FilterMode = FilterMode.AREA

    // 左侧列表
    private val leftAdapter = EditLocationLeftAdapter()

    // 右侧列表
    private val rightAdapter = EditLocationRightAdapter()

    private val filterDialog by lazy { Dialog(this, R.style.CustomDialog) }

    // 已选择的区域列表
    private val selectedAreas = ArrayList<AreaDataEntity>()
    private val selectedSubways = ArrayList<AreaDataEntity>()

    // 当前选中的左侧项名称，确认时用作前缀
    private var selectedAreaName: String = ""

    /**
     * Switching between area and subway empties the other mode's selection and checkmarks, so only
     * one kind of location is ever held at a time. Picking the mode that is already active changes
     * nothing.
     */
    val areaSelectChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.rb_area -> {
                if (filterMode != FilterMode.AREA) {
                    filterMode = FilterMode.AREA
                    // Weight 0 collapses the right list until a left item is picked again, because
                    // the new left data makes the old right list stale.
                    setListWeights(1f, 0f)
                    refreshLeftList()
                    selectedSubways.clear()
                    clearSubwayChecks()
                    findViewById<TextView>(R.id.tv_filter_location).text = getString(R.string.focus_location_edit_chose_house)
                }
            }

            R.id.rb_sub -> {
                if (filterMode != FilterMode.SUB) {
                    filterMode = FilterMode.SUB
                    setListWeights(1f, 0f)
                    refreshLeftList()
                    selectedAreas.clear()
                    clearAreaChecks()
                    findViewById<TextView>(R.id.tv_filter_location).text = getString(R.string.focus_location_edit_chose_house)
                }
            }
        }
    }

    override fun createPresenter(): CarePresenter {
        return CarePresenter(this, dataHelper)
    }

    override fun getLayoutId(): Int = R.layout.activity_focus_location_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initClickListeners()
        initDialog()
        refresh()
    }

    override fun refresh() {
        // This map is built but never passed on. Both loads run without parameters.
        val map = HashMap<String, String>()
        map["P"] = ""
        presenter.loadCityAreas()
        presenter.loadSubwayList()
    }

    private fun initView() {
        filterMode = FilterMode.AREA
        RichTextHelper.createFromText(this@FocusLocationEditActivity, "可以在“房源足迹-关注位置”查看所有\n会发上新提醒的区域房源哦")
            .appendText("“房源足迹-关注位置”").setForegroundColorRes(R.color.color_333333)
            .setTypeface(Typeface.DEFAULT_BOLD).applyTo(findViewById(R.id.tv_bottom_tips))

    }

    private fun initClickListeners() {
        findViewById<TextView>(R.id.tv_save_edit).setOnClickListener { submitFocusLocation("0") }
        findViewById<LinearLayout>(R.id.ll_where_looking_for).setOnClickListener { showFilterDialog() }
        findViewById<ImageView>(R.id.iv_clear_filter).setOnClickListener { resetSelections() }
    }

    private fun initDialog() {
        configureDialogWindow(filterDialog)
        val radioGroup = filterDialog.findViewById<RadioGroup>(R.id.rg_area_select)
        radioGroup.check(R.id.rb_area)
        radioGroup.setOnCheckedChangeListener(areaSelectChangeListener)

        initRecyclerViews()
        setListWeights(1f, 0f)

        filterDialog.findViewById<TextView>(R.id.tv_clear).setOnClickListener { resetSelections(); filterDialog.dismiss() }
        filterDialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { confirmSelection() }
    }

    private fun initRecyclerViews() {
        val middleRv = filterDialog.findViewById<RecyclerView>(R.id.rv_middle)
        leftAdapter.bindToRecyclerView(middleRv)
        leftAdapter.onItemClickListener = this

        val rightRv = filterDialog.findViewById<RecyclerView>(R.id.rv_right)
        rightAdapter.bindToRecyclerView(rightRv)
        rightAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as AreaDataEntity
            if (item.isAll == true) {
                if (filterMode == FilterMode.AREA) {
                    clearAreaChecks()
                    selectedAreas.clear()
                    selectedAreas.add(item)
                } else {
                    clearSubwayChecks()
                    selectedSubways.clear()
                    selectedSubways.add(item)
                }
                // Toggling here after the reset leaves the "all" entry checked on a first tap; a
                // second tap unchecks it but it stays in the selection list, so the list and the
                // checkmarks can drift apart.
                item.checked = !item.checked!!
            } else {
                if (filterMode == FilterMode.AREA) {
                    // A specific item replaces any "all" entry: it is removed from the list and
                    // row 0 of the right adapter is unchecked, since addAllOptions always puts the
                    // "all" entry first in each sub list.
                    var areaAll = selectedAreas.indexOfFirst {  it.isAll == true }
                    if (areaAll >= 0) {
                        selectedAreas.removeAt(areaAll)
                        (adapter.getItem(0) as AreaDataEntity).checked = false
                    }
                    // The checked flag is read before it is flipped below, so true here means this
                    // tap deselects the item.
                    if (item.checked!!) {
                        val index = selectedAreas.indexOf(item)
                        if (index >= 0) {
                            selectedAreas.removeAt(index)
                        }
                    } else {
                        // The cap of 5 counts only real picks: the "all" entry was already removed
                        // above. Returning early skips both the flip and the refresh, so the row
                        // stays unchecked.
                        if (selectedAreas.size >= 5) {
                            ToastUtil.showError("最多选择5个")
                            return@setOnItemClickListener
                        }
                        selectedAreas.add(item)
                    }
                } else if (filterMode == FilterMode.SUB) {
                    var areaAll = selectedSubways.indexOfFirst {  it.isAll == true }
                    if (areaAll >= 0) {
                        selectedSubways.removeAt(areaAll)
                        (adapter.getItem(0) as AreaDataEntity).checked = false
                    }
                    if (item.checked!!) {
                        val index = selectedSubways.indexOf(item)
                        if (index >= 0) {
                            selectedSubways.removeAt(index)
                        }
                    } else {
                        if (selectedSubways.size >= 5) {
                            ToastUtil.showError("最多选择5个")
                            return@setOnItemClickListener
                        }
                        selectedSubways.add(item)
                    }
                }
                // Flipped only after the list has been updated, so the list and the checkmark
                // change together. The early return above leaves both untouched.
                item.checked = !item.checked!!
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun refreshLeftList() {
        if (filterMode == FilterMode.AREA) {
            leftAdapter.setNewData(areaData?.sub)
        } else if (filterMode == FilterMode.SUB) {
            leftAdapter.setNewData(subAreaData?.sub)
        }
    }

    private fun setListWeights(leftWeight: Float, rightWeight: Float) {
        val leftView = filterDialog.findViewById<RecyclerView>(R.id.rv_middle)
        val rightView = filterDialog.findViewById<RecyclerView>(R.id.rv_right)
        leftView.layoutParams = LinearLayout.LayoutParams(leftView.layoutParams.width, leftView.layoutParams.height, leftWeight)
        rightView.layoutParams = LinearLayout.LayoutParams(rightView.layoutParams.width, rightView.layoutParams.height, rightWeight)
    }

    /**
     * The left list holds the parent groups. A group with no children is refused before anything
     * changes except selectedAreaName, which is still updated; confirm falls back to it as the
     * prefix of an entry whose parent cannot be found.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val areaData = (adapter?.data as List<AreaDataEntity>)[position]
        // Only the name of the last clicked left item is kept here. Confirm uses it as the prefix
        // for any entry whose parent cannot be found.
        selectedAreaName = areaData.name.toString()
        if (areaData.sub == null || areaData.sub!!.size <= 0) {
            ToastUtil.showError("暂无数据")
            return
        } else {
            rightAdapter.setNewData(areaData.sub)
            // Single choice on the left: only the clicked row stays checked.
            leftAdapter.data.forEachIndexed { index, t -> t.checked = index == position }
            leftAdapter.notifyDataSetChanged()
            // Equal weights of 2 and 2 split the dialog evenly once a right list has data to show.
            setListWeights(2f, 2f)
        }
    }

    private fun resetSelections() {
        selectedSubways.clear()
        selectedAreas.clear()
        clearAreaChecks()
        clearSubwayChecks()
        leftAdapter.notifyDataSetChanged()
        rightAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.tv_filter_location).text = getString(R.string.focus_location_edit_chose_house)
    }

    private fun confirmSelection() {
        // Builds text such as "A-x、A-y" for the picked items. An "all" item shows as "A-全A".
        var selectionText = ""
        if (filterMode == FilterMode.AREA && StringUtil.isNotEmpty(selectedAreas)) {
            val prefix = selectedAreaName
            selectedAreas.forEach {
                selectionText += (parentNameOf(areaData, it) ?: prefix) + "-" + it.name + "、"
            }
        } else if (filterMode == FilterMode.SUB && StringUtil.isNotEmpty(selectedSubways)) {
            val prefix = selectedAreaName
            selectedSubways.forEach {
                selectionText += (parentNameOf(subAreaData, it) ?: prefix) + "-" + it.name + "、"
            }
        }
        if (selectionText.isEmpty()) {
            ToastUtil.showError("至少选择一个")
            return
        }
        // 去除最后一个、
        selectionText = selectionText.substring(0, selectionText.length - 1)
        findViewById<TextView>(R.id.tv_filter_location).text = selectionText
        filterDialog.dismiss()
    }

    private fun parentNameOf(data: AreaDataEntity?, item: AreaDataEntity): String? =
        data?.sub?.firstOrNull { parent -> parent.sub?.any { it === item } == true }?.name?.toString()

    private fun showFilterDialog() {
        refreshLeftList()
        // The dialog cannot be dismissed by back or by tapping outside. It closes through the
        // clear button, or through confirm, which needs at least one pick.
        filterDialog.setCancelable(false)
        filterDialog.show()
    }

    private fun configureDialogWindow(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_choice_location)
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        // Masks the flags down to FLAG_DIM_BEHIND alone, clearing every other default window flag
        // and keeping the dim only if it was already set.
        layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = layoutParams
    }

    /**
     * Subway data arrives here. The "all" options are added before the data is stored, so any list
     * built from it starts with them.
     */
    override fun onSubwayData(data: AreaDataEntity) {
        addAllOptions(data)
        this.subAreaData = data
    }

    /**
     * Area data. The saved detail is loaded only after this arrives, because restoreSelectedAreas
     * matches against areaData and would find nothing if it were still null.
     */
    override fun onSecondaryAreaData(data: AreaDataEntity) {
        addAllOptions(data)
        this.areaData = data

        // Only when editing an existing entry. Without care_id the page starts empty.
        careId?.let { id ->
            val params = HashMap<String, String>().apply {
                this["care_id"] = id
                this["P"] = "1"
                this["publish_one_day_house"] = "0"
            }
            presenter.loadFocusDetail(params)
        }
    }

    /**
     * Fills the form from the saved entry. Hire way and house type codes use the same values that
     * getHireWay and getHouseNumber send, and any other code clears the group.
     */
    override fun onFocusLocationDetail(data: FocusLocationDetailEntity) {
        val careInfo = data.care_info
        findViewById<TextView>(R.id.tv_filter_location).text = FocusFilterFormatter.describeAreasAndSubways(careInfo)
        restoreSelectedAreas(careInfo)

        // 价格范围
        careInfo?.start_price.takeIf { !it.isNullOrEmpty() }?.let {
            findViewById<EditText>(R.id.et_price_min).setText(it)
        }
        careInfo?.end_price.takeIf { !it.isNullOrEmpty() }?.let {
            findViewById<EditText>(R.id.et_price_max).setText(it)
        }

        when (careInfo?.hire_way) {
            "1" -> findViewById<RadioGroup>(R.id.rg_house_type).check(R.id.rb_house_type_full)
            "2" -> findViewById<RadioGroup>(R.id.rg_house_type).check(R.id.rb_house_type_share)
            else -> findViewById<RadioGroup>(R.id.rg_house_type).clearCheck()
        }

        when (careInfo?.house_type) {
            "1" -> findViewById<RadioGroup>(R.id.rg_house_number).check(R.id.rb_house_number_1)
            "2" -> findViewById<RadioGroup>(R.id.rg_house_number).check(R.id.rb_house_number_2)
            "3" -> findViewById<RadioGroup>(R.id.rg_house_number).check(R.id.rb_house_number_3)
            "4" -> findViewById<RadioGroup>(R.id.rg_house_number).check(R.id.rb_house_number_4)
            else -> findViewById<RadioGroup>(R.id.rg_house_number).clearCheck()
        }
    }

    private fun restoreSelectedAreas(careInfo: FocusLocationEntity.FocusLocationItemEntity?) {
        // Restores the picks by matching saved area_id (subway_id) against each child id of the
        // area (subway) data; saved subways put the dialog on the subway tab. Each injected "all"
        // entry reuses its parent id, so a saved parent id checks that "all" entry as well.
        if (StringUtil.isNotEmpty(careInfo?.subway_list)) {
            // Mode first, and the button itself rather than RadioGroup.check, which would also
            // report the area tab: the tab listener then has nothing to switch or clear.
            filterMode = FilterMode.SUB
            filterDialog.findViewById<RadioButton>(R.id.rb_sub).isChecked = true
            val subwayIds = careInfo?.subway_list?.map { it.subway_id }
            subAreaData?.sub?.forEach { line ->
                line.sub?.forEach { sub ->
                    if (subwayIds!!.contains(sub.id)) {
                        selectedSubways.add(sub)
                        sub.checked = true
                    }
                }
            }
        }
        if (!StringUtil.isNotEmpty(careInfo?.area_list)) {
            return
        }
        if (StringUtil.isNotEmpty(areaData?.sub)) {
            val mapList = careInfo?.area_list?.map { it.area_id to it.title }?.toMap()
            areaData?.sub!!.forEach { area ->
                area.sub?.forEach { sub ->
                    if ((mapList?.get(sub.id)) != null) {
                        selectedAreas.add(sub)
                        sub.checked = true
                    }
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    override fun onCareConditions(data: CareConditionsEntity) {
        // is_alert "1" means the server would drop the oldest of 20 entries. Confirming (index 0)
        // sends the request again with is_confirm "1" to accept that.
        if (data.is_alert == "1") {
            BltMessageDialog().apply {
                setStyle(2)
                setTitle("提示")
                setCancelText("取消")
                setMessage("最多保存20个，已将最早的一个数据删除")
                setConfirmText("确定")
                setConfirmColor(ContextCompat.getColor(this@FocusLocationEditActivity, R.color.color_179CD6))
                setSelectListener { dialog: BltBaseDialog?, index: Int ->
                    if (index == 0) {
                        submitFocusLocation("1")
                    }
                    dismissSafely()
                }
                showDialog(supportFragmentManager)
            }
        } else {
            // Success: the caller gets RESULT_OK, and the event tells other pages to reload their
            // location details.
            ToastUtil.showNormal("关注成功")
            setResult(RESULT_OK, Intent())
            EventBus.getDefault().post(CommonBean("refresh_location_detail", "1"))
            finish()
        }
    }

    /**
     * isConfirm is "0" on a first save and "1" only after the user accepts the overwrite prompt.
     */
    private fun submitFocusLocation(isConfirm: String) {
        if (!validateInput()) return

        val params = HashMap<String, Any>().apply {
            if (!careId.isNullOrEmpty()) put("care_id", careId!!)
            // 将选中的区域 id 列表转换为接口需要的格式
            put("area_ids", selectedAreas.map { it.id })
            put("subway_ids", selectedSubways.map { it.id })
            put("start_price", findViewById<EditText>(R.id.et_price_min).text.toString())
            put("end_price", findViewById<EditText>(R.id.et_price_max).text.toString())
            // "0" is sent when no option is checked, meaning no filter.
            put("house_type", getHouseNumber())
            put("hire_way", getHireWay())
            put("is_confirm", isConfirm)
        }
        presenter.loadCareConditions(params)
    }

    // 添加"全X"选项
    private fun addAllOptions(areaData: AreaDataEntity) {
        areaData.sub!!.forEach { parent ->
            val allOption = createAllOption(parent)
            parent.sub?.add(0, allOption)
        }
    }

    private fun createAllOption(parent: AreaDataEntity): AreaDataEntity {
        return AreaDataEntity().apply {
            name = "全${parent.name}"
            isAll = true
            // Shares the parent id, so picking "all" sends the parent id.
            id = parent.id

        }
    }

    // 清除复选框选中状态
    private fun clearAreaChecks() {
        // Does nothing if the area data has not arrived yet; parents with null children are skipped.
        areaData?.sub?.forEach { parent ->
            parent.sub?.forEach { it.checked = false }
        }
    }

    private fun clearSubwayChecks() {
        subAreaData?.sub?.forEach { parent ->
            parent.sub?.forEach { it.checked = false }
        }
    }

    private fun getHouseNumber(): String = when (findViewById<RadioGroup>(R.id.rg_house_number).checkedRadioButtonId) {
        R.id.rb_house_number_1 -> "1"
        R.id.rb_house_number_2 -> "2"
        R.id.rb_house_number_3 -> "3"
        R.id.rb_house_number_4 -> "4"
        else -> "0"
    }

    private fun getHireWay(): String = when (findViewById<RadioGroup>(R.id.rg_house_type).checkedRadioButtonId) {
        R.id.rb_house_type_full -> "1"
        R.id.rb_house_type_share -> "2"
        else -> "0"
    }

    /**
     * Checks only that the prices are not empty. The minimum is not compared with the maximum.
     */
    private fun validateInput(): Boolean {
        when {
            findViewById<EditText>(R.id.et_price_min).text.isEmpty() -> {
                ToastUtil.showError("请输入最低租金")
                return false
            }

            findViewById<EditText>(R.id.et_price_max).text.isEmpty() -> {
                ToastUtil.showError("请输入最大租金")
                return false
            }

            StringUtil.isEmpty(selectedAreas) && StringUtil.isEmpty(selectedSubways) -> {
                ToastUtil.showError("请选择区域")
                return false
            }
        }
        return true
    }
}
