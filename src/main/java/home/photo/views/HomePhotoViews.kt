package home.photo.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.homemodule.R.id as ViewIds

/**
 * Returns null if this view does not contain ivPhoto.
 */
fun View.findIvPhoto() = findViewById<ImageView>(ViewIds.ivPhoto)

fun View.findTvKeyLocation() = findViewById<TextView>(ViewIds.tvKeyLocation)
