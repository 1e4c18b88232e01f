package mm.cws.telenor.app.star.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import mm.cws.telenor.app.star.view.fragments.starrewards.StarNearMeFragment
import unnamed.StarFragment
import unnamed.StringResourceIds

/**
 * The star list's offers pages, by their tabs' titles: the rewards (StarFragment) and near me
 * (StarNearMeFragment).
 */
class StarOffersPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val pages = listOf(StringResourceIds.rewards, StringResourceIds.near_me)

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        if (pages[position] == StringResourceIds.near_me) StarNearMeFragment() else StarFragment()

    fun getTabTitle(position: Int): String = activity.getString(pages[position])

    fun indexOf(page: Int): Int = pages.indexOf(page)

    /** Where [page] stands, at most [position]; -1 when the pager has no such page. */
    fun findPosition(position: Int, page: Int): Int = indexOf(page).let { if (it < 0) it else minOf(it, position) }

    companion object {
        /** The offers' forMe list has no page in the build (no fragment shows it), so no tab. */
        fun forMePage(): Int = StringResourceIds.recommended
    }
}
