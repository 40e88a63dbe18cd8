// The views of layout activity_order_house_list that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_order_house_list

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R
import com.google.android.material.appbar.AppBarLayout

/**
 * Finds the house list screen's views by id on every read: an app bar with a drag image, a search
 * input and button, four filter tabs, sort radios, a refresh layout and the house list.
 */
val Activity.appbarLayout: AppBarLayout get() = findViewById(R.id.appbarLayout)
val Activity.dragView: ImageView get() = findViewById(R.id.dragView)
val Activity.et_search: EditText get() = findViewById(R.id.et_search)
val Activity.filter_ll: FrameLayout get() = findViewById(R.id.filter_ll)
/**
 * Area, metro and rent each have a LinearLayout, a TextView and an ImageView property, while more
 * has only its LinearLayout, so there is no property for a label or arrow of the more tab.
 */
val Activity.house_filter_area: LinearLayout get() = findViewById(R.id.house_filter_area)
val Activity.house_filter_metro: LinearLayout get() = findViewById(R.id.house_filter_metro)
val Activity.house_filter_more: LinearLayout get() = findViewById(R.id.house_filter_more)
val Activity.house_filter_rent: LinearLayout get() = findViewById(R.id.house_filter_rent)
val Activity.iv_house_filter_area: ImageView get() = findViewById(R.id.iv_house_filter_area)
val Activity.iv_house_filter_metro: ImageView get() = findViewById(R.id.iv_house_filter_metro)
val Activity.iv_house_filter_rent: ImageView get() = findViewById(R.id.iv_house_filter_rent)
val Activity.iv_white_back: ImageView get() = findViewById(R.id.iv_white_back)
val Activity.ll_sort: LinearLayout get() = findViewById(R.id.ll_sort)
/**
 * rb_date is typed as a RadioGroup while rb_other is a RadioButton, so group-level calls go
 * through rb_date and button-level calls through rb_other.
 */
val Activity.rb_date: RadioGroup get() = findViewById(R.id.rb_date)
val Activity.rb_other: RadioButton get() = findViewById(R.id.rb_other)
val Activity.refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val Activity.rvHouseList: RecyclerView get() = findViewById(R.id.rvHouseList)
/**
 * toolBar is also a BltToolbar in activity_house_photo; importing both packages by wildcard makes
 * the name ambiguous.
 */
val Activity.toolBar: BltToolbar get() = findViewById(R.id.toolBar)
val Activity.tv_house_filter_area: TextView get() = findViewById(R.id.tv_house_filter_area)
val Activity.tv_house_filter_metro: TextView get() = findViewById(R.id.tv_house_filter_metro)
val Activity.tv_house_filter_rent: TextView get() = findViewById(R.id.tv_house_filter_rent)
val Activity.tv_search: TextView get() = findViewById(R.id.tv_search)
