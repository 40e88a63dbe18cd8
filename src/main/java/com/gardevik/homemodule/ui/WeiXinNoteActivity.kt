/*
 * Loads one house's note data from the server, using the "house_id" extra, and shows three grids:
 * selectable note items, the items selected so far, and the house's photos and videos. onCreate
 * looks up the views and wires their listeners and adapters before loadData fills noteItems,
 * noteFiles and arrayListPhoto. Item and file clicks flip isSelected flags in those shared lists,
 * and the copy and save actions read those flags later. Saving checks storage permissions, then
 * downloads the selected files one at a time and inserts each into MediaStore under
 * DCIM/housenote.
 */
package com.gardevik.homemodule.ui

import adapters.NoteItemAdapter
import adapters.SelectedNoteItemAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.WeixinPhotosAdapter
import com.gardevik.homemodule.bean.NoteItem
import com.gardevik.homemodule.bean.WeixinNoteBean
import com.gardevik.homemodule.bean.WeixinNoteFile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.UUID
import loading.LoadingHelper
import network.api.ApiConfig
import net.bravelin.LoadingObserver
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import okio.source
import com.tbruyelle.rxpermissions2.RxPermissions
import app.navigation.Router
import app.house.api.HouseApi
import app.util2.MediaFileUtils
import app.util2.LoadingDialogs
import app.util2.StringUtil

/**
 * onClick handles clicks from the six views that initView registers.
 */
class WeiXinNoteActivity : RxAppCompatActivity(), View.OnClickListener {
    private val loadingHelper = LoadingHelper() // 加载中布局、 错误布局帮助类
    private var houseId: String? = null // 房源id
    private lateinit var recyclerView: RecyclerView // 显示局部信息
    private lateinit var recyclerViewContext: RecyclerView // 显示已选局部信息
    private lateinit var recyclerViewPhotos: RecyclerView // 显示发布图片、视频信息
    /**
     * Assigned only when loadData receives a bean, so it stays uninitialised until the first
     * successful load. The image preview gets this whole list and opens it at noteFile.index.
     */
    lateinit var arrayListPhoto: ArrayList<String>

    /**
     * Replaced as a whole in loadData with a mutable copy of the server's propertys, which is the
     * same list the item adapter shows, so click positions index it directly.
     */
    var noteItems: List<NoteItem> = mutableListOf() // 局部信息
    /**
     * collectSelected reassigns this to a new list on every rebuild. buildCopyText reads the
     * latest one.
     */
    var selectedNoteItems: MutableList<NoteItem> = mutableListOf() // 已选项目
    var noteFiles: List<WeixinNoteFile> = mutableListOf() // 图片、视频

    val itemAdapter = NoteItemAdapter()
    /**
     * Built around the initial empty list. Later reassignments of selectedNoteItems reach this
     * adapter only through setNewData.
     */
    val selectedAdapter = SelectedNoteItemAdapter(selectedNoteItems) // 已选项目
    val photosAdapter = WeixinPhotosAdapter() // 图片、视频

    /**
     * All three type toggles start as true, so the first tap turns a type off and deselects its
     * files.
     */
    var allVideoPhotoChecked = true // 所有视频、图片
    var houseVideoChecked = true // 房源视频
    var housePhotoChecked = true // 房源图片

