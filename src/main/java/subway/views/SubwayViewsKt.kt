package subway.views

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.R

/**
 * These ids resolve from the base module's R, so the layout holding them must declare these ids.
 * Every read repeats the tree search.
 */
val View.loadingBar get() = findViewById<ProgressBar>(R.id.loadingBar)
val View.llSubways get() = findViewById<LinearLayout>(R.id.llSubways)
val View.rvSubwayStation get() = findViewById<RecyclerView>(R.id.rvSubwayStation)
val View.rvSubwayLine get() = findViewById<RecyclerView>(R.id.rvSubwayLine)
