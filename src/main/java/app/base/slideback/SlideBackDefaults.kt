package app.base.slideback

import app.density.dpToPx

/**
 * Converted once when the object first loads, so it reflects the density at that moment.
 */
object SlideBackDefaults {
    /** Width of the left edge zone in which a swipe-back gesture may start. */
    val edgeThreshold = 16.dpToPx()
}
