package callaza

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

fun View.findClContent() = findViewById<ConstraintLayout>(R.id.clContent)

/**
 * The view is cast to BLConstraintLayout, while clContent is cast to the plain ConstraintLayout.
 */
fun View.findClCount() = findViewById<BLConstraintLayout>(R.id.clCount)

fun View.findClHead() = findViewById<BLConstraintLayout>(R.id.clHead)

fun View.findFlTitle() = findViewById<BLFrameLayout>(R.id.flTitle)

/**
 * The lookup returns null if R.id.refreshLayout is not found, so the result must be checked before
 * use.
 */
fun View.findRefreshLayout() = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)

fun View.findRvList() = findViewById<RecyclerView>(R.id.rvList)

fun View.findTvAccumulateVisit() = findViewById<TextView>(R.id.tvAccumulateVisit)

fun View.findTvNumAccumulateVisit() = findViewById<TextView>(R.id.tvNumAccumulateVisit)

fun View.findTvNumTodayVisit() = findViewById<TextView>(R.id.tvNumTodayVisit)

fun View.findTvNumWeekVisit() = findViewById<TextView>(R.id.tvNumWeekVisit)

/**
 * The view is cast to BltTextView, a different type from BLTextView, so the view with this id must
 * match it.
 */
fun View.findTvTitleList() = findViewById<BltTextView>(R.id.tvTitleList)

fun View.findTvTodayVisit() = findViewById<TextView>(R.id.tvTodayVisit)

fun View.findTvWeekVisit() = findViewById<TextView>(R.id.tvWeekVisit)
