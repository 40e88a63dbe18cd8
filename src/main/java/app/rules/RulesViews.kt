package app.rules

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * 规则列表
 */
fun View.findRvRules() = findViewById<RecyclerView>(R.id.rvRules)
/**
 * The id is spelled toolbar here, unlike toolBar in app.telmelio and tool_bar in app.inquiry.
 */
fun View.findToolbar() = findViewById<BltToolbar>(R.id.toolbar)
fun View.findLlBottom() = findViewById<LinearLayout>(R.id.llBottom)
fun View.findTvSubmit() = findViewById<BLTextView>(R.id.tvSubmit)
