package app.countdown

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Ids resolve through the tourists module's R.
 */
val View.iv_avatar get() = findViewById<ImageView>(R.id.iv_avatar)
val View.tv_nickname get() = findViewById<MediumBoldTextView>(R.id.tv_nickname)
val View.tv_content get() = findViewById<TextView>(R.id.tv_content)
val View.tv_date_time get() = findViewById<TextView>(R.id.tv_date_time)
val View.btn_grab get() = findViewById<MediumBoldTextView>(R.id.btn_grab)
val View.ll_count_down_timer get() = findViewById<LinearLayout>(R.id.ll_count_down_timer)
/**
 * The hour, minute and second fields are looked up separately, so a countdown update repeats three
 * searches each tick unless they are cached.
 */
val View.tv_hour get() = findViewById<BLTextView>(R.id.tv_hour)
val View.tv_min get() = findViewById<BLTextView>(R.id.tv_min)
val View.tv_sec get() = findViewById<BLTextView>(R.id.tv_sec)
