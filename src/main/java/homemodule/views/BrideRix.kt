package homemodule.views

import android.view.View
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.homemodule.R

/**
 * Looked up on every access with no caching; returns null if this view's tree has no ivImage.
 */
val View.ivImage
    get() = findViewById<RoundedImageView>(R.id.ivImage)
