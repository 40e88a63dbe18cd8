package app.clue.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

fun View.findIvHeader() = findViewById<ImageView>(R.id.iv_header)

/**
 * Some finders declare nullable returns so callers must handle a layout without that view.
 */
fun View.findTvPhoneNum(): TextView? = findViewById(R.id.tv_phone_num)

fun View.findTvContactStatus() = findViewById<TextView>(R.id.tv_contact_status)

fun View.findTvDateLatestClue(): TextView? = findViewById(R.id.tv_date_latest_clue)

fun View.findTvFailTime(): TextView? = findViewById(R.id.tv_fail_time)

fun View.findDivider(): View? = findViewById(R.id.divider)

fun View.findIvCall() = findViewById<ImageView>(R.id.iv_call)

/**
 * Declared nullable like the other optional item fields; callers check before use.
 */
fun View.findTvBackup(): BltTextView? = findViewById(R.id.tv_backup)

fun View.findTvArea() = findViewById<BltTextView>(R.id.tv_area)

fun View.findTvRemarks() = findViewById<TextView>(R.id.tv_remarks)
