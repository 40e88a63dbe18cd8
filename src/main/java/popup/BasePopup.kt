package popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 弹窗基类：子类在 initAttributes 里给出布局和大小，在 initViews 里绑定视图；apply 之后可显示。
 * 设置方法返回子类本身，便于连写。
 */
abstract class BasePopup<T : BasePopup<T>>(@JvmField protected var context: Context) {
    private var layoutId = 0
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var focusAndOutsideEnable = true
    private var backgroundDimEnable = false
    private var popupWindow: PopupWindow? = null

    /** 给出布局和大小等属性 */
    protected abstract fun initAttributes()

    /** 布局加载后绑定视图 */
    protected abstract fun initViews(view: View, popup: T)

    /** 弹窗消失后 */
    protected open fun onDismiss() {}

    @Suppress("UNCHECKED_CAST")
    private fun self(): T = this as T

    fun setContext(context: Activity): T {
        this.context = context
        return self()
    }

    fun setContentView(layoutId: Int, width: Int, height: Int): T {
        this.layoutId = layoutId
        this.width = width
        this.height = height
        return self()
    }

    fun setWidth(width: Int): T {
        this.width = width
        return self()
    }

    fun setHeight(height: Int): T {
        this.height = height
        return self()
    }

    /** 点弹窗外面时消失 */
    fun setFocusAndOutsideEnable(enable: Boolean): T {
        focusAndOutsideEnable = enable
        return self()
    }

    /** 显示时调暗背后的页面 */
    fun setBackgroundDimEnable(enable: Boolean): T {
        backgroundDimEnable = enable
        return self()
    }

    /** 建好弹窗：先取属性，再加载布局、绑定视图；之前 setWidth/setHeight 给的大小优先 */
    fun apply(): T {
        val width = this.width
        val height = this.height
        initAttributes()
        if (width != ViewGroup.LayoutParams.WRAP_CONTENT) this.width = width
        if (height != ViewGroup.LayoutParams.WRAP_CONTENT) this.height = height
        val view = LayoutInflater.from(context).inflate(layoutId, null, false)
        val window = PopupWindow(view, this.width, this.height, focusAndOutsideEnable)
        window.isOutsideTouchable = focusAndOutsideEnable
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setOnDismissListener {
            setDim(1f)
            onDismiss()
        }
        popupWindow = window
        initViews(view, self())
        return self()
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        val window = popupWindow ?: apply().let { popupWindow!! }
        window.showAtLocation(parent, gravity, x, y)
        if (backgroundDimEnable) setDim(0.7f)
    }

    fun isShowing(): Boolean = popupWindow?.isShowing == true

    fun dismiss() {
        popupWindow?.dismiss()
    }

    private fun setDim(alpha: Float) {
        val window = (context as? Activity)?.window ?: return
        val params = window.attributes
        if (params.alpha == alpha) return
        params.alpha = alpha
        window.attributes = params
    }
}
