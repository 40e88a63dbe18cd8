package hire.ui.localvideo

import android.view.View
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.hire.R

/**
 * Each read repeats the tree search, so keep a local reference while configuring the list.
 */
val View.rvLocalVideo: RecyclerView?
    get() = findViewById(R.id.rvLocalVideo)

val View.toolbar: BltToolbar?
    get() = findViewById(R.id.toolbar)

val View.tvConfirm: BltTextView?
    get() = findViewById(R.id.tvConfirm)

/**
 * The Space type is assumed by the cast, not checked.
 */
val View.space_loading: Space?
    get() = findViewById(R.id.space_loading)
