package com.gardevik.homemodule.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import city.dialog.MapUtils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.ConnectMobileEntity
import com.gardevik.homemodule.bean.HomePopupItemEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import network.api.ApiConfig
import app.home.api.HomeApiService
import app.util2.ActivityStack
import app.util2.CityUtils
import app.util2.ImageLoader
import app.util2.ScreenUtils
import app.util2.StringUtil

import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Dialog shown for a booked house viewing. It lets the user chat with the agency, report "not
 * viewed", or check in as arrived with a location. Outcomes reach the caller through
 * ResultListener.
 */
class OrderHouseTipsDialog : BaseDialogFragment(), View.OnClickListener ,AMapLocationListener{

    /**
     * Created only after location permission is granted in requestLocation, so it stays null
     * otherwise.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Shared request body for the check-in call. Every submit path clears it first, so keys from
     * an earlier attempt are never sent again.
     */
    var params: MutableMap<String, Any> = HashMap()
    var appointmentId: String = ""
    var houseId: String = ""
    /**
     * Filled by onLocationChanged. Empty until a successful fix arrives, and then
     * submitWithLocation falls back to the city centre.
     */
    var latitude: String = ""
    var longitude: String = ""

    companion object {
        /**
         * Values sent as "source" to the appointment endpoint. CheckInCallback compares against
         * the arrive value to decide what follows a success.
         */
        private const val SOURCE_NO_SEE = "2"
        private const val SOURCE_ARRIVE = "1"
        fun getArriveSource(): String {
            return SOURCE_ARRIVE
        }

        fun getNoSeeSource(): String {
            return SOURCE_NO_SEE
        }
    }

