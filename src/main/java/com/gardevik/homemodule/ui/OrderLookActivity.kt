package com.gardevik.homemodule.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.navigation.Router
import app.home.api.HomeApiService
import com.gardevik.homemodule.bean.HouseResBean
import app.ui.common.LoadingStatusController
import app.util2.ImageLoader
import app.util2.StringUtil
import org.greenrobot.eventbus.EventBus
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver
import network.api.ApiConfig

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.BackgroundLibrary
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.entity.RefreshOrderBean
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 预约看房
 *
 */
class OrderLookActivity : RxAppCompatActivity(), View.OnClickListener {

    var appointmentId: String = ""
    var houseId: String = ""
    var isAuth: String = ""
    var agreeChecked = true
    private val keyboardHelper = LoadingStatusController()

    override fun onCreate(savedInstanceState: Bundle?) {
        // BackgroundLibrary.inject must run before super.onCreate and setContentView so the BL
        // views in the layout are inflated with their background attributes.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_look)

        initView()
    }

    private fun loadHouseDetail(appointmentId: String) {
        if (StringUtil.isNotEmpty(appointmentId)) {
            ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .getAppointmentHouseDetail(appointmentId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle())
                ?.subscribe(object : LoadingCallback<HouseResBean>(keyboardHelper) {
                    override fun onData(bean: HouseResBean?) {
                        super.onData(bean)

                        bindHouseInfo(bean)
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                    }
                })
        }

    }

    /**
     * 预约接口
     */
    private fun submitAppointment(appointmentId: String) {
        // The real-name check comes before the id check, so an unverified user sees the dialog
        // even when appointmentId is empty.
        if (isAuth != "1") {
            showRealNameDialog(houseId)
            return
        }
        // An empty id skips the request without any message, so tapping order gives no visible
        // result.
        if (StringUtil.isNotEmpty(appointmentId)) {
            ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .agencyAppointHouse(appointmentId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(bindToLifecycle())
                ?.subscribe(object : LoadingObserver<String>(this@OrderLookActivity) {
                    override fun onData(response: String?) {
                        super.onData(response)
                        ToastUtil.showSuccess("预约成功")
                        // The main page opens first, then the refresh event is posted so that its
                        // listener switches to the trace tab; this activity itself is not finished
                        // here.
                        Router.open(this@OrderLookActivity, "/OARAPPModule/mainPage")
                        EventBus.getDefault().post(RefreshOrderBean("switch_trace_fragemnt", "3",3))
                    }
                })
        }
    }

    private fun showRealNameDialog(houseId: String) {
        val confirmDialog = BltMessageDialog()
        confirmDialog.setStyle(2)
        confirmDialog.setTitle("提示")
        confirmDialog.setConfirmColor(ContextCompat.getColor(this, R.color.color_333333))
        confirmDialog.setConfirmText("去认证")
        confirmDialog.setCancelColor(ContextCompat.getColor(this, R.color.color_EE3943))
        confirmDialog.setCancelText("取消")
        confirmDialog.setMessage("请先完成实名认证，认证成功后 才能直接预约带看")
        // Not cancelable, so the dialog closes only through one of its two buttons.
        confirmDialog.setCancelable(false)
        confirmDialog.setSelectListener(object : BltBaseDialog.SelectListener {
            override fun onSelect(dialog: BltBaseDialog, which: Int) {
                // which == 0 is the confirm button ("去认证"); any other value only closes the
                // dialog.
                if (which == BltMessageDialog.CLICK_CONFIRM) {
                    val router = Bundle()
                    router.putString(
                        "web_url",
                        ApiConfig.resolvedBaseUrl + "m/realtorwell/verified?pageFrom=1&house_id=" + houseId
                    )
                    Router.openWithBundle(
                        this@OrderLookActivity,
                        "/OARWebModule/generalWebViewPage",
                        router
                    )
                }
                confirmDialog.dismissSafely()
            }
        })
        confirmDialog.showDialog(supportFragmentManager)
    }

    /**
     * 绑定房源信息
     */
    private fun bindHouseInfo(bean: HouseResBean?) {
        // houseId and isAuth are cached here for the click handlers; until this succeeds both stay
        // empty, so tapping the card does nothing and tapping order shows the real-name dialog.
        houseId = bean?.house_id ?: ""
        isAuth = bean?.is_auth ?: ""
        findViewById<TextView>(R.id.tv_order_date).text = bean?.appointment_time
        // The image is loaded only for a valid URL; otherwise the view keeps whatever image it
        // already had.
        if (StringUtil.isValidUrl(bean?.house_main_image)) {
            val ivHouse = findViewById<RoundedImageView>(R.id.iv_house_image)
            ImageLoader.loadUrl(this, bean?.house_main_image, ivHouse)
        }
        //品牌标签
        val brandLabelView = findViewById<ImageView>(R.id.iv_brand_label)
        if (StringUtil.isValidUrl(bean?.brand_tag_img_url)) {
            brandLabelView.visibility = View.VISIBLE
            ImageLoader.loadUrlFixedHeight(
                this,
                bean?.brand_tag_img_url,
                brandLabelView,
                StringUtil.dpToPx(this, 15f)
            )
        } else {
            brandLabelView.visibility = View.GONE
        }

        //数据来源 房源所有人描述
        val llHead = findViewById<ConstraintLayout>(R.id.llHead)
        // A null bean or a null is_first_res hides the header; a null bean stops here, so the
        // later lines can read bean without a safe call.
        llHead.visibility = if (bean?.is_first_res == true) View.VISIBLE else View.GONE
        if (bean == null) return
        if (StringUtil.isNotEmpty(bean?.house_image_desc)) {
            findViewById<TextView>(R.id.tv_provider).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_provider).text = bean?.house_image_desc
        } else {
            findViewById<TextView>(R.id.tv_provider).visibility = View.GONE
        }

        findViewById<MediumBoldTextView>(R.id.tv_title).text = bean.house_title
        findViewById<TextView>(R.id.tv_publish_time).text = bean.publish_time

        //转租标签，根据转租标签配置不同的展示内容
        if (StringUtil.isNotEmpty(bean.appointment_time_tag)) {
            findViewById<BltTextView>(R.id.tv_sublet_label).visibility = View.VISIBLE
            // The label is shown for any non-empty tag, but only "1", "2" and "3" set its text;
            // any other value keeps the text from the layout.
            when (bean.appointment_time_tag) {
                "1" -> {
                    findViewById<BltTextView>(R.id.tv_sublet_label).text = "今日可带看"
                }
                "2" -> {
                    findViewById<BltTextView>(R.id.tv_sublet_label).text = "明日可带看"
                }
                "3" -> {
                    findViewById<BltTextView>(R.id.tv_sublet_label).text = "其他可带看"
                }
            }
            findViewById<BltTextView>(R.id.tv_sublet_label).setSolidColorRes(R.color.color_ea3943);
            findViewById<BltTextView>(R.id.tv_sublet_label).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                11f
            );
            findViewById<BltTextView>(R.id.tv_sublet_label).setPadding(
                StringUtil.dpToPx(this, 6f),
                StringUtil.dpToPx(this, 1f),
                StringUtil.dpToPx(this, 6f),
                StringUtil.dpToPx(this, 1f)
            );
        } else {
            findViewById<BltTextView>(R.id.tv_sublet_label).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_desc).text = bean.house_desc
        findViewById<TextView>(R.id.tv_subway_desc).text = bean.house_address_desc
        findViewById<TextView>(R.id.tv_house_price).text = bean.month_rent
        if (StringUtil.isNotEmpty(bean.rent_type)) {
            findViewById<TextView>(R.id.tvPerMoney).visibility = View.VISIBLE
            val text = RichTextHelper.createFromText(this, bean.rent_type)
                .appendText(bean.rent_type?.split("%")?.toTypedArray()?.get(0))
                .setTextSizeDp(19)
            text.applyTo(findViewById<TextView>(R.id.tvPerMoney))
        } else {
            findViewById<TextView>(R.id.tvPerMoney).visibility = View.GONE
        }
        findViewById<LabelsRow>(R.id.ll_house_labels).setLabels(bean.house_tags);

