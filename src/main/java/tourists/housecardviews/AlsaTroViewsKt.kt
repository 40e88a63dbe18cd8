package tourists.housecardviews

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 *  @className: AlsaTroViewsKt
 */

fun View.getClContainer() = findViewById<BLConstraintLayout>(R.id.cl_container)

/**
 * Lookups return null if the card layout lacks the id, so callers must inflate the matching
 * layout.
 */
fun View.getGuideline() = findViewById<Guideline>(R.id.guideline)

fun View.getLlTitle() = findViewById<LinearLayout>(R.id.ll_title)

fun View.getTvTitle() = findViewById<MediumBoldTextView>(R.id.tv_title)

fun View.getTvHousePrice() = findViewById<TextView>(R.id.tv_house_price)

fun View.getTvDesc() = findViewById<TextView>(R.id.tv_desc)

fun View.getTvSubwayDesc() = findViewById<TextView>(R.id.tv_subway_desc)

fun View.getIvHouseImage() = findViewById<RoundedImageView>(R.id.iv_house_image)
/**
 * Barrier and Guideline are layout helpers; reading them is only useful for constraint changes
 * made in code.
 */
fun View.getBarrier() = findViewById<Barrier>(R.id.barrier)
fun View.getTvPriceUnit() = findViewById<TextView>(R.id.tvPriceUnit)
fun View.getLlPerMoney() = findViewById<BLLinearLayout>(R.id.llPerMoney)
fun View.getTvPerMoney() = findViewById<TextView>(R.id.tvPerMoney)
/**
 * Despite the tv prefix these ids resolve to BLFrameLayout, and asking for TextView would throw a
 * ClassCastException.
 */
fun View.getTvSendWechat() = findViewById<BLFrameLayout>(R.id.tvSendWechat)
fun View.getTvContactLandlord() = findViewById<BLFrameLayout>(R.id.tvContactLandlord)
