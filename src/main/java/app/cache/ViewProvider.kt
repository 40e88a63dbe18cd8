package app.cache

import android.view.View

/**
 * 界面的提供者。
 */
interface ViewProvider {

    //提供一个视图。
    fun getView():View?;
}
