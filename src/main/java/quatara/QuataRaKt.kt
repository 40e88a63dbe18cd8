package quatara

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R

/**
 * Each finder returns null when the id is absent. The type argument is not checked until the
 * result is used as that type.
 */
fun View.findCbCheckAll() = findViewById<CheckBox>(R.id.cbCheckAll)

/**
 * The resource id is spelled etSearh.
 */
fun View.findEtSearch() = findViewById<BLTextView>(R.id.etSearh)

fun View.findFilterLl() = findViewById<LinearLayout>(R.id.filter_ll)

fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)

fun View.findRvHouseList() = findViewById<RecyclerView>(R.id.rvHouseList)

fun View.findToolBar() = findViewById<BltToolbar>(R.id.toolBar)

fun View.findTvComplete() = findViewById<BltTextView>(R.id.tvComplete)

fun View.findTvNumSelHouse() = findViewById<TextView>(R.id.tvNumSelHouse)
