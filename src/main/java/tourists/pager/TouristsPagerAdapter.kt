package tourists.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gardevik.tourists.ui.ChargeToGetCustomersFragment
import com.gardevik.tourists.ui.MashanglaikeWrapperFragment
import com.gardevik.tourists.ui.PlatformRentersFragment
import com.gardevik.tourists.ui.SendPhotosMessageListFragment
import com.gardevik.tourists.ui.clues.CluesFragment

class TouristsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var fragment = fragment
    /**
     * Must agree with the when branches below: positions 0 to 3 map to fragments.
     */
    override fun getItemCount() = 4

    /**
     * ViewPager2 calls this only for positions below getItemCount, so the else branch is never
     * reached while the count is 4.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PlatformRentersFragment()
            1 -> CluesFragment()
            2 -> SendPhotosMessageListFragment()
            3 -> MashanglaikeWrapperFragment()
            else -> ChargeToGetCustomersFragment()
        }
    }
}
