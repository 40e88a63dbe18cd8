package ui.play

import android.view.View
import android.widget.ImageView
import com.gardevik.base.widget.IconView
import com.gardevik.homemodule.R

/**
 * Looked up with findViewById on every access, so cache the result in hot paths such as bind
 * loops.
 */
inline val View.iconPlay
    get() = findViewById<IconView>(R.id.iconPlay)

inline val View.ivPhoto
    get() = findViewById<ImageView>(R.id.ivPhoto)
