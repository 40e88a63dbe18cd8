package app.topic.views2

import android.view.View
import android.widget.TextView
import com.gardevik.topic.R

// View lookups by id for the topic module

fun View.findTvClose(): TextView? = findViewById(R.id.tvClose)

/**
 * Returns null when the view tree has no view with this id.
 */
fun View.findTvConfirm(): TextView? = findViewById(R.id.tvConfirm)
