package pay.channel.views

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * Ids come from the base module's R, so any layout including these ids resolves them.
 */
fun View.findLlPayChannel() = findViewById<LinearLayout>(R.id.ll_pay_channel)

fun View.findTvPay() = findViewById<BltTextView>(R.id.tv_pay)

/**
 * Typed as RecyclerView despite the rl prefix in the id.
 */
fun View.findRlPayChannel() = findViewById<RecyclerView>(R.id.rl_pay_channel)
