package tourists.views3

/**
 * Not Refreshable, unlike the other views here. It only takes a title and an integer type.
 */
interface RoleTitleView {

    fun showTitle(title: String)

    fun setType(type: Int)
}
