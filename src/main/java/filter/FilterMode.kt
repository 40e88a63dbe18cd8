package filter

/**
 * Which kind of location a location filter is picking: districts and areas, or subway lines and
 * stations.
 */
enum class FilterMode {
    AREA,
    SUB
}
