package app.ui.pooling

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import androidx.customview.poolingcontainer.R

/**
 * [View] tag key under which a [View] is marked as a pooling container, see
 * [View.isPoolingContainer] and [View.setPoolingContainer].
 */
val IS_POOLING_CONTAINER_TAG = R.id.is_pooling_container_tag

/**
 * The [View] tag used to set and get the [PoolingContainerListenerHolder].
 */
val POOLING_CONTAINER_LISTENER_HOLDER_TAG = R.id.pooling_container_listener_holder_tag

/**
 * Registers a [PoolingContainerListener] that gets called back when this [View] is released by
 * [releaseDescendants] or [releaseChildren].
 */
@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    // The first call creates a holder and stores it as a tag, so later adds and removes on this
    // view reach the same list.
    getOrCreateHolder().addListener(listener)
}

/**
 * Dispatches the release event for this View as well as all of its descendants.
 */
fun View.releaseDescendants() {
    // allViews includes this view itself as well as every nested descendant, not only direct
    // children.
    for (desc in allViews) {
        // A view that never had a listener gets an empty holder attached here as a side effect of
        // releasing.
        desc.getOrCreateHolder().dispatchRelease()
    }
}

/**
 * Dispatches the release event for all of this [ViewGroup]'s direct children, but not for this
 * container view. This method is different from [View.releaseDescendants] in that the call has no
 * effect on this container [View].
 */
fun ViewGroup.releaseChildren() {
    // Only direct children are released; grandchildren are not visited.
    for (child in children) {
        child.getOrCreateHolder().dispatchRelease()
    }
}

/**
 * Returns the current [PoolingContainerListenerHolder] associated with this [View], or creates a
 * new one if it doesn't already exist and returns it.
 */
private fun View.getOrCreateHolder(): PoolingContainerListenerHolder {
    // A tag under this key holding another type throws ClassCastException; only a missing tag
    // leads to creation.
    return getTag(POOLING_CONTAINER_LISTENER_HOLDER_TAG) as PoolingContainerListenerHolder?
        ?: PoolingContainerListenerHolder().also {
            // Storing the new holder makes later calls on this view reuse it instead of making a
            // fresh, empty one.
            setTag(POOLING_CONTAINER_LISTENER_HOLDER_TAG, it)
        }
}

/**
 * Returns whether this [View] has been set as a pooling container by calling
 * [View.setPoolingContainer].
 */
fun View.isPoolingContainer() = getTag(IS_POOLING_CONTAINER_TAG) as? Boolean ?: false

/**
 * Returns whether one of this view's parents is set as a pooling container by calling
 * [View.setPoolingContainer].
 */
fun View.isWithinPoolingContainer() = this.ancestors.any { it is View && it.isPoolingContainer() }

/**
 * Removes a previously added [PoolingContainerListener].
 *
 * @param listener The PoolingContainerListener to be removed
 */
@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    // Removing from a view with no holder attaches an empty one; removing an unregistered listener
    // changes nothing.
    getOrCreateHolder().removeListener(listener)
}

/**
 * Marks this [View] as a pooling container, or clears that mark.
 *
 * @param value The boolean value indicating whether the view is a pooling container.
 */
fun View.setPoolingContainer(value: Boolean) {
    // Stored as a Boolean tag; isPoolingContainer treats a missing or non-Boolean tag as false.
    setTag(IS_POOLING_CONTAINER_TAG, value)
}
