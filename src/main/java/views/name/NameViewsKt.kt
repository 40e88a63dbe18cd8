package views.name

import android.view.View
import android.widget.TextView

import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * Each call searches again. Null when the id is absent from this subtree.
 */
fun View.getTvName(): TextView? = findViewById(R.id.tvName)

fun View.getTvSet(): BltTextView? = findViewById(R.id.tvSet)
