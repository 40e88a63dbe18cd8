/*
 * Shows a house's video cover, house photos and community photos in a grid, lets the user pick
 * items with preset buttons or by tapping, and saves the picked items to the device media library.
 * onCreate reads the arguments, and initViews builds the MediaInfo list that the adapter shows.
 * Each item's isChecked flag, set by onClick or by a tap, is the only record of what gets saved.
 * The save button runs in order: checkHouse, then saveSelectedPhotos, then saveMediaSequentially,
 * which calls saveToMediaStore for each item. Each download finishes and is copied to the media
 * library before the next one starts.
 */
package com.gardevik.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.UserCheckHouseResp
import com.gardevik.homemodule.databinding.ActivitySaveHousePhotoBinding

import network.api.ApiConfig
import app.home.api.HomeApiService
import com.tbruyelle.rxpermissions2.RxPermissions
import app.navigation.Router
import app.house.api.HouseApi
import app.util2.MediaFileUtils
import app.util2.ImageLoader
import city.dialog.DialogUtils
import app.view.host.ViewLookup
import app.view.host.ViewFinder
import app.view.host.CachedViewLookup
import net.bravelin.BaseObserver
import app.density.dp
import image.applyRoundOutline

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID

import okio.buffer
import okio.sink
import okio.source

class SaveHousePhotoActivity : RxAppCompatActivity(), View.OnClickListener, ViewLookup {
    lateinit var binding: ActivitySaveHousePhotoBinding
    private var houseId: String? = null
    private var videoUrl: String? = null
    private var videoCoverUrl: String? = null
    private var housePhotos: ArrayList<String>? = null
    private var subdistrictPhotos: ArrayList<String>? = null

    /**
     * The adapter holds the `photos` list, so changes to a MediaInfo's isChecked are what the grid
     * draws and what saveSelectedPhotos later filters on.
     */
    private val photoAdapter = PhotoAdapter()
    private val photos = mutableListOf<MediaInfo>()
    /**
     * A non-null saved-state bundle wins over the intent extras. The keys must match the ones
     * written in onSaveInstanceState.
     */
    private fun readArguments(bundle: Bundle?) {
        val arguments = bundle ?: intent.extras
        houseId = arguments?.getString("houseId")
        videoUrl = arguments?.getString("videoUrl")
        videoCoverUrl = arguments?.getString("videoCoverUrl")
        housePhotos = arguments?.getStringArrayList("housePhotos")
        subdistrictPhotos = arguments?.getStringArrayList("subdistrictPhotos")
    }

