package com.gardevik.tourists.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.tourists.api.TouristsService
import app.ui.binding.DialogChoiceLocationBinding
import app.ui.binding.SubmitApplicationBinding
import app.ui.common.LoadingStatusController
import app.util2.CityUtils
import app.util2.ImmersiveUtil
import app.util2.awaitCommonResp
import app.util2.LoadingDialogs.createLoadingDialog
import app.view.host.CachedViewLookup
import app.view.host.ViewFinder
import app.view.host.ViewLookup
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.EditLocationLeftAdapter
import com.gardevik.tourists.adapter.EditLocationRightAdapter
import com.gardevik.tourists.entity.AgentDemandPushAreaResp
import com.gardevik.tourists.entity.DemandPushCityResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.api.ApiConfig

class SubmitAnApplicationActivity : AppCompatActivity(), View.OnClickListener, ViewLookup {

    private lateinit var binding: SubmitApplicationBinding
    private var cityList: List<DemandPushCityResp>? = null
    private var selectedCity: DemandPushCityResp? = null
    private val loadingStatusController: LoadingStatusController = LoadingStatusController()
    private val activityScope = MainScope()

    private val areaDialog: AreaSelectorDialog by lazy {
        AreaSelectorDialog(this@SubmitAnApplicationActivity, activityScope)
    }

    private val requestCode = 1
    private fun submitApplication() {
        val selectedAreas = areaDialog.checkedCircles
        if (selectedAreas.isEmpty()) {
            ToastUtil.showNormal("请选择区域")
            return
        }
        // Joins the checked circle ids with commas and drops the trailing comma, e.g. ids 3, 7, 9
        // give "3,7,9". The empty check above guarantees at least one comma to strip.
        val areaIds = StringBuilder().apply {
            selectedAreas.forEach {
                append(it.id)
                append(',')
            }
        }.let { it.substring(0, it.length - 1) }
        activityScope.launch {
            val loadingDialog = createLoadingDialog(this@SubmitAnApplicationActivity)
            loadingDialog.show()
            val service = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            // A null city id is sent as an empty string rather than omitting the parameter.
            val response = service.applyAgentArea(selectedCity?.id ?: "", areaIds).awaitCommonResp()
            loadingDialog.dismiss()
            if (response.code == 0) {
                Intent(this@SubmitAnApplicationActivity, PayActivity::class.java).apply {
                    putExtra("orderId", response.result?.orderId)
                    startActivityForResult(this, requestCode)
                }
            } else {
                ToastUtil.showNormal(response.msg)
            }
        }
    }

    private fun selectCity(city: DemandPushCityResp) {
        if (selectedCity != null && selectedCity?.id != city.id) {
            areas = null
            binding.areas.text = ""
        }
        selectedCity = city
        binding.city.text = city.name
        areaDialog.selectCity(city.id ?: "")
    }

    /**
     * Any result from the pay screen, success or cancel, is forwarded to this screen's caller and
     * closes it, so the caller sees the pay outcome directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            setResult(resultCode)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SubmitApplicationBinding.inflate(layoutInflater)

        setContentView(binding.root)


        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(binding.toolbar) // 设置沉浸式状态栏
        statusBarManager.enableLightStatusBar(this) // 启用浅色状态栏


        loadingStatusController.bindTargetView(binding.containerLayout) {
            loadCities()
        }
        binding.city.text = CityUtils.getCurrentCityName()

        binding.cityLayout.setOnClickListener(this)

        binding.areasLayout.setOnClickListener(this)
        binding.submit.setOnClickListener(this)

        areaDialog.confirmCallback = {
            areas = it
            val strBuilder = StringBuilder()
            it.forEachIndexed { index, item ->
                strBuilder.append(item.name)
                if (index != it.lastIndex) {
                    strBuilder.append("、")
                }
            }
            binding.areas.text = strBuilder
            areaDialog.dismiss()
        }

        loadCities()
    }

    /**
     * Cancelling the scope stops pending city and circle requests so their callbacks never touch
     * views of a destroyed activity.
     */
    override fun onDestroy() {
        activityScope.cancel()
        super.onDestroy()
    }

    private fun loadCities() {
        activityScope.launch {
            loadingStatusController.showLoading()
            val service = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            val response = service.fetchAgentDemandPushCity().awaitCommonResp()
            if (response.code == 0) {
                loadingStatusController.showContent()
                cityList = response.result
                val currentCityName = CityUtils.getCurrentCityName()
                // Prefers the city matching the current city name and falls back to the first city
                // in the list; an empty or null list leaves no city selected.
                val city =
                    cityList?.firstOrNull { it.name == currentCityName } ?: cityList?.firstOrNull()
                city?.let { selectCity(it) }
            } else {
                loadingStatusController.showError()
            }
        }

    }

    private var areas: List<AgentDemandPushAreaResp>? = null
    override fun onClick(v: View) {
        when (v.id) {
            // The dialog is shown before selecting the city so the area list is populated for the
            // currently chosen city; selectCity is a no-op when the city is unchanged.
            R.id.flAreas -> {
                areaDialog.show()
                selectedCity?.let { areaDialog.selectCity(it.id ?: "") }
            }
            R.id.flCity -> {
                BltBottomChoiceDialog().apply {
                    setTitleText("选择城市")
                    setItems(cityList?.map { it.name })
                    setOnItemClickListener { _, position ->
                        dismissSafely()
                        // Position indexes cityList directly, so the choices must stay in the same
                        // order as cityList.
                        cityList?.get(position)?.let { selectCity(it) }
                    }
                }.showDialog(supportFragmentManager)
            }
            R.id.tvSubmit -> submitApplication()
        }
    }

