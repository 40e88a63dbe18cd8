package topic.views2

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.gardevik.topic.R

/**
 * Each property runs a fresh findViewById on every read, so callers that touch a view often should
 * keep the result. It returns null when the id is absent from this view's subtree.
 */
val View.tvClose get() = findViewById<TextView>(R.id.tvClose)
val View.tvPublishZZ get() = findViewById<AppCompatTextView>(R.id.tvPublishZZ)
val View.tvPublishQZ get() = findViewById<AppCompatTextView>(R.id.tvPublishQZ)
val View.tvPublishNew get() = findViewById<AppCompatTextView>(R.id.tvPublishNew)
