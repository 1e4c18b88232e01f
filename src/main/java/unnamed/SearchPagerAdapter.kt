package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The caller tunes search's pages: the matching songs (the artist and album pages are not in the tree). */
class SearchPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 1

    override fun createFragment(position: Int): Fragment = MyTuneSearchFragment()
}
