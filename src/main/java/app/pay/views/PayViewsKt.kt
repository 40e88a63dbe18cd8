package app.pay.views

import android.view.View
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * These lookups search this view's subtree and return null when the id is not found.
 */
fun View.getTvPayDate():TextView? = findViewById<TextView>(R.id.tv_pay_date)

fun View.getTvPayStatus():TextView? = findViewById<TextView>(R.id.tv_pay_status)

fun View.getTvPayProgress():TextView? = findViewById<TextView>(R.id.tv_pay_progress)

/**
 * tv_title is typed as MediumBoldTextView, unlike the plain TextView getters in this file.
 */
fun View.getTvTitle():MediumBoldTextView? = findViewById<MediumBoldTextView>(R.id.tv_title)

fun View.getTvPayCount():TextView? = findViewById<TextView>(R.id.tv_pay_count)
