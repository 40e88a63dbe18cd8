package ui.rent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Each read calls findViewById again, giving null when the id is absent.
 */
inline val View.rv_renters get() = findViewById<RecyclerView>(R.id.rv_renters)

inline val View.toolbar get() = findViewById<BltToolbar>(R.id.toolbar)

inline val View.tv_agree get() = findViewById<BltTextView>(R.id.tv_agree)
