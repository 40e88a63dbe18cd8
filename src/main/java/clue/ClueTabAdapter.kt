package clue

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.gardevik.tourists.ui.GetClueRightNowFragment
import com.gardevik.tourists.ui.MyCustomerFragment

import app.action.RouteNavigator

/**
 * Hosts exactly two tabs in a ViewPager2; the fragment it is built with is kept as hostFragment.
 */
class ClueTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var hostFragment: Fragment = fragment

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * The else branch is never reached while getItemCount returns 2.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                GetClueRightNowFragment()
            }
            1 -> {
                // Resolved through the router; the non-null assertion crashes if the route is not
                // registered.
                RouteNavigator("/OARMessageModule/shareMessgePage").createFragment<Fragment>()!!
            }

            else -> {
                MyCustomerFragment()
            }
        }
    }
}
