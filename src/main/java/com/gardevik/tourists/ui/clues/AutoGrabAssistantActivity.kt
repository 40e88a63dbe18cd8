package com.gardevik.tourists.ui.clues

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.tourists.api.TouristsService
import app.area.AreaFilterHelper
import app.ui.binding.AutoGrabAssistantBinding
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.greendao.Area
import com.gardevik.tourists.adapter.AutoGrabAssistantAdapter
import com.gardevik.tourists.entity.AutoGrabAssistantInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import network.api.ApiConfig
import net.bravelin.BaseObserver
import app.util2.CityUtils
import app.util2.LoadingDialogs
import app.util2.awaitCommonResp

@StabilityInferred(parameters = 0)
class AutoGrabAssistantActivity : AppCompatActivity() {

    private lateinit var binding: AutoGrabAssistantBinding

    private val adapter by lazy {
        AutoGrabAssistantAdapter().apply {
            // The adapter reports deletions with a flag for whether the row came from the server
            // list; unsaved rows with empty ids are carried into the reload only when the deleted
            // row was not from the list.
            resultCallback = { fromList, id ->
                deleteItem(this@AutoGrabAssistantActivity, id) {
                    refreshList(
                        if (fromList) ArrayList() else this.getEmptyIdItems()
                    )
                }
            }
        }
    }

    private val areaDialog by lazy {
        AreaSelectorDialog(this, CityUtils.getCurrentCityId())
    }

    /**
     * 提交自动接单助手配置，保存数据的
     */
    private fun submitRequest(taskJson: String?) {
        // Nothing is sent when the adapter produced no JSON; the screen stays open.
        if (taskJson.isNullOrEmpty()) {
            return
        }
        lifecycleScope.launch {
            val ldDialog = LoadingDialogs.createLoadingDialog(this@AutoGrabAssistantActivity)
            ldDialog.show()
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java).addOrderTakingConfig(taskJson).awaitCommonResp()
            ldDialog.dismiss()
            if (resp.code == 0) {
                ToastUtil.showNormal(resp.msg)
                // The screen closes only after the server accepts the configuration.
                finish()
            } else {
                ToastUtil.showNormal(resp.msg)
            }
        }
    }

    /**
     * 删除某一条数据
     */
    fun deleteItem(context: FragmentActivity, id: String, action: () -> Unit) {
        val ldDialog = LoadingDialogs.createLoadingDialog(context)
        ldDialog.show()
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).delOrderTakingConfig(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(resp: CommonResp<String>?) {
                    ToastUtil.showNormal(resp?.msg)
                    ldDialog.dismiss()
                }

                override fun onData(data: String?) {
                    ToastUtil.showNormal("已删除")
                    action.invoke()
                    ldDialog.dismiss()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    ldDialog.dismiss()
                    // No toast once the host activity is finishing.
                    if (!context.isFinishing) {
                        ToastUtil.showNormal(describeError(context, throwable))
                    }
                }
            })
    }

    /**
     * 根据条件查询子区域，并设置默认数据
     */
    fun loadSubAreas(id: List<String>) {
        if (id.isEmpty()) {
            return
        }
        lifecycleScope.launch {
            val areas = AreaFilterHelper.filterAreasByParams(LinkedHashMap()).filter {
                // The "附近" (nearby) entry is not a real area and is never matched against saved
                // area ids.
                it.name != "附近"
            }
            // Keyed by id so the lookups in the area loop below are constant time; duplicate ids
            // collapse to one key.
            val areaIdArray = id.associateBy { it }
            val sbSubArea = StringBuilder()
            for (area in areas) {
                val subArea = Area()
                subArea.checked = true
                subArea.id = area.id
                subArea.fid = area.fid
                subArea.name = area.name
                // Building the checked tree from a single checked parent yields the parent plus
                // its children; the parent itself is dropped so only sub-areas remain.
                val subItem = AreaFilterHelper.buildCheckedAreas(LinkedHashMap(), listOf(subArea)).filter { it.id != subArea.id }
                area.sub = subItem
                subItem.filter { areaIdArray.containsKey(it.id) }.forEach {
                    sbSubArea.append(it.name).append(",")
                }
            }
            if (sbSubArea.isNotEmpty()) {
                // Drops the trailing comma; "A,B," becomes "A,B". The emptiness check above keeps
                // this from indexing -1.
                sbSubArea.deleteCharAt(sbSubArea.count() - 1)
                binding.tvArea.text = sbSubArea
            }
        }
    }

    /**
     * 获取设置数据
     * @prams tempList : 是一个零时数据
     */
    private fun refreshList(tempList : List<AutoGrabAssistantInfo>) {
        lifecycleScope.launch {
            val ldDialog = LoadingDialogs.createLoadingDialog(this@AutoGrabAssistantActivity)
            ldDialog.show()
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchOrderTakingConfigList().awaitCommonResp()
            ldDialog.dismiss()
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
            } else {
                // A null result is treated like an empty list, so the limit falls back to 0 and no
                // area ids are loaded.
                val data = resp.result
                val list = data?.list?.toMutableList() ?: ArrayList()
                // Unsaved local rows are appended after the server rows so they survive a reload.
                list.addAll(tempList)
                // An empty list always gets one blank time-slot row so the screen never shows zero
                // entries.
                if (list.isEmpty()) {
                    list.add(AutoGrabAssistantInfo("", "接单时间段", "0", null))
                }
                adapter.setNewData(list)
                // Set after setNewData; a missing limit becomes 0.
                adapter.maxItems = data?.max_limit ?: 0
                binding.tvTip.text = data?.top_notice
                loadSubAreas(data?.area_id_list ?: emptyList())
            }
        }
    }

    /**
     * 更新设置区域的数据
     */
    private fun updateAutoGrab(postJson: String?) {
        lifecycleScope.launch {
            val ldDialog = LoadingDialogs.createLoadingDialog(this@AutoGrabAssistantActivity)
            ldDialog.show()
            val resp =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java).saveCommonArea(postJson).awaitCommonResp()
            ldDialog.dismiss()
            if (resp.code == 0) {
                ToastUtil.showNormal(resp.msg)
            } else {
                ToastUtil.showNormal(resp.msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = AutoGrabAssistantBinding.inflate(layoutInflater)
        this.setContentView(this.binding.root)
        binding.rv.adapter = adapter
        binding.tvConfirm.setOnClickListener {
            submitRequest(adapter.buildResultJson())
        }
        areaDialog.setOnResultListener { t, u ->
            val sbArea = StringBuilder()
            val sbSubArea = StringBuilder()
            t?.forEachIndexed { index, area ->
                sbArea.append(area.id)
                sbSubArea.append(area.name)
                if (index != t.lastIndex) {
                    sbArea.append(",")
                    sbSubArea.append(",")
                }
            }
            // 所有的区域
            val areaTemp = if (sbArea.isNotEmpty()) {
                "[$sbArea]"
            } else {
                ""
            }
            binding.tvArea.text = sbSubArea
            updateAutoGrab(areaTemp)
        }
        binding.tvArea.setOnClickListener {
            areaDialog.show()
        }

        // The first load starts with no local rows.
        refreshList(ArrayList())
    }


}
