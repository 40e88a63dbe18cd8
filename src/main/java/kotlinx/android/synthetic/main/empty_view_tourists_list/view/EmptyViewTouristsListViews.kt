// The views of layout empty_view_tourists_list that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.empty_view_tourists_list.view

import android.view.View
import android.widget.ImageView
import com.gardevik.tourists.R

/**
 * Searches the receiver view and its descendants, so call it on the inflated empty view itself; no
 * fragment or requireView is involved.
 */
val View.iv_icon: ImageView get() = findViewById(R.id.iv_icon)
