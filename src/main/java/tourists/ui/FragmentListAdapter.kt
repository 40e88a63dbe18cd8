package tourists.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pager.BaseFragmentAdapter

/**
 * fm and fragmentList are declared nullable but both are forced non-null, so passing null throws.
 */
class FragmentListAdapter(
    fm: FragmentManager?,
    behavior: Int,
    fragmentList: List<Fragment>?
) : BaseFragmentAdapter(fm!!, behavior) {
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val fragmentManager: FragmentManager? = fm

    init {
        setFragments(fragmentList)
    }

    /**
     * Replaces the whole list and refreshes the pager; a null list throws after the old fragments
     * are cleared.
     */
    fun setFragments(fragmentList: List<Fragment>?) {
        if (fragments.isNotEmpty()) {
            fragments.clear()
        }
        fragments.addAll(fragmentList!!)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Pages have no titles; an empty string is returned for every position.
        return ""
    }
}
