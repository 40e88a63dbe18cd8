package com.gardevik.tourists.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.PushCluesDetailHouseListAdapter
import com.gardevik.tourists.entity.PushClueDetailBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_push_clue_detail.*
import app.ui.common.LoadingStatusController
import app.navigation.Router
import network.api.ApiConfig
import net.bravelin.LoadingCallback
import app.tourists.api.TouristsService
import app.util2.StringUtil

class PushCluesDetailActivity : RxAppCompatActivity(), View.OnClickListener {
    val houseAdapter = PushCluesDetailHouseListAdapter()
    val stateHelper = LoadingStatusController()
    var pushId: String? = null
    var clueDetail: PushClueDetailBean? = null

    fun loadData() {
        // Without an id no request is made and the loading state is never updated.
        if (pushId == null) {
            return
        }
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchPushClueDetail(pushId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : LoadingCallback<PushClueDetailBean>(stateHelper) {
                override fun onData(pushClueDetailBean: PushClueDetailBean?) {
                    super.onData(pushClueDetailBean)
                    // Stored even when null so later clicks see the latest result; the views are
                    // only rebound for a non-null body.
                    clueDetail = pushClueDetailBean
                    if (pushClueDetailBean != null) {
                        bindClueDetail(pushClueDetailBean)
                    }
                }
            })
    }

    fun startUploadContract(houseId: String) {
        val intent = Intent(this, UploadContractActivity::class.java)
        intent.putExtra("push_id", pushId)
        intent.putExtra("house_id", houseId)
        startActivity(intent)
    }

    fun openHouseDetail(houseId: String) {
        val bundle = Bundle()
        bundle.putString("house_id", houseId)
        bundle.putString("entrance", "5")
        Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
    }

    fun bindClueDetail(pushClueDetailBean: PushClueDetailBean) {
        tvTime.text = "【带看时间】" + (pushClueDetailBean.trip_time ?: "")
        tvAddress.text = "【详细见面地址】" + (pushClueDetailBean.order_place ?: "")
        houseAdapter.setNewData(pushClueDetailBean.house_list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the house picked in FindOtherHousesActivity
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val houseId = data.getStringExtra("house_id") ?: return
            startUploadContract(houseId)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.llLinkCustomerService) {
            // clueDetail stays null until the first load succeeds, so a tap before that shows the
            // empty-number error.
            if (clueDetail?.server_mobile.isNullOrBlank()) {
                ToastUtil.showError("客服号码为空")
            } else {
                StringUtil.callPhone(this, clueDetail?.server_mobile!!)
            }
        } else if (view.id == R.id.tvOtherHouses) {
            startActivityForResult(Intent(this, FindOtherHousesActivity::class.java), 1)
        }
        // Reports every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_push_clue_detail)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        // On a fresh start the id comes from the launching intent; after recreation it comes from
        // the state saved in onSaveInstanceState, so both paths must use the "push_id" key.
        pushId = if (bundle == null) intent.getStringExtra("push_id") else bundle.getString("push_id")
        // The retry action reruns the same request, so a failed load can be retried without
        // recreating the screen.
        stateHelper.bindTargetView(ll_content) { loadData() }
        loadData()
        llLinkCustomerService.setOnClickListener(this)
        tvOtherHouses.setOnClickListener(this)
        rvHouses.adapter = houseAdapter
        houseAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvGetCommission) {
                val bltMessageDialog = BltMessageDialog()
                bltMessageDialog.setTitle("提示")
                bltMessageDialog.setMessage("收佣前请拍照上传租客和房东签署的纸质租约")
                bltMessageDialog.setStyle(2)
                bltMessageDialog.setConfirmText("去拍照")
                bltMessageDialog.setSelectListener { _, which ->
                    if (which == BltMessageDialog.CLICK_CONFIRM) {
                        // Stops silently if the row is gone or has no house id, but the dialog is
                        // still dismissed below.
                        val house_id = houseAdapter.getItem(position)?.house_id ?: return@setSelectListener
                        startUploadContract(house_id)
                    }
                    // Runs for every choice, so the dialog closes whether or not the upload screen
                    // was opened.
                    bltMessageDialog.dismissSafely()
                }
                bltMessageDialog.showDialog(supportFragmentManager)
            } else {
                val house_id = houseAdapter.getItem(position)?.house_id
                if (house_id != null) {
                    openHouseDetail(house_id)
                }
            }
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString("push_id", pushId)
    }
}
