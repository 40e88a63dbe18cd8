package ui.homemap

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import com.gardevik.homemodule.R

/**
 * Ids are from com.gardevik.homemodule.R, so these only find views in that module's layouts.
 */
val View.tool_bar get() = findViewById<com.gardevik.base.widget.BltToolbar>(R.id.tool_bar)
/**
 * Looks the MapView up only; its lifecycle calls must still be forwarded by the host.
 */
val View.house_map get() = findViewById<com.amap.api.maps.MapView>(R.id.house_map)
val View.map_button_group get() = findViewById<LinearLayout>(R.id.map_button_group)
val View.btn_school get() = findViewById<ImageButton>(R.id.btn_school)
val View.btn_shop get() = findViewById<ImageButton>(R.id.btn_shop)
val View.btn_restaurant get() = findViewById<ImageButton>(R.id.btn_restaurant)
val View.btn_hospital get() = findViewById<ImageButton>(R.id.btn_hospital)
val View.btn_bank get() = findViewById<ImageButton>(R.id.btn_bank)
val View.btn_subway get() = findViewById<ImageButton>(R.id.btn_subway)
val View.btn_bus get() = findViewById<ImageButton>(R.id.btn_bus)