    private fun setupRecyclerViews() {
        // The item's selection flips, the whole grid is redrawn, and the selected list is rebuilt
        // from noteItems.
        itemAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = noteItems[position]
            item.isSelected = !item.isSelected
            // 刷新 adapter 状态（复选框）
            itemAdapter.notifyDataSetChanged()
            // 更新已选项目列表
            selectedAdapter.setNewData(collectSelected(noteItems))
        }
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = itemAdapter
        recyclerViewContext.adapter = selectedAdapter
        recyclerViewPhotos.layoutManager = GridLayoutManager(this, 3)
        photosAdapter.bindToRecyclerView(recyclerViewPhotos)
        // position indexes noteFiles because loadData passes that same list to photosAdapter.
        photosAdapter.setOnItemChildClickListener { adapter, view, position ->
            val noteFile = noteFiles[position]
            val id = view.id
            if (id == R.id.iv_house_image){
                // Type "2" is handled as a video and opened in the player by medUrl. Every other
                // type opens the image preview.
                if (noteFile.type != "2") {
                    val bundle = Bundle()
                    val list = arrayListOf<String>()
                    val picUrl = noteFile.picUrl
                    list.add(picUrl!!)
                    bundle.putStringArrayList("data", arrayListPhoto)
                    bundle.putInt("position", noteFile.index)
                    Router.openWithBundle(this@WeiXinNoteActivity, "/OARTopicModule/imagePreviewPage", bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("videoUrl", noteFile.medUrl)
                    Router.openWithBundle(this@WeiXinNoteActivity, "/PlayerModule/commonWebPlayer", bundle)
                }

            }else if (id == R.id.iv_status_tag){
                // Flips only this file. The type toggles in onClick can later overwrite the flag
                // in bulk.
                noteFile.isSelected = !noteFile.isSelected
                // 刷新 adapter 状态（复选框）
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a new list in noteItems order, not click order. If positions 2 and then 0 are tapped,
     * the result is [item0, item2].
     */
    private fun collectSelected(itemList: List<NoteItem>): MutableList<NoteItem> {
        selectedNoteItems = mutableListOf()
        for (item in itemList) {
            if (item.isSelected) {
                selectedNoteItems.add(item)
            }
        }
        return selectedNoteItems
    }

    /**
     * onClick passes type "1", "2" or "3" here. Handing noteFiles back to the adapter makes it
     * redraw the changed check marks.
     */
    private fun setFilesSelectedByType(type: String, selected: Boolean) {
        for (file in noteFiles) {
            if (file.type == type) {
                file.isSelected = selected
            }
        }
        photosAdapter.setNewData(noteFiles)
    }
    /**
     * 将临时文件插入到 MediaStore（DCIM），返回是否插入成功
     */
    private fun saveToMediaStore(context: Context, file: File, displayName: String, collectionUri: Uri, mimeType: String): Boolean {
        // On Android Q and later, the entry goes to DCIM/housenote with IS_PENDING set, so other
        // apps don't see it until the bytes are written. Earlier versions get only the name and
        // MIME type.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 保存到 DCIM 的子目录
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/housenote")
                put(MediaStore.MediaColumns.IS_PENDING, true)
            }
        }
        val resolver = context.contentResolver
        // When insert yields no Uri, nothing is written and false is returned.
        val insertedUri = resolver.insert(collectionUri, contentValues) ?: return false
        // The use blocks close the okio sink, the source and the output stream even if writeAll
        // throws. The exception then goes up to the caller.
        resolver.openOutputStream(insertedUri)?.use { outStream ->
            outStream.sink().buffer().use { sink ->
                file.source().buffer().use { source ->
                    sink.writeAll(source)
                }
            }
        }
        // Clears the pending flag to publish the entry, and nulls DATE_EXPIRES so MediaStore
        // doesn't keep an expiry date on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
            resolver.update(insertedUri, contentValues, null, null)
        }
        return true
    }

    @SuppressLint("CheckResult")
    private fun saveSelectedMedia() {
        // The filter keeps noteFiles order, and that order is the order of saving. With nothing
        // selected, a toast is shown and nothing is requested.
        val selected = noteFiles.filter { it.isSelected }
        if (selected.isEmpty()) {
            ToastUtil.showNormal("请选择要保存的图片/视频")
            return
        }
        // RxPermissions emits true only when every requested permission is granted.
        RxPermissions(this@WeiXinNoteActivity)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe { hasPermission ->
                    if (hasPermission) {
                        // 连续保存：串联下载
                        val dialog = LoadingDialogs.create(
                            this@WeiXinNoteActivity,
                            "保存中(1/${selected.size})"
                        )
                        // The loading dialog's text view is passed along so each step can update
                        // its progress label.
                        val tvText = dialog.findViewById<TextView>(R.id.text)
                        dialog.show()
                        // The chain starts at index 0. The dialog stays up until the last item
                        // finishes or any step fails.
                        downloadAndSaveFrom(dialog, tvText,selected, 0)
                    } else {
                        ToastUtil.showNormal("请授予存储权限")
                    }
                }
    }

