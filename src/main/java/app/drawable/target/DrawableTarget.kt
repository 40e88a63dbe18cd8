package app.drawable.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/**
 * 装载图片视图的目标视图
 */
interface DrawableTarget {
    /**
     * 资源就绪，显示到目标视图上
     */
    @MainThread
    fun onResourceReady(drawable: Drawable) {}

    /**
     * 加载失败
     */
    @MainThread
    fun onLoadFailed(drawable: Drawable?) {}

    /**
     * 准备加载
     */
    @MainThread
    fun onLoadStarted(drawable: Drawable?) {}

}
