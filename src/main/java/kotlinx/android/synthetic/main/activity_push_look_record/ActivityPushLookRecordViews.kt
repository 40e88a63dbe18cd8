// The views of layout activity_push_look_record that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_push_look_record

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Finds the toolbar, refresh layout and record list of layout activity_push_look_record by id on
 * every read of a property.
 */
val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
/**
 * rvRecord also exists in activity_renter_deal_record, so importing both by wildcard is ambiguous.
 */
val Activity.rvRecord: RecyclerView get() = findViewById(R.id.rvRecord)
