package tourists.ui.container

import android.view.View
import android.widget.FrameLayout

import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * The lookup searches only this view's descendants, and returns null if the id is absent.
 */
val View.flContainer: FrameLayout?
    get() = findViewById(R.id.flContainer)

val View.toolbar: BltToolbar?
    get() = findViewById(R.id.toolbar)
