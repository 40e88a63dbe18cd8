package com.gardevik.homemodule.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.util2.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.entity.FilterContentEntity
import com.gardevik.base.entity.HouseListMoreFilterSectionEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R
import kotlinx.android.synthetic.main.dialog_commute_filter.*

/**
 * 通勤房筛选弹窗
 * - 价格选项：不限/1500以下/1500-2000/2000-3000/3000-4000/4000-5000/5000以上
 * - 特色标签：近地铁/独卫/带阳台/电梯房/独立厨房/精装修/非一楼/主卧/朝南/转租/家电全配/业主房源/48小时上架
 * - 底部：清空 & 确定
 */
class CommuteFilterDialog : DialogFragment(), View.OnClickListener {

    // Set by the screen before each show; initViews reads it. A dialog the system re-creates
    // (rotation, process restore) has neither it nor the listener, and closes itself.
    lateinit var initParams: Map<String, Any>
    var onConfirmListener: ((Map<String, Any>) -> Unit)? = null

    private val rentTagsAdapter by lazy { TabAdapter() }
    private val specialTagsAdapter by lazy { TabAdapter() }
    private val minPriceWatcher = PriceTextWatcher()
    private val maxPriceWatcher = PriceTextWatcher()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetDialogFx).apply {
            BltStatusBarManager.makeStatusBarTransparent(window)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_commute_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::initParams.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        initViews(view)
    }

    private fun initViews(view: View) {
        // Clicking the root view, the area outside the sheet content, closes the dialog.
        view.setOnClickListener { dismiss() }

        // 初始化价格选项
        val priceOptions = buildPriceOptions()

        // 初始化价格（从外部传入）
        val startPrice = initParams["start_price"] as String? ?: ""
        val endPrice = initParams["end_price"] as String? ?: ""
        // Posting defers setText until after the watchers are added at the end of initViews, so
        // these texts fire afterTextChanged and clear the preset selection marked below.
        etRentMin.post {
            etRentMin.setText(startPrice)
            etRentMax.setText(endPrice)
        }

        priceOptions.forEach {
            // A preset is marked selected only when its field name matches "start-end" exactly,
            // e.g. start "1500" and end "2000" selects "1500-2000"; empty start and end give "-",
            // which matches no option.
            it.isIs_selected = it.field_name == startPrice + "-" + endPrice
        }

        rentTagsAdapter.run {
            rvRentList.adapter = this
            setNewData(priceOptions)
            setOnItemClickListener { _, _, position ->
                selectRentTag(position)
            }
        }

        // 初始化特色标签（使用 HouseListMoreFilterSectionEntity 数据结构）
        val specialTagEntity = """{"choice_mode":2,"section_data":[{"checked_status":"1","content_name":"近地铁","current_status":"0","field_name":"walking_time"},{"checked_status":"1","content_name":"独卫","current_status":"0","field_name":"ind_bathroom"},{"checked_status":"1","content_name":"带阳台","current_status":"0","field_name":"has_yangtai"},{"checked_status":"1","content_name":"电梯房","current_status":"0","field_name":"is_elevator"},{"checked_status":"1","content_name":"独立厨房","current_status":"0","field_name":"is_duchu"},{"checked_status":"1","content_name":"精装修","current_status":"0","field_name":"is_jingzhuang"},{"checked_status":"1","content_name":"非一楼","current_status":"0","field_name":"is_groundfloor"},{"checked_status":"1","content_name":"主卧","current_status":"0","field_name":"room_type"},{"checked_status":"2","content_name":"朝南","current_status":"0","field_name":"room_direction"},{"checked_status":"1","content_name":"转租","current_status":"0","field_name":"is_charter"},{"checked_status":"1","content_name":"家电全配","current_status":"0","field_name":"is_appliance_complete"},{"checked_status":"5","content_name":"业主房源","current_status":"0","field_name":"lan_co_type"},{"checked_status":"1","content_name":"48小时上架","current_status":"0","field_name":"publish_two_day_house"}],"section_name":"特色"}"""
        val entity = GsonUtils.getGson().fromJson(specialTagEntity, HouseListMoreFilterSectionEntity::class.java)
        entity.section_data.forEach {
            if (initParams.containsKey(it.field_name)) {
                // A tag counts as selected when the stored value equals its checked_status.
                it.isIs_selected = initParams[it.field_name]?.toString() == it.checked_status.toString()
            }
        }
        specialTagsAdapter.run {
            rvSpecialTags.adapter = this
            setNewData(entity.section_data)
            setOnItemClickListener { _, _, position ->
                toggleSpecialTag(position)
            }
        }

        // 初始化点击监听
        tvClear.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)

        etRentMin.addTextChangedListener(minPriceWatcher)
        etRentMax.addTextChangedListener(maxPriceWatcher)
    }

    /**
     * 价格选项部分
     */
    private fun selectRentTag(position: Int) {
        rentTagsAdapter.data.forEachIndexed { index, item ->
            item.isIs_selected = index == position
        }
        rentTagsAdapter.notifyDataSetChanged()

        // 填入输入栏
        etRentMin.removeTextChangedListener(minPriceWatcher)
        etRentMax.removeTextChangedListener(maxPriceWatcher)
        val range = rentTagsAdapter.data[position].field_name.split("-")
        etRentMin.setText(range[0])
        // A preset such as "5000-" splits to ["5000", ""], so max is set to empty; "0-1500" gives
        // min 0 and max 1500. The size check only matters if a field name has no dash.
        if (range.size > 1) {
            etRentMax.setText(range[1])
        }
        etRentMin.addTextChangedListener(minPriceWatcher)
        etRentMax.addTextChangedListener(maxPriceWatcher)
    }

    /**
     * 特色标签部分
     */
    private fun toggleSpecialTag(position: Int) {
        val entity = specialTagsAdapter.data[position]
        entity.isIs_selected = !entity.isIs_selected
        // The payload makes this a partial rebind; BaseQuickAdapter still routes it through
        // convert, which redraws the colors.
        specialTagsAdapter.notifyItemChanged(position, true)
    }

    /**
     * 清空
     */
    private fun resetFilters() {
        // These setText calls pass through the price watchers, which deselect every preset; the
        // "不限" option is therefore reselected below, after them.
        etRentMin.setText(null)
        etRentMax.setText(null)

        rentTagsAdapter.data.forEach {
            it.isIs_selected = false
        }
        // The first option is "不限" (field "0-") from buildPriceOptions, the default state after
        // clearing.
        if (rentTagsAdapter.data.size > 0) {
            (rentTagsAdapter.data[0] as FilterContentEntity).isIs_selected = true
        }
        rentTagsAdapter.notifyDataSetChanged()

        specialTagsAdapter.data.forEach { entity ->
            entity.isIs_selected = false
        }
        specialTagsAdapter.notifyDataSetChanged()
    }

    /**
     * 收集筛选参数
     */
    private fun collectFilterParams(filterParams: ArrayMap<String, Any>): Boolean {
        // 解析价格
        var min = etRentMin.text.toString()
        var max = etRentMax.text.toString()

        // 处理价格范围
        if (min.isBlank()) {
            min = "0"
        }
        // With max blank the range stays open-ended, e.g. min "5000" and max "" are sent as start
        // 5000 and end "".
        if (!max.isBlank()) {
            // parseInt throws NumberFormatException on non-digit text or a value beyond Int range;
            // it runs only when max is filled, and min is "0" by then if it was blank.
            val minNum = Integer.parseInt(min)
            val maxNum = Integer.parseInt(max)
            // Reversed bounds are swapped, so min 3000 and max 2000 are sent as 2000-3000.
            if (maxNum < minNum) {
                min = maxNum.toString()
                max = minNum.toString()
            }
        }

        filterParams["start_price"] = min
        filterParams["end_price"] = max

        // 解析特色标签
        val selectedSpecialTags = specialTagsAdapter.getSelectedItems()
        // Only selected items are collected, so every tag written here carries its checked_status;
        // unselected tags are left out of the map rather than sent as 0.
        selectedSpecialTags.forEach { item ->
            filterParams[item.field_name] = item.checked_status.toString().toInt()
        }
        return true
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvClear) {
            resetFilters()
        } else {
            val filterParams = ArrayMap<String, Any>()
            // collectFilterParams currently always returns true, so this return is never taken.
            if (!collectFilterParams(filterParams)) return
            // The dialog is not dismissed here; closing after confirm is left to the listener.
            onConfirmListener?.invoke(filterParams)
        }
    }

    /**
     * 价格选项数据
     */
    private fun buildPriceOptions(): List<FilterContentEntity> {
        // Each field name is "min-max" with an empty side meaning no bound; selectRentTag splits
        // on the dash to fill the inputs.
        val options = mutableListOf<FilterContentEntity>()
        FilterContentEntity().run {
            content_name = "不限"
            field_name = "0-"
            isIs_selected = true
            options.add(this)
        }
        FilterContentEntity().run {
            content_name = "1500以下"
            field_name = "0-1500"
            options.add(this)
        }
        FilterContentEntity().run {
            content_name = "1500-2000"
            field_name = "1500-2000"
            options.add(this)
        }
        FilterContentEntity().run {
            content_name = "2000-3000"
            field_name = "2000-3000"
            options.add(this)
        }
        FilterContentEntity().run {
            content_name = "3000-4000"
            field_name = "3000-4000"
            options.add(this)
        }
        FilterContentEntity().run {
            content_name = "4000-5000"
            field_name = "4000-5000"
            options.add(this)
        }
        FilterContentEntity().run {
            content_name = "5000以上"
            field_name = "5000-"
            options.add(this)
        }
        return options
    }

    /**
     * 价格文本监听器
     * - 当用户手动输入价格时，取消价格选项的单选状态
     */
    private inner class PriceTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Any change to either field, typed or set in code, clears every preset, since typed
         * values may match no option.
         */
        override fun afterTextChanged(s: Editable?) {
            // 用户手动输入价格时，取消所有选项的单选状态
            rentTagsAdapter.data.forEach {
                it.isIs_selected = false
            }
            rentTagsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * TAB 适配器
     */
    class TabAdapter: BaseQuickAdapter<FilterContentEntity, BaseViewHolder>(R.layout.recycle_item_commute_filter_tags) {
        override fun convert(helper: BaseViewHolder, item: FilterContentEntity) {
            if (item.isIs_selected) {
                helper.setTextColor(R.id.tvTag, ContextCompat.getColor(mContext, R.color.color_f7323f))
                helper.getView<BltTextView>(R.id.tvTag).setSolidColor(Color.parseColor("#FFF0F1"))
            } else {
                helper.setTextColor(R.id.tvTag, ContextCompat.getColor(mContext, R.color.color_333333))
                helper.getView<BltTextView>(R.id.tvTag).setSolidColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8))
            }
            helper.setText(R.id.tvTag, item.content_name)
        }

        /**
         * Returns the items in adapter order; an empty list when nothing is selected.
         */
        fun getSelectedItems(): List<FilterContentEntity> {
            val selected = mutableListOf<FilterContentEntity>()
            data.forEach {
                if (it.isIs_selected) {
                    selected.add(it)
                }
            }
            return selected
        }
    }
}
