/*
 * Supplies two ViewPager2 pages, FirstTabFragment at 0 and GoldenFarmRewardHistoryFragment at 1,
 * and creates a new instance on each createFragment call.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import mm.cws.telenor.app.game.goldenfarm.rewards.GoldenFarmRewardHistoryFragment

class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val factories = mapOf<Int, () -> Fragment>(
        0 to { FirstTabFragment() },
        1 to { GoldenFarmRewardHistoryFragment() }
    )

    override fun getItemCount() = this.factories.count()

    /**
     * Any other position throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = this.factories[position]?.invoke()
        ?: throw IndexOutOfBoundsException()
}
