package ui.pushhouse

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Every lookup here walks the hierarchy on each call, so callers reading the same view repeatedly
 * should keep the result.
 */
fun View.findSpaceWhole(): Space? = findViewById(R.id.space_whole)

fun View.findIvTipsSettingArea(): ImageView? = findViewById(R.id.iv_tips_setting_area)

fun View.findTabLayout(): BltTabLayout? = findViewById(R.id.tab_layout)

/**
 * Typed as ImageView despite the tv prefix; the layout must declare an ImageView, or a subclass of
 * it, under this id.
 */
fun View.findTvSetCustomerAreas(): ImageView? = findViewById(R.id.tv_set_customer_areas)

fun View.findViewPager2Customers(): ViewPager2? = findViewById(R.id.view_pager2_customers)

fun View.findSpaceFloatButtonBottom(): Space? = findViewById(R.id.space_float_button_bottom)

fun View.findClHead(): BLConstraintLayout? = findViewById(R.id.clHead)

fun View.findTvPushHouseCount(): MediumBoldTextView? = findViewById(R.id.tvPushHouseCount)

fun View.findTvPushHouseCountDesc(): TextView? = findViewById(R.id.tvPushHouseCountDesc)

fun View.findClCount(): BLConstraintLayout? = findViewById(R.id.clCount)

fun View.findTvContactCount(): MediumBoldTextView? = findViewById(R.id.tvContactCount)

fun View.findTvContactCountDesc(): TextView? = findViewById(R.id.tvContactCountDesc)

fun View.findIcPushIcon(): ImageView? = findViewById(R.id.icPushIcon)

fun View.findTvRealPushReward(): TextView? = findViewById(R.id.tvRealPushReward)

fun View.findTvRealPushRule(): MediumBoldTextView? = findViewById(R.id.tvRealPushRule)

fun View.findFlTitle(): BLFrameLayout? = findViewById(R.id.flTitle)

fun View.findBtnRealPushHouse(): BLTextView? = findViewById(R.id.btnRealPushHouse)

fun View.findClNeedLocation(): BLConstraintLayout? = findViewById(R.id.clNeedLocation)

/**
 * Same id and name as the list package's lookup; importing both packages into one file makes the
 * call ambiguous.
 */
fun View.findClContent(): ConstraintLayout? = findViewById(R.id.cl_content)
