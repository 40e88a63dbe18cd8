package app.bravora

import android.view.View
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R

/**
 * Both lookups return null if the receiver's layout lacks the id, and the generic type is not
 * checked against the real view class.
 */
fun View.getRvBravoRa() = findViewById<NoScrollRecyclerView>(R.id.rvBravoRa)

fun View.getBltExpandOrCollapse() = findViewById<BltTextView>(R.id.bltExpandOrCollapse)
