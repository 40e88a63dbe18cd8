// The views of layout activity_nearby_house_list2 that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_nearby_house_list2

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R

/**
 * Finds the toolbar, refresh layout and house list of layout activity_nearby_house_list2 by id,
 * looking each up again on every read.
 */
val Activity.toolbar: BltToolbar get() = findViewById(R.id.toolbar)
val Activity.refreshLayout: SwipeRefreshLayout get() = findViewById(R.id.refreshLayout)
/**
 * rvHouses is also declared, with the same type, in two other packages here, so wildcard imports
 * with those clash.
 */
val Activity.rvHouses: RecyclerView get() = findViewById(R.id.rvHouses)
