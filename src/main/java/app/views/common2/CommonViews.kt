package app.views.common2

import android.view.View
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * Each access runs findViewById again, so a lookup in a hot path should be stored in a local.
 */
val View.tvLabel: BltTextView
    get() = findViewById(R.id.tv_label)

val View.viewDel: View
    get() = findViewById(R.id.view_del)
