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
import com.gardevik.tourists.R.id as ViewIds

/**
 * Every lookup here walks the hierarchy on each call, so callers reading the same view repeatedly
 * should keep the result.
 */
fun View.findSpaceWhole(): Space? = findViewById(ViewIds.space_whole)

fun View.findIvTipsSettingArea(): ImageView? = findViewById(ViewIds.iv_tips_setting_area)

fun View.findTabLayout(): BltTabLayout? = findViewById(ViewIds.tab_layout)

/**
 * Typed as ImageView despite the tv prefix; the layout must declare an ImageView, or a subclass of
 * it, under this id.
 */
fun View.findTvSetCustomerAreas(): ImageView? = findViewById(ViewIds.tv_set_customer_areas)

fun View.findViewPager2Customers(): ViewPager2? = findViewById(ViewIds.view_pager2_customers)

fun View.findSpaceFloatButtonBottom(): Space? = findViewById(ViewIds.space_float_button_bottom)

fun View.findClHead(): BLConstraintLayout? = findViewById(ViewIds.clHead)

fun View.findTvPushHouseCount(): MediumBoldTextView? = findViewById(ViewIds.tvPushHouseCount)

fun View.findTvPushHouseCountDesc(): TextView? = findViewById(ViewIds.tvPushHouseCountDesc)

fun View.findClCount(): BLConstraintLayout? = findViewById(ViewIds.clCount)

fun View.findTvContactCount(): MediumBoldTextView? = findViewById(ViewIds.tvContactCount)

fun View.findTvContactCountDesc(): TextView? = findViewById(ViewIds.tvContactCountDesc)

fun View.findIcPushIcon(): ImageView? = findViewById(ViewIds.icPushIcon)

fun View.findTvRealPushReward(): TextView? = findViewById(ViewIds.tvRealPushReward)

fun View.findTvRealPushRule(): MediumBoldTextView? = findViewById(ViewIds.tvRealPushRule)

fun View.findFlTitle(): BLFrameLayout? = findViewById(ViewIds.flTitle)

fun View.findBtnRealPushHouse(): BLTextView? = findViewById(ViewIds.btnRealPushHouse)

fun View.findClNeedLocation(): BLConstraintLayout? = findViewById(ViewIds.clNeedLocation)

/**
 * Same id and name as the list package's lookup; importing both packages into one file makes the
 * call ambiguous.
 */
fun View.findClContent(): ConstraintLayout? = findViewById(ViewIds.cl_content)
