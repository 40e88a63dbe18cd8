package lottery.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLLinearLayout
import com.gardevik.tourists.R

/**
 * Ids come from the tourists module's R; each finder returns null when the id is absent under this
 * view.
 */
fun View.findBlLottery():BLLinearLayout?{
return findViewById(R.id.bl_lottery)
}

/**
 * The generic iv id may exist in other layouts, so search from the intended root.
 */
fun View.findIv():ImageView?{
return findViewById(R.id.iv)
}

fun View.findIvStart():ImageView?{
return findViewById(R.id.iv_start)
}

fun View.findTvLottery():TextView?{
return findViewById(R.id.tv_lottery)
}
