package app.yearend.views

import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R
import com.gardevik.homemodule.widget.YearEndActivityProgreeView
import com.gardevik.homemodule.widget.YearEndActivityRedEnvelopeView
import com.gardevik.homemodule.widget.YearEndActivityRuleView
import com.gardevik.homemodule.widget.YearEndActivityTopView

// View lookups by id for the year-end activity layout

fun View.findBltTvBindBankAccount(): BltTextView? = findViewById(R.id.bltTvBindBankAccount)

/**
 * Each lookup returns null when the id is absent from the inflated layout, so callers must handle
 * null.
 */
fun View.findFlBindBankAccount(): FrameLayout? = findViewById(R.id.flBindBankAccount)

/**
 * The id name progressView differs from the widget class name, which is spelled
 * YearEndActivityProgreeView.
 */
fun View.findProgressView(): YearEndActivityProgreeView? = findViewById(R.id.progressView)

fun View.findRedEnvelopeView(): YearEndActivityRedEnvelopeView? = findViewById(R.id.redEnvelopeView)

fun View.findRefreshLayout(): SwipeRefreshLayout? = findViewById(R.id.refreshLayout)

fun View.findRuleView(): YearEndActivityRuleView? = findViewById(R.id.ruleView)

fun View.findSvContainer(): NestedScrollView? = findViewById(R.id.svContainer)

/**
 * This id uses an underscore while the other ids in this layout are camelCase.
 */
fun View.findToolBar(): BltToolbar? = findViewById(R.id.tool_bar)

fun View.findTopView(): YearEndActivityTopView? = findViewById(R.id.topView)
