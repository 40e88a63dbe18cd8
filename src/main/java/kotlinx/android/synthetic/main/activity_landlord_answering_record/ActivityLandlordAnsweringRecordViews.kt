// The views of layout activity_landlord_answering_record that the code reads through this package
// (Kotlin Android Extensions' synthetic properties, whose compiler plugin no longer exists). Like
// the plugin, the view is looked up once per activity and cached: the screen reads rvList after
// its loading view has taken the list's place in the layout.
package kotlinx.android.synthetic.main.activity_landlord_answering_record

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.homemodule.R
import java.util.WeakHashMap

/**
 * Holds, per activity, the RecyclerView first found under rvList.
 */
private val rvLists = WeakHashMap<Activity, RecyclerView>()

/**
 * getOrPut runs findViewById only when this activity has no entry yet, so a second setContentView
 * would still yield the first list; the map is not synchronized, so reads stay on the main thread
 * like other view access.
 */
val Activity.rvList: RecyclerView get() = rvLists.getOrPut(this) { findViewById(R.id.rvList) }
