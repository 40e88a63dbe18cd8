package dorvofen

import android.view.View
import android.widget.ImageView

import com.gardevik.base.widget.BLTextSwitcher
import com.gardevik.homemodule.R

fun View.findIvPhoto() = findViewById<ImageView>(R.id.ivPhoto)

/**
 * The view is cast to BLTextSwitcher, so the view with this id must be that type or a subclass.
 */
fun View.findTextSwitcher() = findViewById<BLTextSwitcher>(R.id.textSwitcher)
