package dialog.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.base.R

/**
 * Ids come from the base module's R, so this works only on layouts built from that module's
 * resources.
 */
fun View.findIvBg():ImageView?{
return findViewById(R.id.iv_bg)
}

fun View.findIvClose():ImageView?{
return findViewById(R.id.iv_close)
}

fun View.findLlContent():LinearLayout?{
return findViewById(R.id.ll_content)
}

/**
 * Null when the dialog layout has no confirm button.
 */
fun View.findTvConfirm():TextView?{
return findViewById(R.id.tv_confirm)
}

fun View.findTvContent():TextView?{
return findViewById(R.id.tv_content)
}
