/*
 * A bottom sheet for picking business areas of a city: districts on the left, and the areas of the
 * selected district on the right. Districts are fetched with getAreaList(cityId) in onCreate,
 * which a Dialog runs on its first show. The fetch runs on the lifecycle scope of the context, so
 * the context must be a LifecycleOwner or construction throws ClassCastException. checkedAreas is
 * one insertion-ordered set shared by all districts, so picks from several districts add up.
 * Confirm hands them to the listener in pick order, with a null location. The Area.checked flags
 * mirror the set so the adapters can draw ticks.
 */
package com.gardevik.tourists.ui.clues

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.api.HomeApiService
import app.ui.binding.DialogChoiceLocation2Binding
import app.util2.awaitCommonResp
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.greendao.Area
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.EditLocationLeftAdapter
import com.gardevik.tourists.dialog.EditLocationRightAdapter
import kotlinx.coroutines.launch

/**
 * 商圈选择弹窗：左边是城市的区域，右边是所选区域的商圈，最多勾选 [maxCount] 个；确定后把勾选的商圈
 * 按勾选顺序交给监听。区域在第一次打开时从服务端取。
 */
class AreaSelectorDialog(context: Context, private val cityId: String, private val maxCount: Int = Int.MAX_VALUE) :
    Dialog(context, R.style.BottomSheetDialogFx) {

    /**
     * An unchecked cast: a Context that is not a LifecycleOwner fails here, when the dialog is
     * constructed.
     */
    private val owner = context as LifecycleOwner
    private lateinit var binding: DialogChoiceLocation2Binding
    private val districtAdapter = EditLocationLeftAdapter()
    private val areaAdapter = EditLocationRightAdapter()
    /**
     * Keeps pick order and ignores duplicates; whether two areas count as one depends on Area's
     * equals.
     */
    private val checkedAreas = LinkedHashSet<Area>()
    private var listener: ((List<Area>?, LocationResult?) -> Unit)? = null

    /** 附近的选择（经纬度和距离）；这个弹窗只选商圈，交出的总是 null。 */
    class LocationResult(val longitude: Double, val latitude: Double, val distance: String?)

    fun setOnResultListener(listener: (List<Area>?, LocationResult?) -> Unit) {
        /**
         * Only one listener is kept, and a later call replaces it.
         */
        this.listener = listener
    }

    /** 打开前放入已选的商圈；服务端列表里 id 相同的商圈显示为已勾选。 */
    fun setCheckedAreas(areas: List<Area>) {
        // Must be called before a district is drawn, since showDistrict reads the set when it
        // builds the right-hand rows.
        checkedAreas.clear()
        checkedAreas.addAll(areas)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView, or the window feature cannot be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = DialogChoiceLocation2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.areaRadioButton.isChecked = true
        binding.middleList.layoutManager = LinearLayoutManager(context)
        binding.middleList.adapter = districtAdapter
        binding.rightList.layoutManager = LinearLayoutManager(context)
        binding.rightList.adapter = areaAdapter
        districtAdapter.setOnItemClickListener { _, _, position -> showDistrict(position) }
        areaAdapter.setOnItemClickListener { _, _, position -> toggleArea(areaAdapter.getItem(position) as Area) }
        binding.clearText.setOnClickListener {
            // The flags are cleared before the set is emptied, because the rows on screen are the
            // very objects held in the set and must redraw unticked.
            checkedAreas.forEach { it.checked = false }
            checkedAreas.clear()
            areaAdapter.notifyDataSetChanged()
        }
        binding.confirmText.setOnClickListener {
            // toList copies the picks, so later changes to the set do not reach the listener's
            // list.
            listener?.invoke(checkedAreas.toList(), null)
            dismiss()
        }
        loadDistricts()
    }

    private fun loadDistricts() {
        binding.loadingBar.visibility = View.VISIBLE
        owner.lifecycleScope.launch {
            // Suspends until the response arrives; the coroutine is cancelled with the owner's
            // lifecycle.
            val resp = HomeApiService.provider().getAreaList(cityId)!!.awaitCommonResp()
            binding.loadingBar.visibility = View.GONE
            // On a non-zero code the msg is toasted and both lists stay empty.
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            // The answer is the city as one root whose sub are its districts.
            districtAdapter.setNewData(resp.result?.firstOrNull()?.sub.orEmpty().toMutableList<Any>())
            // The first district is opened automatically, so the right list is filled without a
            // tap.
            if (districtAdapter.data.isNotEmpty()) showDistrict(0)
        }
    }

    private fun showDistrict(position: Int) {
        // Only the tapped district is flagged; for position 2, rows 0, 1 and 3 are unflagged.
        districtAdapter.data.forEachIndexed { index, district -> (district as Area).checked = index == position }
        districtAdapter.notifyDataSetChanged()
        // A checked area that came from elsewhere stands in for the server's area of the same id.
        val areas = (districtAdapter.getItem(position) as Area).sub.orEmpty().map { area -> checkedAreas.firstOrNull { it.id == area.id } ?: area }
        // Flags are recomputed every time a district opens, so they always follow the set.
        areas.forEach { it.checked = it in checkedAreas }
        areaAdapter.setNewData(areas.toMutableList<Any>())
    }

    /**
     * Unticking is always allowed; a new tick is refused once the set is full. With maxCount 3 and
     * three picked, a fourth tap only shows the toast and changes nothing.
     */
    private fun toggleArea(area: Area) {
        if (area in checkedAreas) {
            checkedAreas.remove(area)
        } else if (checkedAreas.size >= maxCount) {
            ToastUtil.showNormal("最多选择${maxCount}个商圈")
            return
        } else {
            checkedAreas.add(area)
        }
        // The flag is taken from the set after the change rather than simply flipped.
        area.checked = area in checkedAreas
        areaAdapter.notifyDataSetChanged()
    }
}
