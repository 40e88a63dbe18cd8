package viewbind.tourists.drag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.tourists.R

/**
 * This function has the same name as the one in the search package and resolves against the same
 * id, refresh_layout, from the tourists R class.
 */
@JvmName("findDragView")
fun View.dragView(): DragFloatActionButton? {
    return findViewById(R.id.dragView)
}

/**
 * A missing id gives null, not an exception.
 */
@JvmName("findRefreshLayout")
fun View.refreshLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.refresh_layout)
}

@JvmName("findRvList")
fun View.rvList(): RecyclerView? {
    return findViewById(R.id.rv_list)
}
