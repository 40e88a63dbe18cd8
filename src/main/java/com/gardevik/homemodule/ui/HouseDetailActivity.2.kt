package com.gardevik.homemodule.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import ba1.c_2
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.FaceVerifyInfo
import com.gardevik.base.entity.ShareEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.PhotoTypeCategoryAdapter
import com.gardevik.homemodule.bean.HouseDetailBean
import com.gardevik.homemodule.bean.HousePic
import api.view.HouseDetailView
import face.verify.FaceVerifier
import face.verify.FaceVerifyCallback
import image.FileUtils
import io.reactivex.schedulers.Schedulers
import network.RetrofitClient
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import app.home2.OrderCheckoutView
import app.util2.ImageLoader
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.StringUtil
import app.util2.WeChatShare
import xt.b_2
import java.io.File
import java.util.UUID

class HouseDetailActivity : BaseMvpActivity<OrderCheckoutView>(), HouseDetailView, View.OnClickListener {

    @Arg("house_id")
    var houseId: String? = null

    //是否是求照片入口
    @Arg("photo_task")
    var photoTask: Boolean? = null

    @Arg("push_user_mobile")
    var pushUserMobile: String? = null

    var firstLoad: Boolean = false
    var houseDetail: HouseDetailBean? = null

    @Arg("entrance")
    var entrance: String = "0"
    //房源位置信息
    @Arg("position_info")
    var positionInfo: String = ""
    var extraInfo: String = ""
    var houseTitle: String? = null

