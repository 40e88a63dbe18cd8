package homemodule.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.api.HomeApiService
import app.util2.GsonUtils
import app.util2.WeChatShare
import app.util2.awaitCommonResp
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.gardevik.homemodule.bean.HouseMediaListResp
import com.gardevik.homemodule.bean.SaveHousePackageBean
import kotlinx.coroutines.launch

class HouseMediaViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val houseId: String? = savedStateHandle["house_id"]
    val mediaList: MutableLiveData<List<HouseMediaListResp.Media>> = MutableLiveData()
    val houseInfoList: MutableLiveData<List<HouseMediaListResp.HouseInfo>> = MutableLiveData()
    val selectedPhotoIds = MutableLiveData<Set<String>>(setOf())
    val selectedVideoIds = MutableLiveData<Set<String>>(setOf())
    val selectedPropertyIds = MutableLiveData<Set<String>>(setOf())
    val selectAll = MutableLiveData(true)
    val loading = MutableLiveData(false)
    val showEval = MutableLiveData(false) // 默认不展示估价信息
    val cgfUserInfo: MutableLiveData<HouseMediaListResp.CgfUserInfo> = MutableLiveData()

    init {
        loadMedia()
    }

    /**
     * Flips select-all. When all is currently selected, every listed photo and video id is
     * removed; otherwise every one is added. Property selections are left untouched.
     */
    fun selectAll() {
        val photoSet = selectedPhotoIds.value?.toMutableSet() ?: mutableSetOf<String>()
        val videoSet = selectedVideoIds.value?.toMutableSet() ?: mutableSetOf<String>()
        val isSelectAll = selectAll.value ?: false
        // The estimate flag follows the new select-all state: selecting everything shows it,
        // clearing everything hides it.
        showEval.setValue(!isSelectAll)
        mediaList.value?.forEach { item ->
            val currentId = item.media_id ?: ""
            if (item.is_video == "1") {
                if (isSelectAll) {
                    videoSet.remove(currentId)
                } else {
                    videoSet.add(currentId)
                }
            } else {
                if (isSelectAll) {
                    photoSet.remove(currentId)
                } else {
                    photoSet.add(currentId)
                }
            }
        }
        selectedPhotoIds.value = photoSet
        selectedVideoIds.value = videoSet
        selectAll.value = !isSelectAll
    }

    fun toggleShowEval() {
        showEval.value = !(showEval.value ?: false)
    }

    fun toggleMedia(media: HouseMediaListResp.Media) {
        val currentId = media.media_id ?: ""
        if (media.is_video == "1") {
            val videoSet = selectedVideoIds.value?.toMutableSet() ?: mutableSetOf()
            if (videoSet.contains(currentId)) {
                videoSet.remove(currentId)
                // Deselecting any one item clears the select-all flag, but selecting the last
                // missing item does not set it again.
                selectAll.value = false
            } else {
                videoSet.add(currentId)
            }
            selectedVideoIds.value = videoSet
        } else {
            val photoSet = selectedPhotoIds.value?.toMutableSet() ?: mutableSetOf()
            if (photoSet.contains(currentId)) {
                photoSet.remove(currentId)
                selectAll.value = false
            } else {
                photoSet.add(currentId)
            }
            selectedPhotoIds.value = photoSet
        }
    }

    fun toggleProperty(media: HouseMediaListResp.HouseInfo) {
        // Properties are toggled independently and never affect the select-all flag.
        val selectedIds = selectedPropertyIds.value?.toMutableSet() ?: mutableSetOf()
        val currentId = media.id ?: ""
        if (selectedIds.contains(currentId)) {
            selectedIds.remove(currentId)
        } else {
            selectedIds.add(currentId)
        }
        selectedPropertyIds.value = selectedIds
    }

    //调用微信分享sdk
    private fun shareToWeChat(context: Context, saveBean: SaveHousePackageBean) {
        // The share request is sent only once the image bitmap has loaded. If the load fails,
        // nothing is shared and no error is shown.
        Glide.with(context).asBitmap()
            .load(saveBean.share_info?.hd_image_url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val wxApi = WeChatShare.createWxApi(context)
                    val miniProgram = WXMiniProgramObject().apply {
                        // 跳转到小程序
                        // 兼容低版本的网页链接
                        webpageUrl = "http://share.example/"
                        miniprogramType = WeChatShare.parseMiniProgramType(saveBean.share_info?.mini_program_type)
                        userName = saveBean.share_info?.user_name
                        //小程序页面路径
                        path = saveBean.share_info?.path
                    }
                    val msg = WXMediaMessage(miniProgram).apply {
                        title = saveBean.share_info?.title
                        description = saveBean.share_info?.desc
                        // The thumbnail bytes are squeezed under 131072 bytes (128 KB) before
                        // being attached to the message.
                        thumbData = WeChatShare.compressToLimit(resource, 131072)
                    }
                    val req = SendMessageToWX.Req().apply {
                        // The current time in milliseconds serves as the request's transaction id.
                        transaction = System.currentTimeMillis().toString()
                        message = msg
                        scene = SendMessageToWX.Req.WXSceneSession
                    }
                    wxApi.sendReq(req)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Requires at least one photo or video to be selected; property selections alone are not
     * enough to submit.
     */
    fun submitMedia(context: Context) {
        val photoSet = selectedPhotoIds.value ?: emptySet()
        val videoSet = selectedVideoIds.value ?: emptySet()
        val propertySet = selectedPropertyIds.value ?: emptySet()

        if (photoSet.isEmpty() && videoSet.isEmpty()) {
            ToastUtil.showNormal("请选择需要发送的图片或视频")
            return
        }
        loading.value = true
        viewModelScope.launch {
            val videoIdsJson = GsonUtils.getGson().toJson(videoSet)
            val photoIdsJson = GsonUtils.getGson().toJson(photoSet)
            val propertyIdsJson = GsonUtils.getGson().toJson(propertySet)

            val param = mutableMapOf<String, Any>()
            param["house_id"] = houseId ?: ""
            // selectAll and showEval both start with non-null values and are only ever assigned
            // booleans, so the !! here cannot throw.
            param["is_all"] = selectAll.value!!
            // Gson serialises the set as a JSON array; cutting the first and last bracket and
            // dropping the quotes turns ["a","b"] into a,b. An empty set gives "[]", which becomes
            // an empty string.
            param["video_ids"] = videoIdsJson.substring(1, videoIdsJson.length - 1).replace("\"", "")
            param["photo_ids"] = photoIdsJson.substring(1, photoIdsJson.length - 1).replace("\"", "")
            param["property_ids"] = propertyIdsJson.substring(1, propertyIdsJson.length - 1).replace("\"", "")
            param["show_eval"] = if (showEval.value!!) 1 else 0

            val resp1 = HomeApiService.provider().saveHousePackage(param).awaitCommonResp()
            if (resp1.code == 0) {
                resp1.result?.let {
                    shareToWeChat(context.applicationContext, it)
                }
            } else {
                ToastUtil.showNormal(resp1.msg)
            }
            // loading is reset after both success and a non-zero code, but before the image load
            // and share complete.
            loading.value = false
        }
    }

    fun loadMedia() {
        viewModelScope.launch {
            loading.value = true
            val resp = HomeApiService.provider().getHouseMediaList(houseId ?: "").awaitCommonResp()
            // loading is cleared before the response code is checked, so it is reset on both
            // success and failure.
            loading.value = false
            if (resp.code == 0) {
                //默认全选
                val photoSet = selectedPhotoIds.value?.toMutableSet() ?: mutableSetOf()
                val videoSet = selectedVideoIds.value?.toMutableSet() ?: mutableSetOf()
                resp.result?.media_list?.forEach {
                    if (it.is_video == "1") {
                        videoSet.add(it.media_id ?: "")
                    } else {
                        photoSet.add(it.media_id ?: "")
                    }
                }
                selectedVideoIds.value = videoSet
                selectedPhotoIds.value = photoSet

                //初始化楼盘
                cgfUserInfo.value = resp.result?.cgf_user_info

                // mediaList is assigned after the selection sets, so observers of mediaList
                // already see the final selection state.
                mediaList.value = resp.result?.media_list ?: emptyList()
                houseInfoList.value = resp.result?.propertys ?: emptyList()
                // Property selection is replaced outright by the server's default_check flags,
                // which discards any choices the user already made.
                val selectedProperty = houseInfoList.value!!.filter { it.default_check == "1" }.map { it.id ?: "" }.toSet()
                selectedPropertyIds.value = selectedProperty

            } else {
                ToastUtil.showNormal(resp.msg)
            }
        }
    }
}
