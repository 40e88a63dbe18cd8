package app.home.binding

import android.view.View
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.homemodule.R

/**
 * Looks up ivImage on every access, so the result is null when the view has no such child.
 */
val View.ivImage
    get() = findViewById<RoundedImageView>(R.id.ivImage)
