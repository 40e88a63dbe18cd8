package geo

import android.location.Location

/**
 * Resolves to the member property, not itself, so no recursion.
 */
fun Location.latitude(): Double = latitude
fun Location.longitude(): Double = longitude
