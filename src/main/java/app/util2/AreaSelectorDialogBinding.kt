/*
 * A single eagerly created instance holds the application context given to init. Until init runs,
 * context is null, and only this class can set it.
 */
package app.util2

import android.content.Context

/**
 * 启动时拿到应用的 Context 备用（MainApplication.onCreate 里 init）。
 */
class AreaSelectorDialogBinding private constructor() {

    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    companion object {
        private val instance = AreaSelectorDialogBinding()

        @JvmStatic
        fun getInstance(): AreaSelectorDialogBinding = instance
    }
}
