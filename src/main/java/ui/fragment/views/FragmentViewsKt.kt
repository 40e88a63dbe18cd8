package ui.fragment.views

import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.gardevik.topic.R

/**
 * Returns null when no view with this id exists in this view or its descendants, so callers must
 * handle an absent container.
 */
fun View.findFragmentContent(): FragmentContainerView? = findViewById(R.id.fragmentContent)
