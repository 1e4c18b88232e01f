package mm.cws.telenor.app.star.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import unnamed.StarFragment

/**
 * The star list's pages: the rewards (StarFragment, the backend's Telenor rewards). The near-me
 * page (layout fragment_star_near_me) has no screen in the tree, so the pager holds the one page.
 */
class StarRewardsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment = StarFragment()
}
