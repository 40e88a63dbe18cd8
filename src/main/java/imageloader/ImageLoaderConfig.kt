package imageloader

import android.content.Context
import android.widget.ImageView

/**
 * 图片加载的全局配置：占位图、一次最多选取的张数和加载图片的方法，启动时设置一次。
 */
class ImageLoaderConfig private constructor() {

    var context: Context? = null
        private set
    var placeholder: Int = -1
        private set
    var maxCount: Int = 1
        private set
    private var loader: ((ImageView, String?) -> Unit)? = null

    fun init(context: Context): ImageLoaderConfig = apply { this.context = context.applicationContext }

    /** -1 表示不用占位图 */
    fun setPlaceholder(placeholder: Int): ImageLoaderConfig = apply { this.placeholder = placeholder }

    fun setMaxCount(maxCount: Int): ImageLoaderConfig = apply { this.maxCount = maxCount }

    fun setImageLoader(loader: (ImageView, String?) -> Unit): ImageLoaderConfig = apply { this.loader = loader }

    /** 用设置的方法把 url 的图片载入 iv；没有设置方法时不做事 */
    fun load(iv: ImageView, url: String?) {
        loader?.invoke(iv, url)
    }

    companion object {
        private val instance = ImageLoaderConfig()

        @JvmStatic
        fun getInstance(): ImageLoaderConfig = instance
    }
}
