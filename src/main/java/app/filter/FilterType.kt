package app.filter

/**
 * Declaration order sets each constant's ordinal, so a reorder changes any stored or compared
 * ordinal.
 */
enum class FilterType {
    Subway,
    Area,
    Rent,
    More,
    Sort,
    Commute,
    HouseType,
    FilterGroup,
    Location,
    Search,
    FindMateMore;


    companion object {
        /**
         * Returns a new array on every call, in declaration order; a new constant must be added
         * here as well.
         */
        fun getAll(): Array<FilterType> = arrayOf(
                Subway,
                Area,
                Rent,
                More,
                Sort,
                Commute,
                HouseType,
                FilterGroup,
                Location,
                Search,
                FindMateMore)
    }
}
