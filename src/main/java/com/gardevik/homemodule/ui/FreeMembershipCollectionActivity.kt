package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import app.download.CachedDownloader
import app.home.api.HomeApiService
import app.navigation.Router
import app.ui.common.LoadingStatusController
import app.util2.ImageLoader
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.StringUtil
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.noober.background.view.BLTextView
import com.tencent.beacon.event.UserAction
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.FreeMembershipCollection
import com.gardevik.homemodule.bean.ShareHouseDataEntity
import com.gardevik.homemodule.dialog.FreeQrDialog
import image.FileUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravelin.BaseObserver
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import java.io.File
import java.io.IOException
import com.tbruyelle.rxpermissions2.RxPermissions

class FreeMembershipCollectionActivity : AppCompatActivity() {

    private val tracker = LoadingStatusController()

    @SuppressLint("CheckResult")
    private fun checkStoragePermissionAndSave(url: String?) {
        // A null or empty URL stops here, before any permission prompt or loading dialog.
        if(url.isNullOrEmpty()){
            ToastUtil.showNormal("二维码链接未能成功获取")
            return
        }
        val permissionRequest = RxPermissions(this)
        // 存储权限：判断用户之前是否允许过此权限
        val haspermission = permissionRequest.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Without the permission, an explanation dialog is shown first. The system request starts
        // only after selection 0.
        if (!haspermission) {
            val messageDialog = BltMessageDialog().apply {
                setTitle("权限提醒")//标题
                setMessage("“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")// 提示信息
                setStyle(2)
                setConfirmText("同意")// 设置按钮的文字
            }
            messageDialog.setSelectListener { _, which ->
                if (which == BltMessageDialog.CLICK_CONFIRM) {
                    permissionRequest.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { it ->
                            if(it){
                                saveImageToAlbum(url)
                            }else{
                                // A denied request only shows this hint; nothing is saved.
                                ToastUtil.showNormal("请手动去App设置页面开启“存储”权限")
                            }
                        }
                    //授权存储权限
                }
                // The dialog is dismissed whichever choice was made.
                messageDialog.dismissSafely()
            }
            messageDialog.showDialog(supportFragmentManager)
        } else {
            saveImageToAlbum(url)
        }
    }

