package app.feedback

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.gardevik.homemodule.R

/**
 * 意见反馈
 */
fun View.findLineSplit() = findViewById<View>(R.id.lineSplit)
/**
 * Each call searches this view and its descendants again, so callers that need the view often
 * should keep the result.
 */
fun View.findTvFeedback() = findViewById<TextView>(R.id.tvFeedback)
fun View.findLlContent() = findViewById<LinearLayout>(R.id.llContent)
fun View.findTvFaq() = findViewById<TextView>(R.id.tvFaq)
fun View.findTvServiceChat() = findViewById<TextView>(R.id.tvServiceChat)
