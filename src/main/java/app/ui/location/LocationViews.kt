package app.ui.location

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.noober.background.view.BLFrameLayout
import com.gardevik.trace.R
import app.view.host.ViewFinder

/**
 * Despite the ll prefix in the id, the view is read as a BLFrameLayout; a view of another type
 * under this id would make this fail.
 */
fun Activity.getAddFocusLayout(): BLFrameLayout = (this as ViewFinder).findView(this, R.id.llAddFocusLocation)
fun Fragment.getAddFocusLayout(): BLFrameLayout = (this as ViewFinder).findView(this, R.id.llAddFocusLocation)
fun ViewFinder.getAddFocusLayout(): BLFrameLayout = findView(this, R.id.llAddFocusLocation)

/**
 * These ids come from com.gardevik.trace.R, so the host layout must be from that module's resources.
 */
fun Activity.getRefreshLayout(): SwipeRefreshLayout = (this as ViewFinder).findView(this, R.id.refresh_layout)
fun Fragment.getRefreshLayout(): SwipeRefreshLayout = (this as ViewFinder).findView(this, R.id.refresh_layout)
fun ViewFinder.getRefreshLayout(): SwipeRefreshLayout = findView(this, R.id.refresh_layout)

fun Activity.getLocationList(): RecyclerView = (this as ViewFinder).findView(this, R.id.rv_location)
fun Fragment.getLocationList(): RecyclerView = (this as ViewFinder).findView(this, R.id.rv_location)
fun ViewFinder.getLocationList(): RecyclerView = findView(this, R.id.rv_location)

/**
 * This text and the layout above both relate to adding a focus location but are looked up
 * separately by their own ids.
 */
fun Activity.getAddFocusText(): TextView = (this as ViewFinder).findView(this, R.id.tv_add_focus_location)
fun Fragment.getAddFocusText(): TextView = (this as ViewFinder).findView(this, R.id.tv_add_focus_location)
fun ViewFinder.getAddFocusText(): TextView = findView(this, R.id.tv_add_focus_location)

/**
 * This overload shares its name with app.ui.qr's getTitleText, which returns MediumBoldTextView
 * for tvTitle; the import picks which one runs.
 */
fun Activity.getTitleText(): TextView = (this as ViewFinder).findView(this, R.id.tv_title)
fun Fragment.getTitleText(): TextView = (this as ViewFinder).findView(this, R.id.tv_title)
fun ViewFinder.getTitleText(): TextView = findView(this, R.id.tv_title)
