package app.filter.provider

/**
 * Each value must differ, since the adapter picks a provider by view type.
 */
object FilterViewTypes {
    const val COMMON = 0
    const val RENT_CUSTOM = 1
}
