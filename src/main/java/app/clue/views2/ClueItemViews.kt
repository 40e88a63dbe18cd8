package app.clue.views2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.trace.R

/**
 * These lookups return null unless the receiver's layout contains the id, so callers must handle a
 * missing view.
 */
fun View.findRgFilterBtn(): RadioGroup? = findViewById(R.id.rg_filter_btn)

fun View.findRbAllBtn(): RadioButton? = findViewById(R.id.rb_all_btn)

/**
 * Sits in the same radio group as the all button, so checking one unchecks the other.
 */
fun View.findRb24Btn(): RadioButton? = findViewById(R.id.rb_24_btn)

fun View.findTvTopTitle(): TextView? = findViewById(R.id.tv_top_title)

fun View.findLlTopBtnContent(): LinearLayout? = findViewById(R.id.ll_top_btn_content)

fun View.findIvLocation(): ImageView? = findViewById(R.id.iv_location)

fun View.findTvLocation(): TextView? = findViewById(R.id.tv_location)

fun View.findClLocationInfo(): ConstraintLayout? = findViewById(R.id.cl_location_info)

fun View.findIvHouseType(): ImageView? = findViewById(R.id.iv_house_type)

fun View.findTvHouseType(): TextView? = findViewById(R.id.tv_house_type)

fun View.findIvMoney(): ImageView? = findViewById(R.id.iv_money)

fun View.findTvMoney(): TextView? = findViewById(R.id.tv_money)

/**
 * Typed as a plain View, since only its visibility or position is needed.
 */
fun View.findFooterDivider(): View? = findViewById(R.id.footer_divider)

fun View.findTvDelete(): TextView? = findViewById(R.id.tv_delete)

fun View.findTvEdit(): TextView? = findViewById(R.id.tv_edit)
