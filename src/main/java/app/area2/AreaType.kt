package app.area2

/**
 * Only two kinds exist, so a `when` over this enum must cover SUB and AREA.
 */
enum class AreaType { SUB, AREA }
