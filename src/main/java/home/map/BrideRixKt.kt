package home.map

import android.app.Activity
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.amap.api.maps.MapView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R

// Activity and Fragment hosts are expected to implement ViewFinder; other hosts fail the cast.
fun Activity.getToolBar(): BltToolbar? {
    val finder = this as ViewFinder
    // A null lookup passes through the nullable cast, but a view of another class under this id
    // throws ClassCastException.
    return finder.findView(finder, R.id.tool_bar) as BltToolbar?
}

/**
 * The Fragment variants cast the fragment itself, not its activity, so the fragment class must
 * implement ViewFinder.
 */
fun Fragment.getToolBar(): BltToolbar? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tool_bar) as BltToolbar?
}

/**
 * No cast is needed on a ViewFinder receiver, so this variant cannot fail on the host type; the
 * receiver serves as both finder and argument.
 */
fun ViewFinder.getToolBar(): BltToolbar? {
    return findView(this, R.id.tool_bar) as BltToolbar?
}

/**
 * The ImageButton getters below differ only in the id; each id must name an ImageButton in the
 * layout or the cast throws.
 */
fun Activity.getBtnBank(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_bank) as ImageButton?
}

fun Fragment.getBtnBank(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_bank) as ImageButton?
}

fun ViewFinder.getBtnBank(): ImageButton? {
    return findView(this, R.id.btn_bank) as ImageButton?
}

fun Activity.getBtnBus(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_bus) as ImageButton?
}

fun Fragment.getBtnBus(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_bus) as ImageButton?
}

fun ViewFinder.getBtnBus(): ImageButton? {
    return findView(this, R.id.btn_bus) as ImageButton?
}

fun Activity.getBtnHospital(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_hospital) as ImageButton?
}

fun Fragment.getBtnHospital(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_hospital) as ImageButton?
}

fun ViewFinder.getBtnHospital(): ImageButton? {
    return findView(this, R.id.btn_hospital) as ImageButton?
}

fun Activity.getBtnRestaurant(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_restaurant) as ImageButton?
}

fun Fragment.getBtnRestaurant(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_restaurant) as ImageButton?
}

fun ViewFinder.getBtnRestaurant(): ImageButton? {
    return findView(this, R.id.btn_restaurant) as ImageButton?
}

fun Activity.getBtnSchool(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_school) as ImageButton?
}

fun Fragment.getBtnSchool(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_school) as ImageButton?
}

fun ViewFinder.getBtnSchool(): ImageButton? {
    return findView(this, R.id.btn_school) as ImageButton?
}

fun Activity.getBtnShop(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_shop) as ImageButton?
}

fun Fragment.getBtnShop(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_shop) as ImageButton?
}

fun ViewFinder.getBtnShop(): ImageButton? {
    return findView(this, R.id.btn_shop) as ImageButton?
}

fun Activity.getBtnSubway(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_subway) as ImageButton?
}

fun Fragment.getBtnSubway(): ImageButton? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.btn_subway) as ImageButton?
}

fun ViewFinder.getBtnSubway(): ImageButton? {
    return findView(this, R.id.btn_subway) as ImageButton?
}

/**
 * The cast targets com.amap.api.maps.MapView, so another map view class placed at house_map fails
 * the cast.
 */
fun Activity.getHouseMap(): MapView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.house_map) as MapView?
}

fun Fragment.getHouseMap(): MapView? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.house_map) as MapView?
}

fun ViewFinder.getHouseMap(): MapView? {
    return findView(this, R.id.house_map) as MapView?
}

/**
 * Declared as LinearLayout, so changing this container's type in the layout breaks the cast.
 */
fun Activity.getMapButtonGroup(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.map_button_group) as LinearLayout?
}

fun Fragment.getMapButtonGroup(): LinearLayout? {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.map_button_group) as LinearLayout?
}

fun ViewFinder.getMapButtonGroup(): LinearLayout? {
    return findView(this, R.id.map_button_group) as LinearLayout?
}
