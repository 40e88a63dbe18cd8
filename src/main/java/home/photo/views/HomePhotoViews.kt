package home.photo.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Returns null if this view does not contain ivPhoto.
 */
fun View.findIvPhoto() = findViewById<ImageView>(R.id.ivPhoto)

fun View.findTvKeyLocation() = findViewById<TextView>(R.id.tvKeyLocation)
