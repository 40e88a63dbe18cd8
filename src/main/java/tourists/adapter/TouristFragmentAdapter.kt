package tourists.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Hands out the given instances directly, so the list must not be shared with another pager.
 */
class TouristFragmentAdapter(fm: Fragment, fragments: List<Fragment>) : FragmentStateAdapter(fm) {

  val fragments = fragments
  override fun getItemCount(): Int {
    return fragments.size
  }

  /**
   * Throws IndexOutOfBoundsException when position is outside the list.
   */
  override fun createFragment(position: Int): Fragment {
    return fragments.get(position)
  }

}
