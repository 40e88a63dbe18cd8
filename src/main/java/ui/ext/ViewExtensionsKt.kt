package ui.ext

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollGridView
import com.gardevik.homemodule.R
import viewcache.CachedViewContainer

/**
 * Casts the Activity to CachedViewContainer, so calling this on an Activity that does not
 * implement it throws ClassCastException; the result is cached per container for the divider id.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getDividerOfActivity(): View =
    (this as CachedViewContainer).findCachedViewById(this, R.id.divider)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getDividerOfFragment(): View =
    (this as CachedViewContainer).findCachedViewById(this, R.id.divider)

/**
 * Same lookup as the Activity and Fragment variants, for any container that already implements
 * CachedViewContainer.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun CachedViewContainer.getDividerOfView(): View = findCachedViewById(this, R.id.divider)

/**
 * The unchecked cast to NoScrollGridView throws if the view found under gv_filter_content has
 * another type.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getGvFilterContentOfActivity(): NoScrollGridView =
    (this as CachedViewContainer).findCachedViewById(this, R.id.gv_filter_content) as NoScrollGridView

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getGvFilterContentOfFragment(): NoScrollGridView =
    (this as CachedViewContainer).findCachedViewById(this, R.id.gv_filter_content) as NoScrollGridView

@Suppress("NOTHING_TO_INLINE")
inline fun CachedViewContainer.getGvFilterContentOfView(): NoScrollGridView =
    findCachedViewById(this, R.id.gv_filter_content) as NoScrollGridView

/**
 * The tv_filter_type view must be a MediumBoldTextView, or this cast throws.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTvFilterTypeOfActivity(): MediumBoldTextView =
    (this as CachedViewContainer).findCachedViewById(this, R.id.tv_filter_type) as MediumBoldTextView

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTvFilterTypeOfFragment(): MediumBoldTextView =
    (this as CachedViewContainer).findCachedViewById(this, R.id.tv_filter_type) as MediumBoldTextView

@Suppress("NOTHING_TO_INLINE")
inline fun CachedViewContainer.getTvFilterTypeOfView(): MediumBoldTextView =
    findCachedViewById(this, R.id.tv_filter_type) as MediumBoldTextView
