/*
 * Supplies ViewPager2 pages from string resource ids given in the constructor. The page count
 * equals the number of ids, and the id at each position picks which fragment is created, so page
 * order follows the order the ids are passed in.
 */
package mm.cws.telenor.app.mytune.account

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import unnamed.StringResourceIds

class MyTuneTabAdapter(fragment: Fragment, private vararg val titleIds: Int) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // An id matching none of the four cases yields an empty Fragment; a position outside
        // titleIds throws.
        return when (titleIds.get(position)) {
            StringResourceIds.mytunes_tab_song_collection -> SongCollectionFragment.newInstance()
            StringResourceIds.mytune_account_tab_crbt -> CallerSettingsFragment.newInstance()
            StringResourceIds.mytune_account_tab_rrbt -> RrbtFragment.instance()
            StringResourceIds.transaction -> TransactionFragment.newInstance()
            else -> Fragment()
        }
    }

    override fun getItemCount(): Int {
        return titleIds.size
    }
}
