package talledex

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Each finder searches this view and its descendants for the id. It returns null when the current
 * layout lacks that id.
 */
fun View.findLlLinkCustomerService() = findViewById<BLLinearLayout>(R.id.llLinkCustomerService)

fun View.findLlContent() = findViewById<LinearLayout>(R.id.ll_content)

fun View.findRvHouses() = findViewById<RecyclerView>(R.id.rvHouses)

fun View.findToolbar() = findViewById<BltToolbar>(R.id.toolbar)

fun View.findTvAddress() = findViewById<TextView>(R.id.tvAddress)

fun View.findTvOtherHouses() = findViewById<BltTextView>(R.id.tvOtherHouses)

fun View.findTvTime() = findViewById<TextView>(R.id.tvTime)
