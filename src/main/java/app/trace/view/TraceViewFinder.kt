package app.trace.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.trace.R

/**
 * These getters search the receiver's subtree on each call, so they work on any item view whose
 * layout carries the ids.
 */
val View.tvStatus: TextView
    get() = findViewById(R.id.tvStatus)

val View.ivCall: BLImageView
    get() = findViewById(R.id.ivCall)

val View.ivRentCover: ImageView
    get() = findViewById(R.id.ivRentCover)

/**
 * The declared types must match the layout widgets; a mismatch throws ClassCastException when
 * read.
 */
val View.tv_title: MediumBoldTextView
    get() = findViewById(R.id.tv_title)

val View.tvMark: TextView
    get() = findViewById(R.id.tvMark)

val View.tvRentCover: TextView
    get() = findViewById(R.id.tvRentCover)

val View.tvMask: BLTextView
    get() = findViewById(R.id.tvMask)

val View.llMark: LinearLayout
    get() = findViewById(R.id.llMark)

val View.llRentedCover: BLLinearLayout
    get() = findViewById(R.id.llRentedCover)

val View.tv_contact_status: BLTextView
    get() = findViewById(R.id.tv_contact_status)

val View.cl_container: BLConstraintLayout
    get() = findViewById(R.id.cl_container)

val View.tv_date_latest_clue: TextView
    get() = findViewById(R.id.tv_date_latest_clue)
