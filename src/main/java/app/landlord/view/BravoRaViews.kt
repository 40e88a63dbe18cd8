package app.landlord.view

import android.app.Activity

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R

/**
 * The cast throws ClassCastException unless the Activity implements ViewFinder; the same holds for
 * the Fragment variant below.
 */
fun Activity.getRvBravoRa() = (this as ViewFinder).run { findView<NoScrollRecyclerView>(this, R.id.rvBravoRa) }
fun Fragment.getRvBravoRa() = (this as ViewFinder).run { findView<NoScrollRecyclerView>(this, R.id.rvBravoRa) }
/**
 * Same lookup for hosts already typed as ViewFinder, so no cast is needed.
 */
fun ViewFinder.getRvBravoRa() = findView<NoScrollRecyclerView>(this, R.id.rvBravoRa)
