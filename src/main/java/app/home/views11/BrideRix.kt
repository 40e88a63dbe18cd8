package app.home.views11

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R

/**
 * Looked up anew on each access, so every read costs a tree search.
 */
val View.toolBar: BltToolbar get()=findViewById(R.id.toolBar)
val View.rv: RecyclerView get()=findViewById(R.id.rv)
