package mm.cws.telenor.app.star.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import mm.cws.telenor.app.star.view.fragments.starrewards.StarNearMeFragment
import unnamed.StarFragment

/**
 * The star list's pages: the rewards (StarFragment, the backend's Telenor rewards) and near me
 * (StarNearMeFragment, the partner offers near the device).
 */
class StarRewardsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> StarFragment()
        else -> StarNearMeFragment()
    }
}
