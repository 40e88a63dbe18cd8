package ui.dialog3

import android.view.View
import android.widget.TextView
import com.gardevik.base.R
import com.gardevik.base.widget.MediumBoldTextView

/**
 * Each helper looks up its view by id on the receiver and returns null when the layout has no such
 * id.
 */
fun View.findBtnAdd() = findViewById<TextView>(R.id.btn_btn_add)

fun View.findMessageContent() = findViewById<TextView>(R.id.tv_message_content)

fun View.findMessageTitle() = findViewById<MediumBoldTextView>(R.id.tv_message_title)
