package tourists.commute

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.CommuteCompanyLayout
import com.gardevik.base.widget.IconTextView
import com.gardevik.tourists.R

/**
 * These lookups use snake_case ids from the commute layout and return null when the id is absent.
 */
fun View.findTvName(): TextView? {
    return findViewById(R.id.tv_name)
}

/**
 * The ccl_subdistrict_line view must be a CommuteCompanyLayout for this to return it.
 */
fun View.findCclSubdistrictLine(): CommuteCompanyLayout? {
    return findViewById(R.id.ccl_subdistrict_line)
}

fun View.findIvAvatar(): ImageView? {
    return findViewById(R.id.iv_avatar)
}

fun View.findTvSubdistrictName(): TextView? {
    return findViewById(R.id.tv_subdistrict_name)
}


fun View.findTvMonthRent(): TextView? {
    return findViewById(R.id.tv_month_rent)
}

/**
 * The date, call status and house detail views are IconTextView, while the callback button is a
 * BLTextView.
 */
fun View.findTvDateTime(): IconTextView? {
    return findViewById(R.id.tv_date_time)
}


fun View.findTvCallStatus(): IconTextView? {
    return findViewById(R.id.tv_call_status)
}


fun View.findTvCallback(): BLTextView? {
    return findViewById(R.id.tv_callback)
}


fun View.findTvGoHouseDetail(): IconTextView? {
    return findViewById(R.id.tv_go_house_detail)
}
