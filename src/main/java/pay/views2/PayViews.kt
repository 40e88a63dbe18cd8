package pay.views2

import android.view.View
import android.widget.LinearLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.tourists.R

/**
 * Each getter calls findViewById on every access, so cache the result when it is used repeatedly.
 */
val View.llContent get() = findViewById<LinearLayout>(R.id.llContent)

val View.tvAmount get() = findViewById<MediumBoldTextView>(R.id.tvAmount)

val View.tvTitleText get() = findViewById<MediumBoldTextView>(R.id.tvTitleText)

val View.rvPayChannels get() = findViewById<NoScrollRecyclerView>(R.id.rvPayChannels)

val View.toolbar get() = findViewById<BltToolbar>(R.id.toolbar)
