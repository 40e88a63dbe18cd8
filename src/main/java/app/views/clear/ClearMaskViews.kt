package app.views.clear

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.trace.R

/**
 * The explicit return type makes findViewById infer its generic type; the cast is unchecked, so a
 * view of another class under this id fails only at runtime.
 */
fun View.findBarrier(): Barrier? = findViewById(R.id.barrier)
/**
 * These ids come from the trace module's R class, so they match only views inflated from that
 * module's layouts.
 */
fun View.findClClear(): ConstraintLayout? = findViewById(R.id.clClear)
fun View.findFlDel(): BLFrameLayout? = findViewById(R.id.flDel)
fun View.findFlRemoveMask(): BLFrameLayout? = findViewById(R.id.fl_remove_mask)
fun View.findIvCall(): BLImageView? = findViewById(R.id.ivCall)
fun View.findIvDel(): ImageView? = findViewById(R.id.ivDel)
fun View.findIvHousePhoto(): ImageView? = findViewById(R.id.ivHousePhoto)
fun View.findLlClear(): LinearLayout? = findViewById(R.id.llClear)
fun View.findLlMark(): LinearLayout? = findViewById(R.id.llMark)
fun View.findSpaceBottom(): Space? = findViewById(R.id.space_bottom)
fun View.findTvMark(): TextView? = findViewById(R.id.tvMark)
fun View.findTvMaskText(): MediumBoldTextView? = findViewById(R.id.tvMaskText)
fun View.findTvHouseSinglePrice(): TextView? = findViewById(R.id.tv_house_single_price)
/**
 * Declared type must match the inflated class, or the cast here throws at runtime.
 */
fun View.findTvHouseTotalPrice(): MediumBoldTextView? = findViewById(R.id.tv_house_total_price)
fun View.findTvRoomInfo(): TextView? = findViewById(R.id.tv_room_info)
fun View.findTvSubdistrictName(): TextView? = findViewById(R.id.tv_subdistrict_name)
/**
 * Shares its name with findTvTitle in app.views.card, which returns TextView; imports decide which
 * one a caller gets.
 */
fun View.findTvTitle(): MediumBoldTextView? = findViewById(R.id.tv_title)
