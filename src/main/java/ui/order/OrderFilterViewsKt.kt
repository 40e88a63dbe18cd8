package ui.order

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.trace.R

/**
 * Same name as the list package's lookup but a different resource id, so the import decides which
 * view is found.
 */
fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refresh_layout)

fun View.findRvList(): RecyclerView? = findViewById(R.id.rv_list)

fun View.findRbOrder(): RadioButton? = findViewById(R.id.rb_order)

fun View.findRbFinish(): RadioButton? = findViewById(R.id.rb_finish)

/**
 * Returns a RadioGroup, not a RadioButton, although the prefix matches the two button lookups
 * above.
 */
fun View.findRbDate(): RadioGroup? = findViewById(R.id.rb_date)
