package app.views.status

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder

/**
 * As in the other view files, the receiver must implement ViewFinder, or the cast throws before
 * any lookup takes place.
 */
fun  Activity.getTvAreas():     android.widget.TextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvAreas)}
fun  Fragment.getTvAreas():     android.widget.TextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvAreas)}
/**
 * The ViewFinder overload avoids the cast; the Activity and Fragment versions reduce to this call
 * once the cast succeeds.
 */
fun ViewFinder.getTvAreas():     android.widget.TextView{return findView(this,com.gardevik.tourists.R.id.tvAreas)}
fun  Activity.getTvCity():     android.widget.TextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvCity)}
fun  Fragment.getTvCity():     android.widget.TextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvCity)}
fun ViewFinder.getTvCity():     android.widget.TextView{return findView(this,com.gardevik.tourists.R.id.tvCity)}
fun  Activity.getTvStatus():     android.widget.TextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvStatus)}
fun  Fragment.getTvStatus():     android.widget.TextView{val finder = this as ViewFinder; return finder.findView(finder,com.gardevik.tourists.R.id.tvStatus)}
fun ViewFinder.getTvStatus():     android.widget.TextView{return findView(this,com.gardevik.tourists.R.id.tvStatus)}
