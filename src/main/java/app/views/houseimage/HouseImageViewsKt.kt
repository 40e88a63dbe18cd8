package app.views.houseimage

import android.view.View
import android.widget.ImageView

import com.gardevik.homemodule.R

/**
 * A fresh lookup on each read; it returns null if the id is missing.
 */
val View.ivHouseImage get() = findViewById<ImageView>(R.id.ivHouseImage)
