// The views of layout activity_house_search that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_house_search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R

/**
 * Finds the views of the house search screen in the activity's content view, one findViewById per
 * read, with no caching. Each property's declared type is the cast applied to the found view, so
 * the layout must use that class under that id or the read fails with a cast error.
 */
val Activity.search_title_ll: LinearLayout get() = findViewById(R.id.search_title_ll)
val Activity.to_home_page_ll: LinearLayout get() = findViewById(R.id.to_home_page_ll)
val Activity.et_house_search: EditText get() = findViewById(R.id.et_house_search)
val Activity.ivDel: ImageView get() = findViewById(R.id.ivDel)
val Activity.btnSearch: TextView get() = findViewById(R.id.btnSearch)
val Activity.llAd: LinearLayout get() = findViewById(R.id.llAd)
val Activity.banner: Banner get() = findViewById(R.id.banner)
val Activity.history_search_layout: LinearLayout get() = findViewById(R.id.history_search_layout)
val Activity.iv_delete_history: ImageView get() = findViewById(R.id.iv_delete_history)
/**
 * rvHistory and lv_associated_list are a RecyclerView and a ListView, so they take different kinds
 * of adapter.
 */
val Activity.rvHistory: RecyclerView get() = findViewById(R.id.rvHistory)
val Activity.lv_associated_list: ListView get() = findViewById(R.id.lv_associated_list)
