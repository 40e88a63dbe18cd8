package app.util2

/**
 * This class declares no members, so instances carry no state.
 */
class StabilityMarker
