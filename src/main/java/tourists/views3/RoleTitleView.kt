package tourists.views3

/**
 * Not Refreshable, unlike the other views here. It only takes a search text and an integer type.
 */
interface RoleTitleView {

    fun setSearchText(searchText: String)

    fun setType(type: Int)
}