        // The exclusive badge is shown only when is_member is exactly "1"; TextUtils.equals also
        // treats null as not equal.
        findViewById<BLTextView>(R.id.tv_exclusive_house).visibility =
            if (TextUtils.equals(bean.is_member, "1")) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View?) {
        when {
            R.id.tv_order == view?.id -> {
                if (agreeChecked) {
                    submitAppointment(appointmentId)
                } else {
                    ToastUtil.showWarning("请确认预约时间")
                }
            }
            R.id.cl_container == view?.id -> {
                if (houseId.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("house_id", houseId)
                    bundle.putString("entrance", "17")
                    Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
                }
            }
            R.id.cl_order_date == view?.id -> {
                //时间选择
                agreeChecked = !agreeChecked
                if (agreeChecked)
                    findViewById<ImageView>(R.id.iv_sel).setImageResource(R.mipmap.ic_selected_red)
                else
                    findViewById<ImageView>(R.id.iv_sel).setImageResource(R.mipmap.ic_unselected_status)
            }
        }
    }

    private fun initView() {
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
        val loadStatusView = findViewById<LinearLayout>(R.id.ll_parent)
        // The retry action reloads with the current appointmentId field, not a value captured at
        // bind time.
        keyboardHelper.bindTargetView(loadStatusView) {
            loadHouseDetail(appointmentId)
        }
        findViewById<BltTextView>(R.id.tv_order).setOnClickListener(this)
        findViewById<BLConstraintLayout>(R.id.cl_container).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_order_date).setOnClickListener(this)

        // The id is read after the listeners are set but before the first load; the retry callback
        // bound above reads the field when it fires, so it sees this value.
        appointmentId = intent.getStringExtra("appointment_id") ?: ""
        loadHouseDetail(appointmentId)
    }
}
