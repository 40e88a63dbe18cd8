package tourists.ui.recommend

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.tourists.R

/**
 * Each getter runs findViewById on every access, so the lookup is never cached; hold the result in
 * a local when reading it repeatedly. Null means this view's tree has no matching id.
 */
val View.container_view: FrameLayout?
    get() = findViewById(R.id.container_view)

val View.tool_bar: BltToolbar?
    get() = findViewById(R.id.tool_bar)

val View.fl_toolbar: FrameLayout?
    get() = findViewById(R.id.fl_toolbar)

/**
 * The declared type is trusted, not checked; a view with this id of another type throws
 * ClassCastException on access.
 */
val View.btn_recommend_houses: DragFloatActionButton?
    get() = findViewById(R.id.btn_recommend_houses)

val View.btn_add_wechat: TextView?
    get() = findViewById(R.id.btn_add_wechat)

val View.btn_look_list: BLTextView?
    get() = findViewById(R.id.btn_look_list)

val View.ll_tips: LinearLayout?
    get() = findViewById(R.id.ll_tips)
