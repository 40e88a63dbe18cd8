package tourists.views.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * Ids icon and text1 differ from the property names.
 */
val View.iconView get() = findViewById<ImageView>(R.id.icon)
val View.viewDivider get() = findViewById<View>(R.id.viewDivider)
val View.primaryText get() = findViewById<TextView>(R.id.text1)
