package com.gardevik.homemodule.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.homemodule.bean.HouseDetailBean
import faceverify.FaceVerifyListener
import app.home.api.HomeApiService
import app.navigation.Router
import app.navigation.SchemeRouter
import network.ApiConfig
import com.tbruyelle.rxpermissions2.Permission
import util.awaitCommonResp
import util.createLoadingDialog

class HouseForSaleDetailActivity {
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
                .checkUserHouse(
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
    private class FaceVerifyCallback(private val activity: HouseForSaleDetailActivity) : FaceVerifyListener {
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
