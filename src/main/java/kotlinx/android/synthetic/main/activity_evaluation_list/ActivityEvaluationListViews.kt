// The views of layout activity_evaluation_list that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_evaluation_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R
import com.google.android.flexbox.FlexboxLayout

val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Activity.srlLayout: SwipeRefreshLayout get() = findViewById(R.id.srlLayout)
val Activity.rvRecord: RecyclerView get() = findViewById(R.id.rvRecord)
val Activity.riv_head: ImageView get() = findViewById(R.id.riv_head)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tvScore: TextView get() = findViewById(R.id.tvScore)
val Activity.tvDemandCnt: TextView get() = findViewById(R.id.tvDemandCnt)
val Activity.tvEvalCnt: TextView get() = findViewById(R.id.tvEvalCnt)
val Activity.fl_person_tag: FlexboxLayout get() = findViewById(R.id.fl_person_tag)
