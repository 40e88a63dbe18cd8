package app.name.views

import android.view.View
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * This looks up tv_name, not the tvName used by same-named finders in other packages.
 */
fun View.findTvName(): BltTextView? = findViewById(R.id.tv_name)
