// The views of layout activity_house_map_search that the code reads through this package (Kotlin
// Android Extensions' synthetic properties, whose compiler plugin no longer exists).
package kotlinx.android.synthetic.main.activity_house_map_search

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

val Activity.mapView: MapView get() = findViewById(R.id.mapView)
val Activity.llProgress: LinearLayout get() = findViewById(R.id.llProgress)
val Activity.llBack: View get() = findViewById(R.id.llBack)
val Activity.ll_search: View get() = findViewById(R.id.ll_search)
val Activity.house_filter_metro: LinearLayout get() = findViewById(R.id.house_filter_metro)
val Activity.house_filter_area: LinearLayout get() = findViewById(R.id.house_filter_area)
val Activity.house_filter_rent: LinearLayout get() = findViewById(R.id.house_filter_rent)
val Activity.house_filter_more: LinearLayout get() = findViewById(R.id.house_filter_more)
val Activity.tv_house_filter_metro: MediumBoldTextView get() = findViewById(R.id.tv_house_filter_metro)
val Activity.tv_house_filter_area: MediumBoldTextView get() = findViewById(R.id.tv_house_filter_area)
val Activity.tv_house_filter_rent: MediumBoldTextView get() = findViewById(R.id.tv_house_filter_rent)
val Activity.tv_house_filter_more: MediumBoldTextView get() = findViewById(R.id.tv_house_filter_more)
val Activity.iv_house_filter_metro: ImageView get() = findViewById(R.id.iv_house_filter_metro)
val Activity.ll_sort: LinearLayout get() = findViewById(R.id.ll_sort)
val Activity.viewBg: View get() = findViewById(R.id.viewBg)
val Activity.iv_house_filter: ImageView get() = findViewById(R.id.iv_house_filter)
val Activity.iv_refresh: ImageView get() = findViewById(R.id.iv_refresh)
val Activity.iv_refresh_location: ImageView get() = findViewById(R.id.iv_refresh_location)
val Activity.ll_house_count: LinearLayout get() = findViewById(R.id.ll_house_count)
val Activity.iv_house_count: ImageView get() = findViewById(R.id.iv_house_count)
val Activity.iv_open_house: ImageView get() = findViewById(R.id.iv_open_house)
val Activity.tv_subway_choose: TextView get() = findViewById(R.id.tv_subway_choose)
val Activity.ll_subway_choose: LinearLayout get() = findViewById(R.id.ll_subway_choose)
val Activity.cl_support_action: ConstraintLayout get() = findViewById(R.id.cl_support_action)
val Activity.ll_line_switch: LinearLayout get() = findViewById(R.id.ll_line_switch)
val Activity.ll_switch_subline: LinearLayout get() = findViewById(R.id.ll_switch_subline)
val Activity.ftv_subway_line: BltTextView get() = findViewById(R.id.ftv_subway_line)
val Activity.tv_subway_station: TextView get() = findViewById(R.id.tv_subway_station)
val Activity.tv_last_station: TextView get() = findViewById(R.id.tv_last_station)
val Activity.tv_next_station: TextView get() = findViewById(R.id.tv_next_station)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.rl_map_house: RelativeLayout get() = findViewById(R.id.rl_map_house)
val Activity.rv_house_list: RecyclerView get() = findViewById(R.id.rv_house_list)
