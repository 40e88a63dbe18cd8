package app.viewbind.content

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gardevik.homemodule.R

fun View.findIvPhoto() = findViewById<ImageView>(R.id.ivPhoto)

/**
 * Shares its name with the base package's findTvContent, so importing both in one file needs an
 * alias.
 */
fun View.findTvContent() = findViewById<TextView>(R.id.tvContent)
