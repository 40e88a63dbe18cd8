package tourists.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GrabTabsAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, 1) {

    /**
     * Titles are matched to fragments by position; fragments beyond three items have no title and
     * getPageTitle would fail.
     */
    private val titles = arrayListOf("全部", "抢客", "充值获客")

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
