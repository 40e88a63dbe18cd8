package app.views.filter

import android.view.View
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.R
import com.gardevik.base.widget.NoScrollRecyclerView

/**
 * The id comes from the base module's resources, not from a feature module.
 */
val View.rvItems: NoScrollRecyclerView
    get() = findViewById(R.id.rvItems)

val View.tvFilterGroupName: MediumBoldTextView
    get() = findViewById(R.id.tvFilterGroupName)