    private fun initViews() {
        binding.bltSave.setOnClickListener(this)
        binding.btvSaveHousePhotos.setOnClickListener(this)
        binding.btvSaveHousePhotosAndCommunityPhotos.setOnClickListener(this)
        binding.btvSaveHousePhotosAndCommunityPhotosAndVideo.setOnClickListener(this)
        binding.btvSaveHousePhotosAndVideo.setOnClickListener(this)
        binding.recyclerView.adapter = photoAdapter
        BltStatusBarManager(this).setStatusBarColor(Color.WHITE)
        // The list is rebuilt in a fixed order: the video first, then house photos, then community
        // photos. For example, a video plus 3 house and 2 community photos gives 6 items, of which
        // the 3 house photos start checked.
        photos.clear()
        if (!videoUrl.isNullOrEmpty()) {
            // For the video item, `url` is only the cover shown in the grid and falls back to an
            // empty string. `videoUrl` is what gets downloaded.
            photos.add(MediaInfo(videoCoverUrl ?: "", 0, videoUrl))
        }
        housePhotos?.let {
            photos.addAll(it.map { url -> MediaInfo(url, 1, null, true) })
        }
        subdistrictPhotos?.let {
            photos.addAll(it.map { url -> MediaInfo(url, 2, null, false) })
        }
        photoAdapter.setNewData(photos)
        // A new decoration is added on every call, and initViews is called only from onCreate.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration()
        )
    }

    /**
     * Inserts a new media row, then copies the file's bytes into it through okio. On API 29 and
     * up, the row goes under DCIM/savedmedia and stays pending until the copy ends. It returns
     * false only when insert yields no Uri; callers in this class ignore the result.
     */
    private fun saveToMediaStore(
        context: Context,
        file: File,
        name: String,
        contentUri: Uri,
        mimeType: String
    ): Boolean {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // RELATIVE_PATH and IS_PENDING exist only from API 29, so older versions insert with
            // just a name and MIME type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/savedmedia")
                put(MediaStore.MediaColumns.IS_PENDING, true)
            }
        }

        val resolver = context.contentResolver
        var ret = true

        resolver.insert(contentUri, contentValues)?.let { uri ->
            resolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.sink().buffer().use { bufferedSink ->
                    file.source().buffer().use { source ->
                        bufferedSink.writeAll(source)
                    }
                }
                ret = true
            }

            // After the copy, the pending flag is cleared and DATE_EXPIRES is nulled, so the
            // finished item is no longer in the pending state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
                contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
                resolver.update(uri, contentValues, null, null)
            }
        } ?: run {
            ret = false
        }
        return ret
    }

    /**
     * Saves only the checked items, in adapter order. An empty selection shows a toast and stops.
     * The RxPermissions request gives true only when every requested permission is granted. The
     * loading dialog's R.id.text view is handed to the loop so each step can update the counter.
     */
    @SuppressLint("CheckResult")
    private fun saveSelectedPhotos() {
        val selectedPhotos = photoAdapter.data.filter { it.isChecked }
        if (selectedPhotos.isEmpty()) {
            ToastUtil.showNormal("请选择要保存的图片/视频")
            return
        }

        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { granted: Boolean ->
            if (granted) {
                val dialog = DialogUtils.createLoadingDialogWithText(
                    this,
                    "保存中(1/${selectedPhotos.size})"
                )
                val tvText = dialog.findViewById<TextView>(R.id.text)
                dialog.show()
                saveMediaSequentially(dialog, tvText, selectedPhotos, 0)
            } else {
                ToastUtil.showNormal("请授予存储权限")
            }
        }
    }

    /**
     * Downloads and stores `mediaList[index]`, then calls itself with index + 1, so items are
     * handled one at a time and in order. Callbacks run on an io thread, so view changes are
     * posted with runOnUiThread. bindUntilEvent(DESTROY) ends the chain when the activity is
     * destroyed. It needs a non-empty list and a valid index, which saveSelectedPhotos provides.
     */
    @SuppressLint("CheckResult")
    private fun saveMediaSequentially(
        dialog: Dialog,
        tvText: TextView,
        mediaList: List<MediaInfo>,
        index: Int
    ) {
        val media = mediaList[index]
        // Videos download `videoUrl`, and images download `url`.
        ApiConfig.getRetrofit().create(HouseApi::class.java)
            .downloadFile(media.videoUrl ?: media.url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                { responseBody ->
                    runOnUiThread {
                        tvText.text = "保存中(${index + 1}/${mediaList.size})"
                    }
                    // A random name with the dashes removed keeps temporary files in cacheDir from
                    // clashing. The extension follows the type: 0 gives .mp4, and anything else
                    // gives .jpg.
                    val uuid = UUID.randomUUID().toString().replace("-", "")
                    val fileName =
                        if (media.type == 0) "${uuid}.mp4" else "${uuid}.jpg"
                    val file = MediaFileUtils.writeBodyToFile(
                        cacheDir.absolutePath,
                        responseBody,
                        fileName
                    )

                    if (media.type == 0) {
                        saveToMediaStore(
                            this,
                            file,
                            file.name,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            "video/mp4"
                        )
                    } else {
                        saveToMediaStore(
                            this,
                            file,
                            file.name,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/jpeg"
                        )
                    }
                    // The temporary copy is deleted once it is in the media library, so the cache
                    // holds only the file in progress.
                    file.delete()
                    // For example, with 3 items the calls run at index 0, 1 and 2; at index 2,
                    // which is lastIndex, the dialog closes and a completion message is shown.
                    if (index == mediaList.lastIndex) {
                        runOnUiThread {
                            dialog.dismiss()
                            showSimpleMessage("图片/视频已全部保存完毕")
                        }
                    } else {
                        saveMediaSequentially(dialog, tvText, mediaList, index + 1)
                    }
                },
                {
                    it.printStackTrace()
                    runOnUiThread {
                        dialog.dismiss()
                        // A failure stops the chain, so `index` items were saved and the current
                        // item plus all later ones count as failed. For example, with 4 selected
                        // and a failure at index 1, the message reports 1 saved and 3 failed.
                        showSimpleMessage("成功保存${index}张图片/个视频，失败${mediaList.size - index}张/个")
                    }
                }
            )
    }

    /**
     * Marks the clicked preset button with the selected icon and the other three with the
     * unselected one. These are the same drawables the grid uses for check marks.
     */
    private fun updateTabIcons(
        selectedView: View
    ) {
        setTabIcon(binding.btvSaveHousePhotos, selectedView == binding.btvSaveHousePhotos)
        setTabIcon(
            binding.btvSaveHousePhotosAndCommunityPhotos,
            selectedView == binding.btvSaveHousePhotosAndCommunityPhotos
        )
        setTabIcon(
            binding.btvSaveHousePhotosAndVideo, selectedView == binding.btvSaveHousePhotosAndVideo
        )
        setTabIcon(
            binding.btvSaveHousePhotosAndCommunityPhotosAndVideo,
            selectedView == binding.btvSaveHousePhotosAndCommunityPhotosAndVideo
        )
    }

    private fun setTabIcon(
        textView: TextView,
        selected: Boolean
    ) {
        val drawableId = if (selected) {
            R.drawable.ic_red_sel
        } else {
            R.drawable.ic_gray_nor
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0)
    }

    private fun showSimpleMessage(message: String) {
        BltMessageDialog().apply {
            setMessage(message)
            setStyle(1)
            showDialog(supportFragmentManager)
        }
    }

    /**
     * On confirm, opens the VIP center route; any choice then dismisses the dialog. The listener
     * is attached after showDialog.
     */
    private fun showVipDialog(message: String) {
        BltMessageDialog().apply {
            setMessage(message)
            setStyle(2)
            setConfirmText("去开通")
            showDialog(supportFragmentManager)
            setSelectListener { dialog, which ->
                if (which == BltMessageDialog.CLICK_CONFIRM) {
                    Router.open(this@SaveHousePhotoActivity, "/OARUserInfoModule/vipCenterPage")
                }
                dismissSafely()
            }
        }
    }

    /**
     * Asks the server about this house with act_type "3", sending an empty id when houseId is
     * null. Empty `tips` means the save goes ahead; non-empty `tips` is shown in the dialog. Each
     * callback dismisses the loading dialog.
     */
    private fun checkHouse(){
        val dialog = DialogUtils.createLoadingDialog(this)
        dialog.show()
        ApiConfig.getApiRetrofit()
            .create(HomeApiService::class.java)
            .userCheckHouse(
                mapOf(
                    "house_id" to (houseId ?: ""),
                    "act_type" to "3"
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<UserCheckHouseResp>(){
                override fun onFailure(resp: CommonResp<UserCheckHouseResp>?) {
                    dialog.dismiss()
                    ToastUtil.showNormal(resp?.msg ?: "认证失败")
                }

                override fun onData(resp: UserCheckHouseResp?) {
                    dialog.dismiss()
                    if (resp?.tips.isNullOrEmpty()){
                        saveSelectedPhotos()
                    }else{
                        showVipDialog(resp?.tips ?: "")
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    ToastUtil.showNormal(getString(R.string.net_err_and_retry))
                    dialog.dismiss()
                }

            })
    }
    /**
     * The presets pick by type (0 video, 1 house, 2 community) and overwrite every item's flag,
     * discarding earlier taps. setNewData is given the same list again so the grid redraws. The
     * tracking call runs after every click, including save.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btvSaveHousePhotos -> {
                photoAdapter.data.forEach {
                    it.isChecked = it.type == 1
                }
                photoAdapter.setNewData(photoAdapter.data)
                updateTabIcons(v)
            }

            R.id.btvSaveHousePhotosAndCommunityPhotos -> {
                photoAdapter.data.forEach {
                    it.isChecked = it.type == 1 || it.type == 2
                }
                photoAdapter.setNewData(photoAdapter.data)
                updateTabIcons(v)
            }

            R.id.btvSaveHousePhotosAndVideo -> {
                photoAdapter.data.forEach {
                    it.isChecked = it.type == 1 || it.type == 0
                }
                photoAdapter.setNewData(photoAdapter.data)
                updateTabIcons(v)
            }

            R.id.btvSaveHousePhotosAndCommunityPhotosAndVideo -> {
                photoAdapter.data.forEach {
                    it.isChecked = true
                }
                photoAdapter.setNewData(photoAdapter.data)
                updateTabIcons(v)
            }

            R.id.bltSave -> {
               checkHouse()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveHousePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Arguments are read after the binding is set and before initViews, which builds the list
        // from them.
        readArguments(savedInstanceState)
        initViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("houseId", houseId)
        outState.putString("videoUrl", videoUrl)
        outState.putString("videoCoverUrl", videoCoverUrl)
        // Null photo lists are stored as empty lists, so after a restore they come back non-null
        // and empty.
        outState.putStringArrayList("housePhotos", ArrayList(housePhotos ?: emptyList()))
        outState.putStringArrayList(
            "subdistrictPhotos",
            ArrayList(subdistrictPhotos ?: emptyList())
        )
    }

    private var viewFinder: CachedViewLookup = CachedViewLookup()
    override fun <T : View> find(owner: ViewFinder, id: Int): T? {
        return viewFinder.find(owner, id)
    }

    /**
     * `type` decides what is downloaded, the file extension, the MIME type, the play icon and
     * preset membership. Only type 0 carries `videoUrl`.
     */
    class MediaInfo(
        val url: String,
        val type: Int, // 0: 视频 1: 样本家真实图片（房屋） 2：小区图片
        val videoUrl: String? = null,
        var isChecked: Boolean = false
    )

    private class PhotoAdapter :
        BaseQuickAdapter<MediaInfo, BaseViewHolder>(R.layout.item_save_house_photo) {

        init {
            // A tap flips only that item's flag and refreshes only that position, leaving the
            // preset icons as they are.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) as MediaInfo
                item.isChecked = !item.isChecked
                notifyItemChanged(position,1)
            }
        }
        override fun convert(helper: BaseViewHolder, item: MediaInfo) {
            val ivPhoto = helper.getView<ImageView>(R.id.ivPhoto)
            ImageLoader.loadUrl(helper.itemView.context, item.url, ivPhoto);
            // The play icon shows only on video items, and the status tag mirrors isChecked.
            helper.setVisible(R.id.ivPlay, item.type == 0)
                .setImageResource(R.id.iv_status_tag, if (item.isChecked) R.drawable.ic_red_sel else R.drawable.ic_gray_nor)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            val ivPhoto = holder.getView<ImageView>(R.id.ivPhoto)
            // The rounded outline is applied once when a holder is created, not on every bind.
            ivPhoto.applyRoundOutline(10.dp())
            return holder
        }
    }

}
