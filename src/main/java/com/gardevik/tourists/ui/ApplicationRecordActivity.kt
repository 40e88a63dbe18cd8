package com.gardevik.tourists.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushApplyResultBean

import app.tourists.api.TouristsService
import app.ui.binding.ApplicationRecordBinding
import app.util2.awaitCommonResp
import app.ui.common.LoadingStatusController
import network.api.ApiConfig

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 申领记录
 */
class ApplicationRecordActivity : AppCompatActivity() {

    /**
     * Coroutines launched here are cancelled in onDestroy, so a late response does not touch a
     * destroyed activity.
     */
    val scope = MainScope()

    private val loader = LoadingStatusController()

    private val adapter = RecordAdapter()

    private lateinit var binding: ApplicationRecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplicationRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BltStatusBarManager(this).apply {
            applyStatusBarPadding(binding.topBar)
            enableLightStatusBar(this@ApplicationRecordActivity)
        }

        // The retry action reloads the same data, so the error state can recover without
        // restarting the activity.
        loader.bindTargetView(binding.rvRecords) { loadData() }

        binding.rvRecords.adapter = adapter

        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private fun loadData() {
        scope.launch {
            loader.showLoading()
            val r = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .isShowSignDialog().awaitCommonResp()
            // Only code 0 counts as success. Any other code shows the error state and leaves the
            // old list data in place.
            if (r.code == 0) {
                loader.showContent()
                // The response holds one record, so the list always shows a single item after a
                // successful load.
                adapter.setNewData(listOf(r.result))
            } else {
                loader.showError()
            }
        }
    }

    class RecordAdapter :
        BaseQuickAdapter<PushApplyResultBean, BaseViewHolder>(R.layout.item_application_record) {

        override fun convert(helper: BaseViewHolder, item: PushApplyResultBean?) {
            // item may be null, and each text view then receives a null value.
            helper.setText(R.id.tvStatus, item?.status)
                .setText(R.id.tvCity, item?.cityName)
                .setText(R.id.tvAreas, item?.areaName)
        }
    }
}
