package com.gardevik.tourists.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityProfitRateBinding
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.adapter.ProfitRateAdapter
import app.density.DisplayUnits
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.api.ApiConfig
import net.bravelin.BaseObserver
import org.greenrobot.eventbus.EventBus
import app.profitrate.model.ProfitRateData
import app.tourists.api.TouristsService
import app.util2.LoadingDialogs

class ProfitRateActivity : AppCompatActivity() {

    private val adapter by lazy { ProfitRateAdapter() }

    private lateinit var binding: ActivityProfitRateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfitRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter exists before any data arrives; loadRateTypes fills it later through
        // setNewData.
        binding.rv.adapter = adapter
        val px = DisplayUnits.dpToPx(5f).toInt()
        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item gets 5dp above and below, so neighbouring items end up 10dp apart.
                outRect.top = px
                outRect.bottom = px
                // Horizontal inset is twice the vertical one, 10dp on each side.
                outRect.left = px + px
                outRect.right = px + px
            }
        })

        binding.tvSave.setOnClickListener {
            val info = adapter.selectedInfo
            // A selection whose typeText is null or empty counts as no selection, so nothing is
            // sent.
            if (info?.getTypeText().isNullOrEmpty()) {
                ToastUtil.showNormal("未选择分佣")
                return@setOnClickListener
            }
            // The empty-string fallbacks are never used, since the check above has already
            // returned when typeText is null or empty.
            submitRateType(info?.getTypeText() ?: "", info?.getTitleText() ?: "")
        }

        loadRateTypes()
    }

    fun submitRateType(type: String, typeName: String) {
        val dialog = LoadingDialogs.createLoadingDialog(this)
        dialog.show()
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .chooseCommissionAllotType(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                // Only a successful call broadcasts the chosen name and closes the screen; on
                // failure the dialog closes and the user stays to retry.
                override fun onData(data: String?) {
                    dialog.dismiss()
                    // Listeners keyed on "refresh_profit_rate_type" get the title text, not the
                    // type code that was submitted.
                    EventBus.getDefault().post(CommonBean("refresh_profit_rate_type", typeName))
                    finish()
                }

                override fun onFailure(resp: CommonResp<String>?) {
                    dialog.dismiss()
                }
            })
    }

    fun loadRateTypes() {
        val dialog = LoadingDialogs.createLoadingDialog(this)
        dialog.show()
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchCommissionAllotTypeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ProfitRateData>() {
                override fun onData(data: ProfitRateData?) {
                    dialog.dismiss()
                    // A null response or null itemList goes to the adapter as is, and the adapter
                    // decides how to show it.
                    adapter.setNewData(data?.getItemList())
                }

                override fun onFailure(resp: CommonResp<ProfitRateData>?) {
                    dialog.dismiss()
                }
            })
    }

}
