package va0

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Each lookup searches this view and its children and returns null when the id is absent. A view
 * of an incompatible type fails the cast at runtime instead.
 */
fun View.findToolbar(): BltToolbar? = findViewById(R.id.toolbar)

fun View.findMapView(): MapView? = findViewById(R.id.map_view)

fun View.findClRouteDescCard(): BLConstraintLayout? = findViewById(R.id.cl_route_desc_card)

fun View.findTvDescTitle(): TextView? = findViewById(R.id.tv_desc_title)

fun View.findTvDescSubtitle(): TextView? = findViewById(R.id.tv_desc_subtitle)

fun View.findTvDescTitleRight(): TextView? = findViewById(R.id.tv_desc_title_right)

fun View.findTvDescSubtitleRight(): TextView? = findViewById(R.id.tv_desc_subtitle_right)

fun View.findTvAddressDetail(): TextView? = findViewById(R.id.tv_address_detail)

fun View.findTvGoHouseDetail(): TextView? = findViewById(R.id.tv_go_house_detail)

fun View.findTvCountDownTime(): BLTextView? = findViewById(R.id.tv_count_down_time)

fun View.findTvClockIn(): BLTextView? = findViewById(R.id.tv_clock_in)

fun View.findTvShutdown(): TextView? = findViewById(R.id.tv_shutdown)

/**
 * This id is camelCase, unlike the snake_case ids above. The string must match the layout exactly.
 */
fun View.findRvTopTab(): RecyclerView? = findViewById(R.id.rvTopTab)