    /**
     * Bottom sheet listing areas on the left and their circles on the right; checked circles
     * persist across dismissals until the city changes.
     */
    class AreaSelectorDialog(context: Context, private val scope: CoroutineScope) :
        Dialog(context, R.style.BottomSheetDialogFx), View.OnClickListener {

        private lateinit var binding: DialogChoiceLocationBinding

        private val leftAdapter: EditLocationLeftAdapter
        private val rightAdapter: EditLocationRightAdapter
        private var currentCityId: String? = null

        /**
         * Insertion order is kept so the confirm callback and the submitted ids follow the order
         * the user picked them in.
         */
        private val selectedCircles: HashSet<AgentDemandPushAreaResp> = LinkedHashSet()

        val checkedCircles: Set<AgentDemandPushAreaResp> get() = selectedCircles

        private var selectedArea: AgentDemandPushAreaResp? = null

        var confirmCallback: ((List<AgentDemandPushAreaResp>) -> Unit)? = null
        /**
         * Area lists are cached per city id; an empty list is treated as not loaded so it will be
         * fetched again.
         */
        private val cityToAreas = mutableMapOf<String, List<AgentDemandPushAreaResp>>()
        /**
         * Marks cities with a request in flight so repeated calls do not start duplicate fetches.
         */
        private val loadingCityIds = mutableSetOf<String>()

        init {
            leftAdapter = EditLocationLeftAdapter()
            rightAdapter = EditLocationRightAdapter()
        }

        /**
         * Unchecks and forgets all picks and scrolls both lists back to the top.
         */
        private fun clearSelection() {
            selectedCircles.forEach { it.checked = false }
            selectedArea?.checked = false
            selectedCircles.clear()
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
            (binding.rvMiddle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            (binding.rvRight.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }

        /**
         * Empty ids are ignored, which covers cities with a null id.
         */
        private fun loadCircles(cityId: String) {
            if (cityId.isEmpty()) return
            scope.launch {
                loadingCityIds.add(cityId)
                val service = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                val response = service.fetchAgentDemandPushArea(cityId).awaitCommonResp()
                loadingCityIds.remove(cityId)
                if (response.code == 0) {
                    val list = (response.result?.toMutableList() ?: mutableListOf())
                    // The result only reaches the adapter if the user has not switched to another
                    // city while the request ran; it is cached either way.
                    if (currentCityId == cityId) {
                        leftAdapter.setNewData(list)
                    }
                    cityToAreas[cityId] = list
                } else {
                    ToastUtil.showNormal(response.msg)
                }
            }
        }

        /**
         * Switching city drops the circle picks and shows cached areas if any, otherwise the list
         * stays empty until the fetch completes.
         */
        fun selectCity(cityId: String) {
            if (currentCityId != cityId) {
                currentCityId = cityId
                leftAdapter.setNewData(cityToAreas[cityId])
                rightAdapter.setNewData(null)
                selectedCircles.clear()
                ensureCirclesLoaded(cityId)
            }
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_clear -> clearSelection()
                R.id.tv_confirm -> {
                    confirmCallback?.invoke(selectedCircles.toList())
                    dismiss()
                }
            }
        }

        /**
         * The title feature must be requested before super.onCreate installs the window content.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.onCreate(savedInstanceState)
            binding = DialogChoiceLocationBinding.inflate(layoutInflater)
            
            // The wrapper fills the window and pins the sheet to the bottom; tapping the wrapper
            // outside the sheet closes the dialog.
            val frameLayout = FrameLayout(context)
            val rootView = binding.root
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            frameLayout.addView(rootView, params)
            frameLayout.contentDescription = "关闭选择区域弹窗" // 添加无障碍属性
            frameLayout.setOnClickListener {
                dismiss()
            }

            setContentView(frameLayout)

            // Immersive mode
            ImmersiveUtil.applyImmersive(window)


            binding.rbArea.isChecked = true
            binding.rvMiddle.adapter = leftAdapter
            binding.rvRight.adapter = rightAdapter

            binding.tvClear.setOnClickListener(this)
            binding.tvConfirm.setOnClickListener(this)

            leftAdapter.setOnItemClickListener { _, _, position ->
                val data = leftAdapter.getItem(position)
                // Only one area is highlighted at a time; tapping the already selected area does
                // nothing.
                if (selectedArea != data) {
                    selectedArea?.checked = false
                    data?.checked = true
                    selectedArea = data

                    // Resetting the same list forces the left list to redraw the changed checked
                    // flags.
                    leftAdapter.setNewData(leftAdapter.data)
                    rightAdapter.setNewData(data?.circles)
                }
            }
            rightAdapter.setOnItemClickListener { _, _, position ->
                val data = rightAdapter.getItem(position) ?: return@setOnItemClickListener
                if (selectedCircles.contains(data)) {
                    data.checked = false
                    selectedCircles.remove(data)
                } else {
                    // At most five circles can be checked; extra taps show a toast and change
                    // nothing.
                    if (selectedCircles.size >= 5) {
                        ToastUtil.showNormal("最多只能选择5个区域")
                        return@setOnItemClickListener
                    }
                    data.checked = true
                    selectedCircles.add(data)
                }
                // Redraws the whole list because the checked flag lives on the item objects.
                rightAdapter.notifyDataSetChanged()
            }
        }

        fun ensureCirclesLoaded(cityId: String) {
            if (!loadingCityIds.contains(cityId) && cityToAreas[cityId].isNullOrEmpty()) {
                loadCircles(cityId)
            }
        }

    }

    /**
     * View lookups are answered from a cache that the activity holds.
     */
    override fun <T : View?> findView(owner: ViewFinder, id: Int): T? =
        viewLookup.findView<T>(owner, id)

    private var viewLookup = CachedViewLookup()
}
