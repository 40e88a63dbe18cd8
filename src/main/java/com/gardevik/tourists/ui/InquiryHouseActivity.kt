package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.greendao.GreenDaoManager
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.CommissionChoiceDialog
import com.gardevik.tourists.dialog.InquiryHouseDialog
import com.gardevik.tourists.dialog.LocationSelectorDialog
import com.gardevik.tourists.dialog.SubmitDemandSuccessDialog
import com.gardevik.tourists.entity.InquiryHouseTipsInfo
import app.tourists.presenter.HouseTipsPresenter
import utils.BundleUtils
import kotlinx.android.synthetic.main.activity_inquiry_house.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tourists.views3.InquiryTipsView
import app.navigation.Router
import app.navigation.SchemeRouter
import app.util2.StringUtil

/**
 * 找房询盘
 */
class InquiryHouseActivity : BaseMvpActivity<HouseTipsPresenter>(), InquiryTipsView, View.OnClickListener {

    private var hireWay: String? = null //1-整租  2-合租
    private var rentType: Int = 0 //0-未选择  1-提成占租金比例结佣  2-到店沟通确定

    private var rentRebate: String? = null

    private var subdistrictId: String? = null
    private var areaIds: String? = null
    private var subwayIds: String? = null

    private val scope = MainScope()

    /**
     * The dialog is created on first use. initData may create it early to restore the selection
     * passed in the intent.
     */
    private val locationDialog by lazy {
        LocationSelectorDialog(this, scope).apply {
            onSelectedListener = { str ->
                areaIds = null
                subwayIds = null
                tvArea.text = str
            }
        }
    }

