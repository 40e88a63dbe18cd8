package com.gardevik.homemodule.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import binding.HouseForSaleDetailBinding
import com.elvalio.baseui.toast.ToastUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.config.BaseActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.FaceVerifyInfo
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.UserStatusBean
import face.verify.FaceVerifier
import app.home.api.HomeApiService
import app.navigation.Router
import app.navigation.SchemeRouter
import network.api.ApiConfig
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util2.awaitCommonResp
import app.util2.LoadingDialogs.createLoadingDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import net.bravelin.BaseObserver

/**
 * 二手房详情: the sale house the server answers for house_id (route sellHouseDetailPage), its
 * photos and videos, and a call to the agent who manages it, after the face check the server may
 * ask for.
 */
class HouseForSaleDetailActivity : BaseActivity() {
    private lateinit var binding: HouseForSaleDetailBinding
    private var houseId: String? = null
    private var houseDetail: HouseDetailBean? = null
    private var faceChecked = false

    fun getHouseDetail(): HouseDetailBean? = houseDetail

    fun getHouseId(): String? = houseId

    fun isFaceChecked(): Boolean = faceChecked

    fun setFaceChecked(checked: Boolean) {
        faceChecked = checked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HouseForSaleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        houseId = intent.getStringExtra("house_id")
        binding.btnCall.setOnClickListener { checkUserStatus() }
        binding.vpPhotos.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tvPhotoIndex.text = "${position + 1}/${binding.vpPhotos.adapter?.itemCount ?: 0}"
            }
        })
        request(api().getHouseDetail(mapOf("house_id" to houseId.orEmpty()))) { showDetail(it) }
    }

    private fun api() = ApiConfig.getApiRetrofit().create(HomeApiService::class.java)

    private fun <T> request(call: Observable<CommonResp<T>>, onData: (T) -> Unit) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<T>() {
                override fun onData(data: T?) {
                    if (data != null) onData(data)
                }

                override fun onFailure(resp: CommonResp<T>?) {
                    ToastUtil.showError(resp?.msg)
                }
            })
    }

    private fun showDetail(data: HouseDetailBean) {
        houseDetail = data
        val sale = data.sale_info
        binding.tvTitle.text = sale?.sale_house_title
        binding.tvVillageName.text = data.common_info?.subdistrict_name
        binding.tvCollect.text = if (data.is_collect == "1") "已关注" else "关注"
        binding.rvHouseInfo.layoutManager = GridLayoutManager(this, 3)
        binding.rvHouseInfo.adapter = TextPairAdapter(
            listOf("${sale?.total_price}万" to "售价", "${sale?.unit_price}元/㎡" to "单价", "${sale?.floor_area}㎡" to "面积")
        )
        binding.rvInfo.layoutManager = LinearLayoutManager(this)
        binding.rvInfo.adapter = TextPairAdapter(
            listOf("楼层" to sale?.floor_text, "电梯" to sale?.is_elevator_text, "年代" to sale?.sub_year,
                "类型" to sale?.sub_type, "挂牌" to sale?.listing_date)
        )
        // One page a video or photo, each group's videos first, as MediaClickListener counts them.
        val pages = data.mediaLists.orEmpty().flatMap { media ->
            val urls = media.mediaVideos.orEmpty().map { it.videoCoverUrl } + media.mediaPhotos.orEmpty().map { it.photoUrl }
            urls.mapIndexed { index, url -> Triple(media, index, url) }
        }
        binding.vpPhotos.adapter = MediaPageAdapter(pages, MediaClickListener(this))
        binding.tvPhotoIndex.text = if (pages.isEmpty()) "" else "1/${pages.size}"
        val photoTypes = data.mediaLists.orEmpty().map { media ->
            media.typeText to "${media.mediaVideos.orEmpty().size + media.mediaPhotos.orEmpty().size}"
        }
        binding.rvPhotos.layoutManager = GridLayoutManager(this, maxOf(1, photoTypes.size))
        binding.rvPhotos.adapter = TextPairAdapter(photoTypes)
    }

    fun showTipsDialog(tips: String) {
        AlertDialog.Builder(this).setMessage(tips).setPositiveButton("知道了", null).show()
    }

    fun trackPage(hid: String) {
        lifecycleScope.launch { SubmitActRecordCoroutine().submitActRecord(hid) }
    }

    fun trackSubmitAction(status: String, msg: String) {
        lifecycleScope.launch { SubmitErrorReportCoroutine().submitErrorReport(this@HouseForSaleDetailActivity, status, msg) }
    }

    // The server may ask for a face check first; the call is made only without one.
    private fun checkUserStatus() {
        request(api().getUserStatus(mapOf("house_id" to houseId.orEmpty()))) { status: UserStatusBean ->
            if (status.is_need_check_face == "1") {
                request(api().getSignTencentFaceVerify()) { info: FaceVerifyInfo ->
                    FaceVerifier.startVerify(this, info, FaceVerifyCallback(this))
                }
            } else {
                callAgent()
            }
        }
    }

    private fun callAgent() {
        val mobile = houseDetail?.house_managed_mobile
        if (mobile.isNullOrEmpty()) return
        RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE)
            .filter { CallPhonePermissionCheck(it) }
            .subscribe { permission ->
                if (permission.granted) {
                    DelegateCall(this, "tel://$mobile")()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    private class TextPairAdapter(private val rows: List<Pair<String?, String?>>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(android.view.LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = rows[position].first
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = rows[position].second
        }

        override fun getItemCount() = rows.size
    }

    private class MediaPageAdapter(
        private val pages: List<Triple<HouseDetailBean.Media, Int, String?>>,
        private val onClick: (View, HouseDetailBean.Media, Int) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(SimpleDraweeView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (media, index, url) = pages[position]
            (holder.itemView as SimpleDraweeView).setImageURI(url)
            holder.itemView.setOnClickListener { onClick(it, media, index) }
        }

        override fun getItemCount() = pages.size
    }

    private class SubmitErrorReportCoroutine {

        /**
         * Shows a loading dialog for the request and then a toast: an error toast when code is
         * non-zero, a normal one otherwise.
         */
        suspend fun submitErrorReport(activity: HouseForSaleDetailActivity, status: String, errorMsg: String) {
            val carrier = createLoadingDialog(activity)
            carrier.show()
            val data = hashMapOf<String, Any>()
            data["status"] = status
            data["error_message"] = errorMsg
            val submit = ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .receiveFaceVerifyResult(data)
            // If this suspend call throws, the dismiss below is skipped and the dialog stays open.
            val resp = submit.awaitCommonResp()
            carrier.dismiss()
            if (resp.code != 0) {
                ToastUtil.showError(resp.msg)
            } else {
                ToastUtil.showNormal(resp.msg)
            }
        }

    }

    private class SubmitActRecordCoroutine {

        /**
         * The response is awaited but ignored, so the outcome never reaches the caller.
         */
        suspend fun submitActRecord(hid: String) {
            val submit = ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
                .userCheckHouse(
                    mapOf(
                        "house_id" to hid,
                        "act_type" to "1",
                    )
                )
            submit.awaitCommonResp()
        }

    }

    /**
     * The index counts videos first, then photos: with 2 videos and 3 photos, index 3 opens photo
     * 1.
     */
    private class MediaClickListener(private val activity: HouseForSaleDetailActivity) : (View, HouseDetailBean.Media, Int) -> Unit {
        override fun invoke(v: View, item: HouseDetailBean.Media, index: Int) {
            val videos = item.mediaVideos.orEmpty()
            val images = item.mediaPhotos.orEmpty()
            if (index < videos.size) {
                v.contentDescription = "${item.typeText}-视频"
                // The not_check_tips dialog takes priority and blocks playback entirely.
                if (activity.getHouseDetail()?.not_check_tips.isNullOrEmpty().not()) {
                    activity.showTipsDialog(activity.getHouseDetail()?.not_check_tips!!)
                    return
                }
                // Member tracking happens once, because the face-checked flag is set before
                // trackPage.
                if (activity.getHouseDetail()?.is_member == "1" && activity.isFaceChecked().not()) {
                    activity.setFaceChecked(true)
                    activity.trackPage(activity.getHouseId().orEmpty())
                }

                val param = Bundle()
                param.putString("videoUrl", videos[index].videoUrl)
                Router.openWithBundle(activity, "/PlayerModule/commonWebPlayer", param)
            } else {
                v.contentDescription = "${item.typeText}-图片"
                val s = index - videos.size

                // Sub images skip the check_photo_tips gate; other images are blocked when that
                // tip is present.
                val subImg = images[s].isSub == "1"
                if (subImg.not() && activity.getHouseDetail()?.check_photo_tips.isNullOrEmpty().not()) {
                    activity.showTipsDialog(activity.getHouseDetail()?.check_photo_tips!!)
                    return
                }

                val param = Bundle()
                // The preview receives every photo, not only the tapped one, and position s picks
                // the start.
                val imageList = ArrayList(images.map { it.photoUrl })
                param.putStringArrayList("data", imageList)
                param.putInt("position", s)
                Router.openWithBundle(activity, "/OARTopicModule/imagePreviewPage", param)
            }
        }
    }

    private class DelegateCall(
        private val activity: HouseForSaleDetailActivity,
        private val telUrl: String,
    ) : () -> Unit {
        override fun invoke() {
            SchemeRouter.getInstance().openUrl(activity, telUrl)
        }
    }

    /**
     * 人脸验证结果回调
     */
    private class FaceVerifyCallback(private val activity: HouseForSaleDetailActivity) : face.verify.FaceVerifyCallback {
        /**
         * Reports status "2" with the failure message, then tells the user.
         */
        override fun onError(msg: String) {
            activity.trackSubmitAction("2", msg)
            //人脸识别失败
            ToastUtil.showError("人脸验证失败")
        }

        /**
         * Reports status "1" on success.
         */
        override fun onSuccess() {
            activity.trackSubmitAction("1", "刷脸成功")
        }
    }

    /**
     * Matches only the CALL_PHONE permission by name.
     */
    private object CallPhonePermissionCheck : (Permission) -> Boolean {
        override fun invoke(permission: Permission): Boolean {
            return permission.name == Manifest.permission.CALL_PHONE
        }
    }

}
