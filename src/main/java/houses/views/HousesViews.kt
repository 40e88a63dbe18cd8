package houses.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Each access calls findViewById again; null when no view has this id.
 */
val View.rv_houses get() = findViewById<RecyclerView>(R.id.rv_houses)

val View.toolbar get() = findViewById<BltToolbar>(R.id.toolbar)