    override fun refresh() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inquiry_house
    }

    override fun createPresenter(): HouseTipsPresenter {
        return HouseTipsPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inquiry_house)

        BltStatusBarManager(this).applyStatusBarPadding(clToolbar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)

        initData()
        initView()
        updateHireWayText()
        // Tips load after the views and the restored selection are set up, because showInquiryTips
        // may immediately finish the activity.
        presenter.loadTips()
    }

    override fun onDestroy() {
        // The scope is cancelled before the activity tears down, so pending database lookups in
        // initData cannot write to views after destroy.
        scope.cancel()
        super.onDestroy()
    }

    private fun initView() {
        ivBack.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        tvArea.setOnClickListener(this)
        tvHireWay.setOnClickListener(this)
        tvSetCommission.setOnClickListener(this)
        tvDiscussCommission.setOnClickListener(this)
        tvSubdistrict.setOnClickListener(this)
    }

    private fun initData() {
        // Without an intent, nothing is restored and the area text stays as laid out.
        val intent = intent ?: return
        hireWay = intent.getStringExtra("hire_way")
        areaIds = intent.getStringExtra("area_ids")
        subwayIds = intent.getStringExtra("subway_ids")

        // Database lookups run on IO, one id after another. tvArea is written only after every id
        // is resolved, on the main thread.
        scope.launch {
            val txt = StringBuilder()

            // When both id lists arrive in the intent, administrative areas win and subway ids are
            // never restored or displayed.
            if (areaIds.isNullOrEmpty()) {
                //地铁
                if (!subwayIds.isNullOrEmpty()) {
                    locationDialog.restoreSubSelection(subwayIds!!)
                    // Empty pieces from doubled or trailing commas are skipped, so no lookup runs
                    // for an empty id.
                    subwayIds!!.split(",").filter { it.isNotEmpty() }
                        .forEach { id ->
                            //查询
                            val sub = withContext(Dispatchers.IO) {
                                GreenDaoManager.getInstance().obtainSub("id", id)
                            }
                            sub?.let {
                                val main = withContext(Dispatchers.IO) {
                                    GreenDaoManager.getInstance().obtainSub("id", it.fid)
                                }
                                // A missing parent record still yields an entry with an empty
                                // prefix, such as "-name". Records that are not found at all add
                                // nothing.
                                txt.append(main?.name ?: "").append("-").append(it.name).append("、")
                            }
                        }
                }
            } else {
                //行政
                locationDialog.restoreAreaSelection(areaIds!!)
                areaIds!!.split(",").filter { it.isNotEmpty() }
                    .forEach { id ->
                        //查询
                        val area = withContext(Dispatchers.IO) {
                            GreenDaoManager.getInstance().obtainArea("id", id)
                        }
                        area?.let {
                            val main = withContext(Dispatchers.IO) {
                                GreenDaoManager.getInstance().obtainArea("id", it.fid)
                            }
                            txt.append(main?.name ?: "").append("-").append(it.name).append("、")
                        }
                    }
            }

            // Drop the trailing "、" left by the last append, so "A-B、C-D、" becomes "A-B、C-D". The
            // isNotEmpty check keeps substring from running on an empty builder.
            tvArea.text = if (txt.isNotEmpty()) txt.substring(0, txt.length - 1) else ""
        }
    }

    private fun updateHireWayText() {
        when (hireWay) {
            "1" -> {
                tvHireWay.text = "整租"
                tvHireWay.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }

            "2" -> {
                tvHireWay.text = "合租"
                tvHireWay.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }

            else -> {
                tvHireWay.text = "请选择"
                tvHireWay.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            }
        }
    }

    private fun updateCommissionViews() {
        when (rentType) {
            1 -> {
                tvSetCommission.isSelected = true
                tvDiscussCommission.isSelected = false
            }

            2 -> {
                tvSetCommission.isSelected = false
                tvDiscussCommission.isSelected = true
            }

            // Values other than 0, 1 and 2 leave both selections as they were.
            0 -> {
                tvSetCommission.isSelected = false
                tvDiscussCommission.isSelected = false
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()

            R.id.tvConfirm -> {
                //校验
                if (etRent.text.toString().isEmpty()) {
                    ToastUtil.showError("租金不能为空")
                    return
                }
                if (hireWay != "1" && hireWay != "2") {
                    ToastUtil.showError("请选择房源类型")
                    return
                }
                if (rentType == 0) {
                    ToastUtil.showError("请选择结佣比例")
                    return
                }
                // Any one of the four sources satisfies the location check, which matches the
                // fallback order used below.
                if (locationDialog.selectedAreas.isEmpty() && locationDialog.selectedSubs.isEmpty() && areaIds.isNullOrEmpty() && subwayIds.isNullOrEmpty()) {
                    ToastUtil.showError("请选择位置")
                    return
                }

                val params = mutableMapOf<String, Any>()
                if (!subdistrictId.isNullOrEmpty()) {
                    params["subdistrict_id"] = subdistrictId!!
                }
                params["month_rent"] = etRent.text.toString()
                // This is non-null here because the check above only lets "1" or "2" through.
                params["hire_way"] = hireWay!!
                params["rent_type"] = rentType
                // A rebate is sent only for proportional commission. A value left over from an
                // earlier proportional choice is ignored once the user switches to type 2.
                if (rentType == 1) {
                    rentRebate?.let {
                        params["rent_rebate"] = it
                    }
                }
                val ids = StringBuilder()
                // The order sets the priority: dialog areas, then dialog subways, then intent
                // areas, then intent subways. Only one of area_ids and subway_ids is ever sent.
                when {
                    locationDialog.selectedAreas.size > 0 -> {
                        locationDialog.selectedAreas.forEach {
                            ids.append(it.id).append(",")
                        }
                        // The size check above means ids is not empty, so this only strips the
                        // final comma. For example, "3,7," becomes "3,7".
                        params["area_ids"] = ids.substring(0, ids.length - 1)
                    }

                    locationDialog.selectedSubs.size > 0 -> {
                        locationDialog.selectedSubs.forEach {
                            ids.append(it.id).append(",")
                        }
                        params["subway_ids"] = ids.substring(0, ids.length - 1)
                    }

                    !areaIds.isNullOrEmpty() -> {
                        params["area_ids"] = areaIds!!
                    }

                    !subwayIds.isNullOrEmpty() -> {
                        params["subway_ids"] = subwayIds!!
                    }
                }
                presenter.submitNeed(params)
            }

            R.id.tvArea -> {
                locationDialog.show()
            }

            R.id.tvHireWay -> {
                //选择房源类型
                val dialog = BltBottomChoiceDialog().apply {
                    setTitleText("请选择房源类型")
                    setItems(listOf("整租", "合租"))
                    setOnItemClickListener { _, pos ->
                        when (pos) {
                            // Positions map to the hire_way codes of the list order: 整租 is "1" and
                            // 合租 is "2".
                            0 -> hireWay = "1"
                            1 -> hireWay = "2"
                        }
                        updateHireWayText()
                        this.dismiss()
                    }
                }
                dialog.showDialog(supportFragmentManager)
            }

            R.id.tvSetCommission -> {
                val dialog = CommissionChoiceDialog().apply {
                    setListener(object : CommissionChoiceDialog.CommissionListener {
                        override fun onConfirm(scale: String) {
                            rentRebate = scale
                            // rentType becomes 1 only after a scale is confirmed. Cancelling keeps
                            // the previous choice.
                            rentType = 1
                            updateCommissionViews()
                        }

                        override fun onCancel() {

                        }
                    })
                }
                dialog.show(supportFragmentManager, "commission_scale")
            }

            R.id.tvDiscussCommission -> {
                rentType = 2
                updateCommissionViews()
            }

            R.id.tvSubdistrict -> {
                Router.openForResult(this, "/OARHouseModule/subdistrictSearch", 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the one used when opening the subdistrict search.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val extras = data?.extras
            subdistrictId = BundleUtils.getBundleStringExtra(extras, "subdistrict_id", "")
            val subdistrictName = BundleUtils.getBundleStringExtra(extras, "subdistrict_name", "")
            // The name is shown only when an id came back. Even so, subdistrictId has already been
            // overwritten, possibly with an empty string, which then drops subdistrict_id from the
            // submit.
            if (StringUtil.hasContent(subdistrictId)) {
                tvSubdistrict.text = subdistrictName
            }
        }
    }

    override fun showInquiryTips(info: InquiryHouseTipsInfo) {
        if (info.limit_pop != null) {
            val dialog = BltMessageDialog().apply {
                setStyle(1)
                setTitle("提示")
                setNatureText("确定")
                setMessage(info.limit_pop!!.content)
                // The dialog cannot be dismissed, and its only button closes this screen. A limit
                // pop therefore blocks the form entirely.
                setCancelable(false)
                setSelectListener { _, _ ->
                    if (!info.limit_pop!!.module_url.isNullOrEmpty()) {
                        SchemeRouter.getInstance().openUrl(this@InquiryHouseActivity, info.limit_pop!!.module_url)
                    }
                    this.dismiss()
                    finish()
                }
            }
            dialog.showDialog(supportFragmentManager)
        } else {
            val dialog = InquiryHouseDialog.newInstance(info)
            dialog.show(supportFragmentManager, "tips")
        }
    }

    override fun onNeedSubmitted() {
        //提交成功
        EventBus.getDefault().post(CommonBean("refresh_publish_inquiry_house", "1"))
        SubmitDemandSuccessDialog().apply {
            setListener(object : SubmitDemandSuccessDialog.ConfirmListener {
                override fun confirm() {
                    val bundle = Bundle()
                    // "1" is passed as a string, and the demand page reads it under the key
                    // selectIndex.
                    bundle.putString("selectIndex", "1")
                    Router.openWithBundle(this@InquiryHouseActivity, "/OARRenterSourceModule/myDemand", bundle)
                }
            })
        }.show(supportFragmentManager, "submit_success")
    }
}