    private fun downloadImage(url: String) {
        val filePath = getImageCacheDir()
        // url 图片地址，filePath 本地保存目录
        ApiConfig.getApiRetrofit().create(ApiService::class.java).downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val bitmap = BitmapFactory.decodeStream(response?.byteStream())
                // The file name is the current time in milliseconds plus ".jpg", for example
                // "1234567890123.jpg", so saves in different milliseconds never share a name.
                MediaFileUtils.saveBitmapToGallery(this@FreeMembershipCollectionActivity,filePath!!,bitmap,System.currentTimeMillis().toString()+".jpg")
                ToastUtil.showSuccess("下载成功！")
            }) { _ ->
                // 下载失败时不做处理
            }
    }
    private fun saveImageToAlbum(imageUrl: String) {
        val tip: Dialog = LoadingDialogs.createLoadingDialog(this)
        val downloader =
            CachedDownloader(application)
        // The loading dialog is shown before the download starts. DownloadCallback dismisses it on
        // both success and failure.
        tip.show()
        downloader.download(imageUrl, DownloadCallback(tip, this))
    }

    private fun getImageCacheDir(): String? {
        // getExternalFilesDir returns null when shared storage is unavailable, so internal files
        // storage is used instead.
        val file = getExternalFilesDir("image")
        if (file != null) {
            return file.absolutePath
        }
        // Fall back to using application data folder
        return filesDir?.absolutePath
    }
    /**
     * 查询是否转发分享记录,响应成功标志record_id不为空
     */
    private  fun queryShareRecord(shareIds: String = "", isShareAll: Boolean? = false) {
        val props = mutableMapOf<String, Any>()
        // An empty shareIds leaves house_ids out of the request entirely.
        if (shareIds.length > 0)
            props["house_ids"] = shareIds
        // A null isShareAll counts as false, so is_all is sent only as "1".
        if (isShareAll == true)
            props["is_all"] = "1"
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java).shareHouse(props)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LoadingObserver<ShareHouseDataEntity>(this@FreeMembershipCollectionActivity) {
                override fun onData(data: ShareHouseDataEntity?) {
                    super.onData(data)
                    // The elvis operator binds tighter than '>', so this reads (length ?: 0) > 0.
                    // A null response or a null or empty record_id means no reload.
                    if(data?.record_id?.length ?: 0 > 0){
                        //请求详情或刷新数据
                        loadData()
                    }
                }
            })
    }

    private fun bindCollection(data:FreeMembershipCollection?){
        data?.apply {
            data?.do_task?.apply {
                ImageLoader.loadUrl(UserAction.mContext, icon_url , findViewById(R.id.iv_join_elvalio_free))
                findViewById<TextView>(R.id.tvTitle_one).text = this.title
                findViewById<TextView>(R.id.tvTips).text = this.content
                findViewById<BLTextView>(R.id.btTask).setOnClickListener {
                    Router.open(this@FreeMembershipCollectionActivity, "/OARRenterSourceModule/entrustChatHomePage")
                }
            }
            ImageLoader.loadUrl(UserAction.mContext,bg_url , findViewById(R.id.iv_backgroud))
            data.publish_house?.apply {
                ImageLoader.loadUrl(UserAction.mContext, icon_url , findViewById(R.id.iv_join_elvalio_free_two))
                findViewById<TextView>(R.id.tvTitle_two).text = this.title
                findViewById<TextView>(R.id.tvTips_two).text = this.content
                val weChatImage = qr_code
                // The listener is attached only when qr_code is non-null. The inner empty check
                // then makes the button do nothing for an empty string.
                if(null != weChatImage){
                    findViewById<BLTextView>(R.id.btTaskAddHouse).setOnClickListener {
                        if(!weChatImage.isNullOrEmpty()){
                            FreeQrDialog.newInstance(weChatImage).apply {
                                setLongClickListener {
                                    downloadImage(weChatImage)
                                    true
                                }
                                // Both QR dialogs use the same fragment tag.
                                show(this@FreeMembershipCollectionActivity.supportFragmentManager, "qy_wechat")
                            }
                        }
                    }
                }
            }
            data.give_egg?.apply {
                ImageLoader.loadUrl(UserAction.mContext, icon_url , findViewById(R.id.iv_join_elvalio_free_three))
                findViewById<TextView>(R.id.tvTitle_three).text = this.title
                findViewById<TextView>(R.id.tvTips_three).text = this.content

                val weChatImage = qr_code
                if(null != weChatImage){
                    findViewById<BLTextView>(R.id.btTaskAdd).setOnClickListener {
                        if(!weChatImage.isNullOrEmpty()){
                            FreeQrDialog.newInstance(weChatImage).apply {
                                setLongClickListener {
                                    downloadImage(weChatImage)
                                    true
                                }
                                show(this@FreeMembershipCollectionActivity.supportFragmentManager, "qy_wechat")
                            }
                        }
                    }
                }
            }
            data.desc?.apply {
                // Only the first two entries are shown. Extra entries are ignored, and with fewer
                // entries the remaining views keep their layout text.
                for (index in indices){
                    if(index == 0){
                        findViewById<TextView>(R.id.tvDescOne).text = get(index)
                    }else if(index == 1){
                        findViewById<TextView>(R.id.tvDescTwo).text = get(index)
                    }
                }
            }
        }

    }

    /**
     * Dismisses the loading dialog on every outcome (data, failure response or error) and binds
     * only on data.
     */
    private class CollectionObserver(var t:Dialog?, var  activity:FreeMembershipCollectionActivity?):BaseObserver<FreeMembershipCollection>(){
        override fun onFailure(t: CommonResp<FreeMembershipCollection>?) {
            this.t?.dismiss()
            ToastUtil.showNormal(t?.msg)
        }

        override fun onData(entity: FreeMembershipCollection?) {
            t?.dismiss()
            activity?.bindCollection(entity)
        }

        override fun onError(t: Throwable) {
            this.t?.dismiss()
            ToastUtil.showNormal(t.message)
        }
    }

    private fun loadData(){
        var  tip: Dialog = LoadingDialogs.createLoadingDialog(this)
        // CollectionObserver dismisses this dialog once the request finishes, whether it succeeds
        // or fails.
        tip.show()
        HomeApiService.provider().getFreeVipPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CollectionObserver(tip,this))
    }
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_membership_collection)
        initView()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this@FreeMembershipCollectionActivity)
        // Must run after setContentView, because bindCollection looks views up by id.
        loadData()
    }
    private class DownloadCallback(private val dialog: Dialog, private val activity: FreeMembershipCollectionActivity
    ) : CachedDownloader.DownloadCallback {
        override fun onSuccess(url: String, file: File) {
            dialog.dismiss()
            // lifecycleScope runs on the main thread and is cancelled when the activity is
            // destroyed. The gallery write moves to Dispatchers.IO, and onImageSaved runs back on
            // the main thread only after that write returns.
            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO){
                    FileUtils.scanFile(activity, file)
                }

                StringUtil.onImageSaved(activity)
            }

        }

        override fun onFailure(url: String, e: IOException) {
            dialog.dismiss()
            // show error
            ToastUtil.showNormal("下载微信图片失败")
        }
    }

    private fun initView(){

    }
}