    /**
     * 逐个下载并保存，完成后启动下一个
     */
    @SuppressLint("CheckResult")
    private fun downloadAndSaveFrom( dialog: Dialog,
                                    tvText: TextView,medias: List<WeixinNoteFile>, index: Int) {
        // The caller guarantees index is in range: it starts at 0 on a non-empty list and stops at
        // lastIndex.
        val wm = medias[index]
        val houseService = ApiConfig.getRetrofit().create(HouseApi::class.java)
        // downLoadUrl is preferred. medUrl is used when it is null.
        houseService.downloadFile(wm.downLoadUrl ?: wm.medUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(bindUntilEvent<ResponseBody>(ActivityEvent.DESTROY))
                .subscribe({
                    runOnUiThread {
                        // Shows the 1-based position. For the second of three items, the label
                        // reads 保存中(2/3).
                        tvText.text = "保存中(${index + 1}/${medias.size})"
                    }
                    val extension = if (wm.type == "2") ".mp4" else ".jpg"
                    // The temp file in cacheDir is named with a dash-free random UUID plus .mp4 or
                    // .jpg, so names don't collide between items.
                    val tempFile = MediaFileUtils.writeBodyToFile(cacheDir.absolutePath, it, UUID.randomUUID().toString().replace("-", "") + extension)
                    if (wm.type == "2") {
                        saveToMediaStore(
                            this@WeiXinNoteActivity,
                            tempFile,
                            tempFile.name,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            "video/mp4"
                        )
                    } else {
                        saveToMediaStore(
                            this@WeiXinNoteActivity,
                            tempFile,
                            tempFile.name,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/jpeg"
                        )
                    }
                    // 清理临时文件
                    tempFile.delete()

                    // The next call starts from inside this callback, so downloads never overlap.
                    if (index == medias.lastIndex) {
                        // 最后一项完成，回到主线程更新 UI
                        runOnUiThread {
                            dialog.dismiss()
                            showResultDialog("图片/视频已全部保存完毕")
                        }
                    } else {
                        // 继续下一项
                        downloadAndSaveFrom(dialog, tvText,medias, index + 1)
                    }
                }, { err ->
                    err.printStackTrace()
                    runOnUiThread {
                        dialog.dismiss()
                        // An exception thrown while saving in the success handler also lands here.
                        // Items before index count as saved, and the rest, including ones never
                        // tried, count as failed: failing at index 2 of 5 reports 2 saved and 3
                        // failed.
                        showResultDialog("成功保存${index}张图片/个视频，失败${medias.size - index}张/个")
                    }
                })
    }

    // 属性：获取图片保存目录（外部文件目录）
    private val imageCacheDir: String?
        get() = getExternalFilesDir("image")?.absolutePath
                ?: filesDir?.absolutePath


    //------------------------------复制局部信息、文件下载----------------------------------------
// 复制文本到剪贴板的函数
    private fun copyToClipboard(context: Context,text:String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label, and text is copied as given.
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.showNormal("复制成功")
    }
//------------------------------复制局部信息、文件下载----------------------------------------

    private fun buildCopyText(): String {
        // With selected items A:1 and B:2 and a note of x, the result is "A:1\nB:2\n补充内容：x".
        val copyValue: StringBuilder = StringBuilder("")
// 遍历已被选中的数据项，并构建要复制的文本
        for (noteItem in selectedNoteItems){
            copyValue.append(noteItem.title + ":" + noteItem.text  + "\n" )
            Log.i("tagtag","局部："+ noteItem.title + ":" + noteItem.text  + "\n" )
        }
        copyValue.append("补充内容：" + findViewById<BLEditText>(R.id.etSelfNote).text)
        Log.i("tagtag","复制内容："+ copyValue)
        return copyValue.toString()
    }

//------------------------------复制局部信息、文件下载----------------------------------------

    // 下载文件并保存到图片目录
    private fun downloadFile(url:String?,f:Boolean,dialog: Dialog,type:String) {
        // f marks the single call that should dismiss the shared dialog and show the success
        // toast.
        url?.let {
            val destinationDir = imageCacheDir
            // The extension comes from the URL when it ends in one, otherwise from type.
            val fileExtension = getFileExtension(it,type)
          if (type != "2"){
              // 创建 ApiService 接口实例
              val houseService =
                  ApiConfig.getRetrofit().create(HouseApi::class.java)
              // 执行下载操作
              houseService.downloadFile(it)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe (
                      { responseBody ->
                          MediaFileUtils.saveBitmapToGallery(this, destinationDir!!, BitmapFactory.decodeStream(responseBody?.byteStream()), "${System.currentTimeMillis()}${fileExtension}")
                          // 文件保存成功，可以进行进一步操作
                          if (f){dialog.dismiss();ToastUtil.showSuccess("下载成功！")}
                      },
                      {
                          // 下载失败，关闭加载框
                          if (f)dialog.dismiss()

                      }
                  )
                } else {
              // 执行下载视频操作
              downloadVideo(destinationDir!!,"${System.currentTimeMillis()}${fileExtension}")
              if (f)dialog.dismiss()
          }
            }
        }

    private fun showResultDialog(s:String){
        val dialog = BltMessageDialog()
        dialog.setMessage(s)
        // Style 1 is passed straight to BltMessageDialog.
        dialog.setStyle(1)
        dialog.showDialog(supportFragmentManager)
    }

    // 方法：根据选中状态下载文件
    private fun downloadSelected() {
        // Ends as the id of the last selected file. Only that file's downloadFile call gets f =
        // true. If no file is selected, nothing happens.
        var index = ""
        for (file in noteFiles) {
            if (file.isSelected) {
                index = file.id!!
            }
        }
        if (index.isNotEmpty()) {
            val loadingDialog = LoadingDialogs.create(
                this,
                "正在下载中，请稍后！"
            )
            loadingDialog.show()
            for (file in noteFiles) {
                if (file.isSelected) {
                    // downloadFile 用于获取文件并将其保存到本地目录，并根据文件类型动态生成文件扩展名
                    downloadFile(file.downLoadUrl,index == file.id,loadingDialog,file.type!!)
                }
            }
        }
    }

    /**
     * Copies the URL's stream to savePath and returns true. Any IOException is printed and turned
     * into false.
     */
    private fun downloadVideo(url: String, savePath: String): Boolean {
        try {
            val inputStream: InputStream = URL(url).openStream()
            val outputStream = FileOutputStream(savePath)

            val buffer = ByteArray(4096)
            var bytesRead: Int
            // also stores each read count before the comparison. read returns -1 at end of stream.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }

            inputStream.close()
            outputStream.close()

            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weixin_note)
        // Without this extra, loadData does nothing and the lists stay empty.
        houseId = intent.getStringExtra("house_id")
//    加载中、加载失败
        loadingHelper.attach(
                findViewById(R.id.nsView),
                { loadData() }
        )
        initView()
        loadData()
    }

    private fun initView() {
        recyclerView = findViewById(R.id.glCheckItem)
        recyclerViewContext = findViewById(R.id.rvSelectedItem)
        recyclerViewPhotos = findViewById(R.id.rvPhotos)
        findViewById<LinearLayout>(R.id.llAllVideoPhoto).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llHouseVideo).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llHousePhoto).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvCopyContext).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvCopyVillage).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvDownLoad).setOnClickListener(this)

        // Must come after the lateinit views above are assigned, or setupRecyclerViews would throw
        // on first access.
        setupRecyclerViews()
    }
    private fun loadData() {
        // The request is made only when houseId passes StringUtil.isNotEmpty, which makes the !!
        // below hold.
        if (StringUtil.isNotEmpty(houseId)) { // 显示服务器过来的信息
            val houseApi = ApiConfig.getRetrofit()
                .create(HouseApi::class.java)
            // The safe calls skip the whole chain if getWeixinNote returns null.
            houseApi.getWeixinNote(houseId!!)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object :
                        LoadingObserver<WeixinNoteBean>(this@WeiXinNoteActivity){
                        override fun onData(bean: WeixinNoteBean?) {
                            super.onData(bean)
                            if (bean != null) {
                                // When propertys is null, the note item lists keep their earlier
                                // contents. The initial selection comes from the server's
                                // isSelected flags.
                                bean.propertys?.let {
                                    noteItems = it.toMutableList()
                                    itemAdapter.setNewData(noteItems)
                                    selectedAdapter.setNewData(collectSelected(noteItems))
                                }
                                findViewById<TextView>(R.id.tvVillage).text = bean.subdistrict_name
                                // noteFiles becomes a fresh copy that the photo adapter then
                                // shares. Type toggles keep their current flags and are not
                                // reapplied.
                                noteFiles = bean.fileList.toMutableList()
                                arrayListPhoto = bean.arrayListPhoto
                                photosAdapter.setNewData(noteFiles)
                            }
                        }
                    })
        }
    }

    /**
     * For "x/a.png" the result is ".png". For "x/a." or "x/a", there is no usable suffix, so the
     * result is ".mp4" for type "2" and ".jpg" otherwise.
     */
    private fun getFileExtension(url:String,fileType:String): String {
        val dotIndex = url.lastIndexOf('.')
        return if (dotIndex != -1 && dotIndex < url.length - 1) {
            url.substring(dotIndex)
        } else {
            if (fileType == "2") {
                ".mp4"
            } else {
                ".jpg"
            }
        }
    }
    /**
     * Each type row flips its flag, swaps the icon between red and gray, and applies the flag to
     * files of type "1", "2" or "3".
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llAllVideoPhoto -> {
                allVideoPhotoChecked = !allVideoPhotoChecked
                findViewById<ImageView>(R.id.ivAllVideoPhoto).setImageResource(if (allVideoPhotoChecked) R.drawable.ic_red_sel else R.drawable.ic_gray_nor)
                setFilesSelectedByType("1", allVideoPhotoChecked)
            }
            R.id.llHouseVideo -> {
                houseVideoChecked = !houseVideoChecked
                findViewById<ImageView>(R.id.ivHouseVideo).setImageResource(if (houseVideoChecked) R.drawable.ic_red_sel else R.drawable.ic_gray_nor)
                setFilesSelectedByType("2", houseVideoChecked)
            }
            R.id.llHousePhoto -> {
                housePhotoChecked = !housePhotoChecked
                findViewById<ImageView>(R.id.ivHousePhoto).setImageResource(if (housePhotoChecked) R.drawable.ic_red_sel else R.drawable.ic_gray_nor)
                setFilesSelectedByType("3", housePhotoChecked)
            }
            R.id.tvCopyContext -> {
                copyToClipboard(this, buildCopyText())
            }
            R.id.tvCopyVillage -> {
                copyToClipboard(this, findViewById<TextView>(R.id.tvVillage).text.toString())
            }
            // Saving goes through the sequential MediaStore path in saveSelectedMedia.
            R.id.tvDownLoad -> {
                saveSelectedMedia()
            }
        }
    }
}
