package app.evaluation.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

val View.rootView:ConstraintLayout get()=findViewById(R.id.rootView)
/**
 * The same name exists in other view packages; the import decides which one resolves.
 */
val View.tool_bar: BltToolbar get()=findViewById(R.id.tool_bar)
val View.rvEvalList: RecyclerView get()=findViewById(R.id.rvEvalList)
