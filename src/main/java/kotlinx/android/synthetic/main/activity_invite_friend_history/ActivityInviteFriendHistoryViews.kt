// The views of layout activity_invite_friend_history that the code reads through this package
// (Kotlin Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_invite_friend_history

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

/**
 * Finds the toolbar, SwipeRefreshLayout and RecyclerView of the invite history screen by id on
 * every read.
 */
val Activity.tool_bar: BltToolbar get() = findViewById(R.id.tool_bar)
/**
 * The refresh layout and the list are separate lookups; neither read creates or keeps a view.
 */
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.rvInvite: RecyclerView get() = findViewById(R.id.rvInvite)
