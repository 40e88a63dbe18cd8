package app.tag

import android.view.View

import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
 * TAG
 */
fun View.findTvTag()=findViewById<BltTextView>(R.id.tvTag)
