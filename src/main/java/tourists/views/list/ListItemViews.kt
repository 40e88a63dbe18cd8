package tourists.views.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

/**
 * Each access calls findViewById; returns null when the id is absent.
 */
val View.tvAmount get() = findViewById<TextView>(R.id.tv_amount)
val View.tvTitle get() = findViewById<TextView>(R.id.tv_title)
val View.ivStatus get() = findViewById<ImageView>(R.id.iv_status)
/**
 * The id is rv, not recyclerView.
 */
val View.recyclerView get() = findViewById<RecyclerView>(R.id.rv)
