package com.gardevik.homemodule.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.home.api.HomeApiService
import app.navigation.SchemeRouter
import app.util2.MediaFileUtils
import app.view.host.CachedViewLookup
import app.view.host.ViewLookup
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HomePopupItemEntity
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import network.api.ApiConfig
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt

class LotteryPreDialog() : DialogFragment(), ViewLookup by CachedViewLookup() {

    private lateinit var textSwitcher: TextSwitcher

    private lateinit var photoView: ImageView

    // 滚动消息文案
    private var switcherLooper: TextSwitcherLooper? = null

    var onDismissListener: DialogInterface.OnDismissListener? = null

    private var popupItem: HomePopupItemEntity? = null

    private var cachedImage: File? = null

    private var subscription: Disposable? = null

    private var dismissed = false

    private var retried = false

    companion object {
        fun newInstance(data: HomePopupItemEntity): LotteryPreDialog {
            return LotteryPreDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("data", data)
                }
            }
        }
    }

    class TextSwitcherLooper(
        private val textSwitcher: TextSwitcher,
        private val delayTime: Int
    ) : Runnable {

        private var index = 0

        private var rollList: List<String>? = null

        private var stopped = false

        private var paused = false

        fun start(list: List<String>?) {
            if (list == null || list.isEmpty()) {
                return
            }
            // A paused looper ignores start, keeping the old list and index.
            if (paused) {
                return
            }
            rollList = list
            index = 0
            stopped = false
            run()
        }

        override fun run() {
            if (stopped) {
                return
            }
            // Once the switcher is detached from its parent the loop stops rescheduling itself, so
            // it does not keep posting to a view that is gone.
            if (textSwitcher.parent == null) {
                return
            }
            val list = rollList ?: return
            // The index wraps with modulo, so a list of 3 shows items 0,1,2,0,1,... and never goes
            // out of range; the empty list never reaches here because start returns early.
            val item = list[(index++) % list.size]
            textSwitcher.setText(item)
            textSwitcher.postDelayed(this, delayTime.toLong())
        }

        fun stop() {
            stopped = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the item comes from the saved state written in onSaveInstanceState, not
        // from the arguments.
        val popupItem = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<HomePopupItemEntity>("data")
        } else {
            arguments?.getParcelable<HomePopupItemEntity>("data")
        }
        this.popupItem = popupItem
        // Without an item there is nothing to show, so the dialog closes before any view lookup or
        // download starts.
        if (popupItem == null) {
            dismiss()
            return
        }
        photoView = view.findViewById(R.id.ivPhoto)
        photoView.setOnClickListener {
            val url = popupItem.image_module_url
            if (!url.isNullOrEmpty()) {
                SchemeRouter.getInstance().openUrl(requireActivity(), url)
            }
            dismiss()
        }
        textSwitcher = view.findViewById(R.id.textSwitcher)
        textSwitcher.setFactory(TextSwitcherFactory(requireActivity()))
        switcherLooper = TextSwitcherLooper(textSwitcher,  1000).apply {
            start(popupItem.roll_list)
        }
        if (popupItem.roll_list.isNullOrEmpty()) {
            textSwitcher.visibility = View.GONE
        }
        photoView.contentDescription = popupItem.title
        // 加载图片
        loadImage(popupItem)
    }

    /**
     * 下载图片
     */
    private fun downloadImage(
        url: String,
        callback: Function1<File?, Unit>
    ) {
        val cacheDir = requireActivity().cacheDir
        val fileName = UUID.randomUUID().toString() + ".jpg"

        subscription = ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .downloadFileUrl(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ body ->
                val file = MediaFileUtils.writeBodyToFile(cacheDir.absolutePath, body, fileName)
                // The callback runs on the io thread, which is why view updates in loadImage go
                // through post.
                callback(file)
            }, {
                ToastUtil.showError("下载失败")
                callback(null)
            })
    }

    private fun loadImage(item: HomePopupItemEntity) {
        downloadImage(item.image_url ?: "") { file ->
            this.cachedImage = file
            if (file != null) {
                val options = BitmapFactory.Options().apply {
                    // The first decode only reads the bounds into outWidth and outHeight and
                    // allocates no bitmap.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(file.absolutePath, options)
                // 布局完成后按图片比例设置高度
                this.photoView.post {
                    // 重新decode
                    photoView.apply {
                        // Height keeps the image's aspect ratio at the view's measured width, e.g.
                        // a 600x300 image in a 1080 px wide view gives 540 px. This runs in post
                        // so width is already laid out.
                        val modifiedHeight = (width.toFloat() / options.outWidth * options.outHeight).roundToInt()
                        val layoutParams = layoutParams
                        layoutParams.height = modifiedHeight
                        setLayoutParams(layoutParams)
                        options.apply {
                            inJustDecodeBounds = false
                            // Setting inDensity to the source width and inTargetDensity to the
                            // view width makes the decoder scale the bitmap to the view width,
                            // e.g. 600 to 1080.
                            inDensity = options.outWidth
                            inTargetDensity = width
                        }
                        setImageBitmap(
                            BitmapFactory.decodeFile(file.absolutePath, options)
                        )
                    }
                }
            } else {
                // 下载失败时重新加载
                if (activity != null && activity?.isFinishing != true) {
                    if (!dismissed && !retried && !item.image_url.isNullOrEmpty()) {
                        retried = true
                        loadImage(item)
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.CustomWidthFullDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_lottery_pre, container, false)
    }

    class TextSwitcherFactory(private val mContext: Context) : ViewSwitcher.ViewFactory {
        override fun makeView(): View {
            val textView = TextView(mContext)
            textView.textSize = 12f
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            textView.gravity = Gravity.CENTER
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            textView.layoutParams = layoutParams
            return textView
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Set before the listener runs so a pending download failure does not start another retry.
        dismissed = true
        onDismissListener?.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val item = popupItem
        if (item != null) {
            outState.putParcelable("data", item)
        }
    }

    override fun onDestroyView() {
        // Stopping the looper, disposing the download and deleting the cached file here keep
        // callbacks and the temp file from outliving the view.
        switcherLooper?.stop()
        subscription?.dispose()
        cachedImage?.delete()
        super.onDestroyView()
    }
}
