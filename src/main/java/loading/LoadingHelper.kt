/*
 * Stores a content view and its reload action; both stay null until attach sets them, so readers
 * must handle null.
 */
package loading

import android.view.View

/**
 * 加载中布局、错误布局帮助类: holds the content view and what reloads it (WeiXinNoteActivity's
 * only call, attach).
 */
class LoadingHelper {
    var contentView: View? = null
        private set
    var retry: (() -> Unit)? = null
        private set

    fun attach(view: View, retry: () -> Unit) {
        this.contentView = view
        this.retry = retry
    }
}