    //照片分类
    var categoryAdapter: PhotoTypeCategoryAdapter? = null
    var categoryCount = 0

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).apply {
            applyStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        }
        // A second manager instance switches status bar icons to dark for the light toolbar.
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    var pendingShareType: String? = null
    override fun showFaceVerify(data: FaceVerifyInfo) {
        FaceVerifier.instance.startVerify(this, data, object : FaceVerifyCallback {
            override fun onSuccess() {
                // "1" reports success and "2" reports failure, with the error message passed
                // through.
                presenter.jumpToPage("1", "刷脸成功")
            }

            override fun onError(msg: String) {
                presenter.jumpToPage("2", msg)
                ToastUtil.showError("人脸验证失败")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun showQuestionSummary() {
        findViewById<LinearLayout>(R.id.llQuestionMore).setOnClickListener {
            openHouseQuestionPage(this, it)
        }
        if (houseDetail?.sub_question != null) {
            findViewById<View>(R.id.incQuestion).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCommentCount).text = "${houseDetail?.sub_question?.specialAnswerCnt}条特评"
            findViewById<TextView>(R.id.tvQuestionCount).text = "${houseDetail?.sub_question?.questionCnt}条提问"
            findViewById<TextView>(R.id.tvQuestionDesc).text = houseDetail?.sub_question?.bottomDesc
            // With no head images the summary counts stay visible, but the avatar row is neither
            // cleared nor rebuilt.
            if (houseDetail?.sub_question?.headImages.isNullOrEmpty()) return
            // Clearing first keeps repeated calls from stacking duplicate avatars.
            findViewById<LinearLayout>(R.id.llSpecialEval).removeAllViews()
            val p1 = LinearLayout.LayoutParams(
                MediaFileUtils.dpToPx(this, 22f),
                MediaFileUtils.dpToPx(this, 22f)
            )
            p1.setMarginStart(0)
            val p2 = LinearLayout.LayoutParams(
                MediaFileUtils.dpToPx(this, 22f),
                MediaFileUtils.dpToPx(this, 22f)
            )
            // A negative start margin of 10dp on a 22dp avatar makes each later avatar overlap the
            // previous one by about half.
            p2.setMarginStart(MediaFileUtils.dpToPx(this, -10f))
            for (i in 0 until houseDetail?.sub_question?.headImages!!.size) {
                val image = ImageView(this)
                // Only the first avatar takes zero margin so the row starts flush; the two params
                // objects are shared by every avatar.
                if (i == 0) {
                    image.layoutParams = p1
                } else {
                    image.layoutParams = p2
                }
                ImageLoader.loadHeaderUrl(this, houseDetail?.sub_question?.headImages!![i], image)
                findViewById<LinearLayout>(R.id.llSpecialEval).addView(image)
            }
        } else {
            findViewById<View>(R.id.incQuestion).visibility = View.GONE
        }
    }

    fun saveImage(v: String) {
        val d = LoadingDialogs.createLoadingDialog(this)
        d.show()
        // The name is a random UUID with its dashes stripped, so repeated saves never overwrite
        // one another in the cache directory.
        val file = File(cacheDir, UUID.randomUUID().toString().replace("-", "") + ".jpg")
        RetrofitClient.getRetrofit().create(ApiService::class.java).downloadFile(v)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ body: ResponseBody? ->
                body?.source()?.use { source ->
                    file.sink().buffer().use { sink -> sink.writeAll(source) }
                }
                // Scanning runs on the IO thread so the media store picks up the new file without
                // blocking the UI.
                FileUtils.scanFile(this, file)
                // The file is only removed when the JVM exits, so it remains available to the
                // gallery for the life of the process.
                file.deleteOnExit()
                // Both the write and the scan ran on Schedulers.io, so dismissing the dialog and
                // showing the toast must hop back to the main thread.
                runOnUiThread {
                    d.dismiss()
                    ToastUtil.showNormal("图片已保存！")
                }
            }, {
                // On any download or write failure the dialog is dismissed without a toast, so the
                // user gets no error message.
                runOnUiThread { d.dismiss() }
            })
    }

    fun showNoMoreViewsDialog() {
        BltMessageDialog().apply {
            title = "今日已无查看次数"
            message = "请明日查看"
            style = 1
            setViewReadyListener { dialog, v ->
                setConfirmButtonText(dialog, v)
            }
        }.showDialog(supportFragmentManager)
    }

    override fun showErrorToast(data: String) {
        // 取消收藏
        c_2.f().q(CommonBean("collect_house", ""))
        ToastUtil.showSuccess("取消关注")
        // The local flag is reset to "0" so the bean matches the updated label and icon.
        houseDetail?.is_collect = "0"
        findViewById<TextView>(R.id.tvCollect).text = "关注"
        findViewById<TextView>(R.id.tvCollect).setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, R.drawable.ic_collect_nor, 0, 0
        )
    }

    @SuppressLint("CheckResult")
    fun checkStoragePermissionAndSave(v: String) {
        val rxPermissions = b_2(this)
        // When the storage permission is missing, the explanation dialog comes first and the save
        // runs only through its select handler.
        if (!rxPermissions.h("android.permission.WRITE_EXTERNAL_STORAGE")) {
            BltMessageDialog().apply {
                title = "权限提醒"
                message = "“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能"
                style = 2
                confirmText = "同意"
                setSelectListener { dialog, which ->
                    onStoragePermissionClick(rxPermissions, this, this@HouseDetailActivity, v, dialog, which)
                }
            }.showDialog(supportFragmentManager)
        } else {
            saveImage(v)
        }
    }

    // 点击照片分类后选中该分类并滚动到它的第一张照片
    fun onPhotoItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as HousePic
        // Selection is set before the full refresh so the redraw shows the new highlight.
        categoryAdapter?.setSelectedPosition(position)
        categoryAdapter?.notifyDataSetChanged()
        // A negative firstPos means the category has no photo to scroll to, so only the selection
        // changes.
        if (data.firstPos >= 0)
            findViewById<RecyclerView>(R.id.rv_photoes).smoothScrollToPosition(data.firstPos)
    }

    override fun hideLoading() {
        // "1" marks the house as protected, and the button text switches so the next tap cancels
        // protection.
        houseDetail?.vip_hide_house = "1"
        findViewById<TextView>(R.id.tvHideHouse).text = "取消保护"
        ToastUtil.showNormal("保护成功")
        // The event carries houseId so listeners can tell which house was hidden.
        c_2.f().q(CommonBean("hideHouse", houseId))
    }

    /**
     * 显示有效次数
     */
    fun showLandlordMobileDialog() {
        BltMessageDialog().apply {
            title = "今日还有${houseDetail?.landlord_mobile_last_cnt}次"
            message = "查看真实手机号次数"
            style = 2
            confirmText = "消耗次数查看"
            cancelText = "取消"
            setSelectListener { dialog, which ->
                onDeleteDialogClick(this@HouseDetailActivity, dialog, which)
            }
        }.showDialog(supportFragmentManager)
    }

    override fun showShare(data: ShareEntity) {
        val shareInfo = data.share_info
        // Sharing needs an HD image URL; without one a warning is shown and nothing is shared.
        if (StringUtil.isNotEmptyText(shareInfo?.hd_image_url)) {
            WeChatShare.shareMiniProgram(this, data)
        } else {
            ToastUtil.showWarning("暂无房源图片")
        }
    }

    /**
     * 显示实名认证提示
     */
    fun showRealNameDialog(onConfirm: () -> Unit) {
        BltMessageDialog().apply {
            style = 2
            title = "提示"
            message = "请先完成实名认证，认证成功后即可进行在线收佣哦~"
            confirmText = "去认证"
            confirmColor = ContextCompat.getColor(this@HouseDetailActivity, R.color.color_179CD6)
            setSelectListener { dialog, which -> onConfirmDialogClick(this, onConfirm, dialog, which) }
        }.showDialog(supportFragmentManager)
    }

    fun showNewRemindSheet() {
        val label = getString(R.string.house_detail_new_remind)
        val info = getString(R.string.house_detail_new_remind_info)
        val btnText = getString(R.string.house_detail_new_remind_btn_text)
        showTipDialog(label, info, btnText, R.mipmap.bg_new_remind,
            {
                launchCarePosition()
            }) {
            showBottomSheet(it)
        }
    }

    fun showVipActiveDialog(title: String, onConfirm: () -> Unit) {
        val dialog = BltMessageDialog()
        // With no VIP description the title is used as the message; otherwise it becomes the
        // heading above the description.
        if (houseDetail?.vip_active_desc.isNullOrEmpty()) {
            dialog.message = title
        } else {
            dialog.title = title
            dialog.message = houseDetail?.vip_active_desc
        }
        dialog.style = 2
        dialog.confirmText = "去开通"
        dialog.showDialog(supportFragmentManager)
        // The listener is attached after showDialog, so it is in place before the user can tap a
        // button.
        dialog.setSelectListener { selectedDialog, which ->
            onVipDialogClick(onConfirm, this, dialog, selectedDialog, which)
        }
    }
}
