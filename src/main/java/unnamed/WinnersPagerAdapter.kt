/*
 * Serves one page per season, up to the count given by the caller. Each page fragment receives its
 * position in its arguments. Every page shares the activity's winners view model and observes the
 * list for its own position, rebuilding its rows whenever that list changes.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import mm.cws.telenor.app.game.bikerush.seasonalWinners.BikeSeasonalWinnerViewModel

/** The Bike Rush seasonal winners' pages: one per season ([count]), each listing that season's winners. */
class WinnersPagerAdapter(fragment: Fragment, private val count: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = count

    /**
     * The position travels in the arguments rather than a constructor parameter, so a page that
     * the fragment manager recreates still knows its season.
     */
    override fun createFragment(position: Int): Fragment = WinnersPage().apply { arguments = bundleOf("position" to position) }

    /** A season's winners (the activity's winners view model, by the page's position): name, number and prize. */
    class WinnersPage : Fragment() {
        /**
         * Scoped to the activity, so all pages and the host screen share one view model instance.
         */
        private val viewModel by activityViewModels<BikeSeasonalWinnerViewModel>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Observed with the view's lifecycle, so the observer is dropped when the page's view
            // is destroyed even if the fragment itself lives on.
            viewModel.getWinnersByTabPosition(requireArguments().getInt("position")).observe(viewLifecycleOwner) { winners ->
                (view as LinearLayout).removeAllViews()
                winners.forEach { winner ->
                    view.addView(TextView(view.context).apply {
                        // Padding values are raw pixels, not dp.
                        setPadding(32, 16, 32, 16)
                        text = getString(R.string.bike_rush_winner_row, winner.name, winner.msisdn, winner.prizeName)
                    })
                }
            }
        }
    }
}
