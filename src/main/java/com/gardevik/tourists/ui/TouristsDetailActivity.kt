package com.gardevik.tourists.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.toast.ToastUtil
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.TouristsDetailEntity
import tourists.views3.TouristsDetailView
import com.tbruyelle.rxpermissions2.RxPermissions
import app.tourists.presenter.RecordActionView
import app.tourists.presenter.RentRecordPresenter
import app.util2.ImageLoader
import app.util2.StringUtil

/**
 * Shows one tourist record named by the "record_id" argument and offers calling the tourist and
 * editing the remark.
 */
class TouristsDetailActivity : BaseMvpActivity<RecordActionView>(),
    TouristsDetailView,
    View.OnClickListener {
    @Arg("record_id")
    var recordId: String? = null

    private lateinit var detailData: TouristsDetailEntity

    override fun getLayoutId(): Int {
        return R.layout.activity_tourists_detail
    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        findViewById<BltTextView>(R.id.bltTvContact).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_backup).setOnClickListener(this)
    }

    override fun showDetailTip(tip: String?) {
        ToastUtil.showWarning(tip)
        dataHelper.onStop()
    }

    /**
     * A saved remark reloads the record, so the edit shows up at once.
     */
    override fun onRemarkEdited(tip: String) {
        refresh()
    }

    override fun refresh() {
        // Without a record id nothing is requested.
        val id = recordId ?: return
        presenter.fetchClueDetail(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = findViewById<ConstraintLayout>(R.id.cl_tourist_detail)
        // The helper's retry action reloads the same record, then the first load starts here.
        dataHelper.bindTargetView(target) { refresh() }
        refresh()
    }

    override fun showTouristsDetail(data: TouristsDetailEntity?) {
        // Throws if the presenter delivers null; detailData must be set before either click path
        // reads it.
        detailData = data!!
        if (!TextUtils.isEmpty(data.head_portrait)) {
            data.head_portrait?.let {
                ImageLoader.loadHeaderUrl(
                    this, it, findViewById<ImageView>(R.id.iv_header)
                )
            }
        }
        findViewById<TextView>(R.id.tv_phone_num).text = data.mobile
        findViewById<BltTextView>(R.id.tv_area).text = data.full_area_info
        val hasMonthRent = StringUtil.isNotEmpty(data.month_rent)
        if (hasMonthRent) {
            findViewById<BltTextView>(R.id.tv_rent_budget).visibility = View.VISIBLE
            findViewById<BltTextView>(R.id.tv_rent_budget).text = data.month_rent
        }
        // Prefix reads "Browsed community:"; the next line's prefix reads "Lead acquired at:".
        findViewById<TextView>(R.id.tv_subdistrict_name).text =
            "浏览小区：${data.subdistrict_name}"
        findViewById<TextView>(R.id.tv_create_time).text = "获客时间：${data.on_create}"

        if (data.call_list.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_call_record).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_call_record).visibility = View.VISIBLE
            // Prefix reads "Contact records:"; the spaces after each newline indent later entries
            // under the first one. Two calls give "prefix A\n    B", with no break after the last.
            val sb = StringBuilder("联系记录：")
            val size = data.call_list!!.size
            for (i in 0 until size) {
                sb.append(data.call_list!![i])
                if (i != data.call_list!!.size - 1) {
                    sb.append("\n                    ")
                }
            }
            findViewById<TextView>(R.id.tv_call_record).text = sb.toString()
        }
        // Reads "Remark: none yet" when empty, otherwise "Remark: " plus the text.
        findViewById<TextView>(R.id.tv_remark).text = if (TextUtils.isEmpty(data.remark)) {
            "备注：暂无备注"
        } else {
            "备注：${data.remark}"
        }
    }

    override fun createPresenter(): RecordActionView {
        return RentRecordPresenter(this, dataHelper)
    }

    private lateinit var callPhoneBean: ConnectMobileEntity

    /**
     * Stores the number first, since the permission callback arrives later and setCallPhoneEvent
     * reads it then.
     */
    @SuppressLint("CheckResult")
    override fun showMobile(data: ConnectMobileEntity) {
        callPhoneBean = data
        RxPermissions(this).requestEach(
            Manifest.permission.CALL_PHONE
        ).filter { it.name == Manifest.permission.CALL_PHONE }
            .subscribe { permission ->
                if (permission.granted) {
                    setCallPhoneEvent()
                } else {
                    // Message asks the user to grant the phone permission first.
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    /**
     * ACTION_CALL dials at once, so it only runs after CALL_PHONE is granted; a number failing
     * isValidMobile shows "sorry, no phone number".
     */
    private fun setCallPhoneEvent() {
        if (StringUtil.isValidMobile(callPhoneBean.connect_mobile)) {
            val uri = Uri.parse("tel:" + callPhoneBean.connect_mobile)
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = uri
            startActivity(intent)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Both branches read detailData, so clicks before showTouristsDetail has run are ignored.
        if (!::detailData.isInitialized) {
            // Nothing to act on until the record has loaded.
        } else if (v?.id == R.id.bltTvContact) {
            presenter.clueCall(
                detailData.rent_user_id,
                detailData.record_id
            )
        } else if (v?.id == R.id.iv_backup) {
            val inputDialog = BltInputDialog()
            inputDialog.setTitleText("备注信息")
            inputDialog.setLines(2)
            inputDialog.setSelectListener { baseDialog, which ->
                if (which == BltInputDialog.ACTION_CONFIRM) {
                    val remark = inputDialog.getInputText()?.toString()
                    val data = detailData
                    if (!StringUtil.isNotEmpty(remark)) {
                        ToastUtil.showWarning("请输入备注信息")
                        return@setSelectListener
                    }
                    presenter.editRemark(
                        data.record_id,
                        remark!!,
                        data.remark_label
                    )
                }
                baseDialog.dismissSafely()
            }
            inputDialog.showDialog(supportFragmentManager)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
