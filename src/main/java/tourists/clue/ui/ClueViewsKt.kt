package tourists.clue.ui

import android.view.View
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * Each lookup searches the view tree on every call and returns null when the id is not found in
 * this view.
 */
fun View.tvConfirm() = findViewById<BLTextView>(R.id.tvConfirm)

fun View.tvPushAddress() = findViewById<TextView>(R.id.tvPushAddress)

fun View.tvPushHouse() = findViewById<TextView>(R.id.tvPushHouse)

fun View.tvPushId() = findViewById<TextView>(R.id.tvPushId)

fun View.tvPushPhone() = findViewById<TextView>(R.id.tvPushPhone)

fun View.tvPushStatus() = findViewById<TextView>(R.id.tvPushStatus)

fun View.tvPushTime() = findViewById<TextView>(R.id.tvPushTime)