    /**
     * Binds the popup entity from the arguments to the views. The location request starts first so
     * a fix can arrive while the user reads the dialog.
     */
    private fun initData() {
        val dialogInfo =
            arguments?.getParcelable<HomePopupItemEntity>("order_house_dialog_info")
        requestLocation()
        requireView().findViewById<MediumBoldTextView>(R.id.tv_dialog_title).setText(dialogInfo?.title)
        requireView().findViewById<TextView>(R.id.tv_content).text = dialogInfo?.content

        // An empty id makes submitAppointmentStatus do nothing, and an empty house id does the
        // same for openChatWithAgency.
        appointmentId = dialogInfo?.appointment_id ?: ""
        val houseInfo = dialogInfo?.house_info
        houseId = houseInfo?.house_id ?: ""

        val mainImage = houseInfo?.house_main_image
        if (StringUtil.isNotEmpty(mainImage)) {
            ImageLoader.loadUrl(requireActivity(), mainImage, requireView().findViewById<RoundedImageView>(R.id.iv_house_image)
            )
        }
        val mTvBrandLabel = requireView().findViewById<ImageView>(R.id.iv_brand_label)
        val hasBrandTag = StringUtil.isNotEmpty(houseInfo?.brand_tag_img_url)
        if (hasBrandTag) {
            mTvBrandLabel.visibility = View.VISIBLE
            ImageLoader.loadUrlFixedHeight(
                requireActivity(),
                houseInfo?.brand_tag_img_url,
                mTvBrandLabel,
                StringUtil.dpToPx(requireActivity(), 15f)
            )
        } else {
            mTvBrandLabel.visibility = View.GONE
        }
        requireView().findViewById<ConstraintLayout>(R.id.llHead).visibility = if (houseInfo?.is_first_res == true) View.VISIBLE else View.GONE
        if (StringUtil.hasText(houseInfo?.house_image_desc)) {
            requireView().findViewById<TextView>(R.id.tv_provider).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_provider).setText(houseInfo?.house_image_desc)
        } else {
            requireView().findViewById<TextView>(R.id.tv_provider).visibility = View.GONE
        }
        requireView().findViewById<MediumBoldTextView>(R.id.tv_title).text = houseInfo?.house_title
        requireView().findViewById<TextView>(R.id.tv_publish_time).visibility = View.GONE
        if (StringUtil.hasText(houseInfo?.appointment_time_tag)) {
            requireView().findViewById<BltTextView>(R.id.tv_sublet_label).visibility = View.VISIBLE
            // 1今日可带看，2明日可带看，3 其他可带看
            when (houseInfo?.appointment_time_tag) {
                "1" ->
                    requireView().findViewById<BltTextView>(R.id.tv_sublet_label).text = "今日可带看"

                "2" ->
                    requireView().findViewById<BltTextView>(R.id.tv_sublet_label).text = "明日可带看"

                "3" ->
                    requireView().findViewById<BltTextView>(R.id.tv_sublet_label).text = "其他可带看"

            }
            requireView().findViewById<BltTextView>(R.id.tv_sublet_label).setSolidColorRes(R.color.color_ea3943)
            requireView().findViewById<BltTextView>(R.id.tv_sublet_label).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            requireView().findViewById<BltTextView>(R.id.tv_sublet_label).setPadding(
                StringUtil.dpToPx(context, 6f),
                StringUtil.dpToPx(context, 1f),
                StringUtil.dpToPx(context, 6f),
                StringUtil.dpToPx(context, 1f)
            )
        } else {
            requireView().findViewById<BltTextView>(R.id.tv_sublet_label).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tv_desc).text =
            houseInfo?.house_desc
        requireView().findViewById<TextView>(R.id.tv_subway_desc).text =
            houseInfo?.house_address_desc
        requireView().findViewById<TextView>(R.id.tv_house_price).text =
            houseInfo?.month_rent
        requireView().findViewById<TextView>(R.id.tvPerMoney).visibility = View.GONE
        requireView().findViewById<LabelsRow>(R.id.ll_house_labels).setLabels(houseInfo?.house_tags)
        val isMember: Boolean = TextUtils.equals(houseInfo?.is_member, "1")
        requireView().findViewById<BLTextView>(R.id.tv_exclusive_house).visibility = if (isMember) View.VISIBLE else View.GONE
        //地图
        var url =
            "https://restapi.amap.com/v3/staticmap?size=290*92&markers=-1,https%3a%2f%2fcdn.example%2fapp_config%2foar_home_alert_appointment_house_icon.png,0:${houseInfo?.lon},${houseInfo?.lat}%7c-1,https%3a%2f%2fcdn.example%2fapp_config%2foar_home_alert_appointment_wode_icon.png,0:${CityUtils.getCityLon()},${CityUtils.getCityLat()}&key=YOUR_AMAP_KEY&scale=2"
        context?.run { ImageLoader.loadUrl(this, url, requireView().findViewById<ImageView>(R.id.iv_map)) }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_service -> openChatWithAgency()
            // "Not viewed" sends no coordinates and needs no permission, so the map is just
            // cleared of earlier values.
            R.id.tv_no_see -> {
                params.clear()
                submitAppointmentStatus(SOURCE_NO_SEE)
            }
            R.id.tv_arrive -> submitWithLocation(v.context, SOURCE_ARRIVE)
        }
    }

    @SuppressLint("CheckResult")
    private fun submitWithLocation(context: Context, source: String) {
        RxPermissions(activity as Activity)
            .request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .subscribe { granted: Boolean ->
                if (granted) {
                    params.clear();
                    // The fallback applies only when both values are empty. onLocationChanged
                    // always sets them together, so one is never empty without the other.
                    if (latitude.isEmpty() && longitude.isEmpty()) {
                        params["lat"] = CityUtils.getCityLat()
                        params["lon"] = CityUtils.getCityLon()
                    } else {
                        params["lat"] = latitude
                        params["lon"] = longitude
                    }
                    submitAppointmentStatus(source)
                } else {
                    ToastUtil.showWarning("请先开启定位权限")
                }
            }
    }

    // 已到店 1，房源没看 2
    private fun submitAppointmentStatus(source: String) {
        if (appointmentId.isNotEmpty()) {
            params["source"] = source
            params["appointment_id"] = appointmentId
            ApiConfig.getApiRetrofit().create(
                HomeApiService::class.java
            ).signAgencyAppointment(params)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(CheckInCallback(source,this, context))
        }
    }

    /**
     * Fetches the agency's chat identity for this house. ChatInfoCallback then opens the private
     * chat.
     */
    private fun openChatWithAgency() {
        if (houseId.isNotEmpty()) {
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["house_id"] = houseId
            ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .getOnlineImChat(params)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(ChatInfoCallback(this, context))
        }
    }

    /**
     * Type "0" is sent as given. Called by CheckInCallback after a successful arrival to offer
     * calling the owner.
     */
    internal fun requestConnectMobile() {
        val params: MutableMap<String, Any> = HashMap()
        params["house_id"] = houseId
        params["type"] = "0"
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getLandMobile(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(ConnectMobileCallback(this, context))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val customerDialog = AppCompatDialog(requireActivity(), R.style.CustomDialog)
        customerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touching outside must not close the dialog, so the user has to pick an explicit action.
        customerDialog.setCanceledOnTouchOutside(false)
        return customerDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_order_look, container, false)
    }

    /**
     * Window attributes are set here rather than at creation, because the window is sized only
     * once the dialog is showing. For example, a 1080 px screen gives a width of 864 px.
     */
    override fun onResume() {
        super.onResume()
        if (dialog!!.window != null) {
            val params = dialog!!.window?.attributes
            params?.width =
                (ScreenUtils.getScreenWidth(requireActivity()) * 0.80).toInt()
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.gravity = Gravity.CENTER
            dialog!!.window?.attributes = params
            // An empty ColorDrawable replaces the theme background, so only the layout's own
            // rounded shape is visible.
            dialog!!.window?.setBackgroundDrawable(ColorDrawable())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before the listeners are attached, because the click handlers rely on
        // the ids it stores.
        initData()
        requireView().findViewById<TextView>(R.id.tv_service).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_no_see).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_arrive).setOnClickListener(this)
    }

    @SuppressLint("CheckResult")
    private fun requestLocation() {
        RxPermissions(activity as Activity)
            .request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .subscribe { granted: Boolean ->
                if (granted) {
                    locationClient = MapUtils.createLocationClient(activity)
                    val option = AMapLocationClientOption()
                    //定位场景-高精度定位:Hight_Accuracy
                    option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    option.isNeedAddress = true
                    // A single fix is requested. The listener gets one callback, and the client is
                    // not kept running.
                    option.isOnceLocation = true
                    // Mock locations are refused, so check-in coordinates come from a real fix.
                    option.isMockEnable = false
                    locationClient?.setLocationOption(option)
                    locationClient?.setLocationListener(this)
                    locationClient?.startLocation()
                } else {
                    ToastUtil.showWarning("请开启定位权限")
                }
            }
    }

    /**
     * Runs after this dialog may already be dismissed, so it shows on the top activity instead of
     * on this fragment. Nothing is shown when there is no top activity or no number.
     */
    fun showContactDialog(entity: ConnectMobileEntity) {
        val top = ActivityStack.getTopActivity()
        if (top != null) {
            if (entity.connect_mobile != null && entity.connect_mobile!!.isNotEmpty()) {
                val dialog = BltMessageDialog()
                dialog.style = 2
                dialog.title = "是否立即联系业主？"
                dialog.cancelText = "取消"
                dialog.message = entity.connect_mobile
                dialog.confirmText = "确定"
                dialog.setSelectListener { _, buttonIndex ->
                    if (buttonIndex == BltMessageDialog.CLICK_CONFIRM) {
                        StringUtil.dialPhone(top, entity.connect_mobile ?: "13000000000")
                        listener?.onResult(true)
                    } else if (buttonIndex == BltMessageDialog.CLICK_CANCEL) {
                        listener?.onResult(false)
                    }
                    dialog.dismissSafely()
                }
                dialog.showDialog((top as FragmentActivity).supportFragmentManager)
            }

        }
    }

    /**
     * Only error code 0 is accepted. On any failure the previous values are kept, so empty still
     * means "use the city".
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            if (aMapLocation.errorCode == 0) {
                latitude = aMapLocation.latitude.toString()
                longitude = aMapLocation.longitude.toString()
            }
        }

    }

    /**
     * Internal so the callbacks in this package can report outcomes and then dismiss.
     */
    internal var listener: ResultListener? = null

    fun setOnResultListener(listener: ResultListener?) {
        this.listener = listener
    }

    interface ResultListener {
        /**
         * true means the user chose to call the owner. false means the flow ended without that.
         */
        fun onResult(fresh: Boolean)
    }
}
