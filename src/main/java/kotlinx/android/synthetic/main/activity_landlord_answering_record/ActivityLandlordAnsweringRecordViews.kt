// The views of layout activity_landlord_answering_record that the code reads through this package
// (Kotlin Android Extensions' synthetic properties, whose compiler plugin no longer exists). Like
// the plugin, the view is looked up once per activity and cached (as a tag on the activity's own
// decor view, so it goes when the activity does): the screen reads rvList after its loading view
// has taken the list's place in the layout.
package kotlinx.android.synthetic.main.activity_landlord_answering_record

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.homemodule.R

val Activity.rvList: RecyclerView get() = window.decorView.getTag(R.id.rvList) as RecyclerView?
    ?: findViewById<RecyclerView>(R.id.rvList).also { window.decorView.setTag(R.id.rvList, it) }
