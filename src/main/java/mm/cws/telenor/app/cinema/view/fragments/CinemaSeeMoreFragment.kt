/*
 * Shows a titled list of cinema items, chosen by the itemType navigation argument. The toolbar
 * title is set only when the host activity is a BaseNavigationActivity. Two item types load data
 * from the activity-scoped CinemaListViewModel into a one-column list, while every other type
 * shows the items array passed in the arguments as a three-column grid with dividers. Tapping an
 * item opens details through CinemaDetailsNavigatorDialog with the item's cinema id and, for list
 * items, its episode id.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.BaseNavigationActivity
import mm.cws.telenor.app.cinema.viewModel.CinemaListViewModel
import unnamed.BaseBindingFragment
import unnamed.CinemaListAdapter
import unnamed.CinemaListItemAdapter
import unnamed.CinemaSeeMoreBinding
import unnamed.CinemaSeeMoreFragmentArgs
import unnamed.DisplayUtil
import unnamed.DrawableResources

class CinemaSeeMoreFragment : BaseBindingFragment<CinemaSeeMoreBinding>() {

    private val args: CinemaSeeMoreFragmentArgs by navArgs()
    /**
     * activityViewModels shares one instance with other fragments of the same activity, so
     * favourites and continue-watching data are held at activity level.
     */
    private val viewModel: CinemaListViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): CinemaSeeMoreBinding {
        return CinemaSeeMoreBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity
        if (activity is BaseNavigationActivity) {
            activity.setToolbarTitle(args.title)
        }

        loadCinemas()
    }

    // Item types 125 and 126 show a locally loaded list in one column; any other type shows the passed items in a grid
    private fun loadCinemas() {
        when (args.itemType) {
            125 -> {
                binding.b.layoutManager = LinearLayoutManager(requireContext())
                viewModel.loadContinueWatching().observe(viewLifecycleOwner) {
                    // A new adapter is built on every emission, so the list is fully rebuilt with
                    // each update.
                    binding.b.adapter = CinemaListItemAdapter().apply {
                        updateItems(it)
                        setOnItemClickListener { item, _ ->
                            openDetails(item.cinemaId, item.episodeId)
                        }
                    }
                }
            }
            126 -> {
                binding.b.layoutManager = LinearLayoutManager(requireContext())
                viewModel.myFavoritesLive.observe(viewLifecycleOwner) {
                    binding.b.adapter = CinemaListItemAdapter().apply {
                        updateItems(it)
                        setOnItemClickListener { item, _ ->
                            openDetails(item.cinemaId, item.episodeId)
                        }
                    }
                }
            }
            else -> {
                setupGrid()
            }
        }
    }

    private fun setupGrid() {
        // If the divider drawable can't be loaded, the method returns before any layout manager or
        // adapter is set, leaving the grid empty.
        val drawable =
            getDrawable(requireContext(), DrawableResources.white_vertical_divider)
                ?: return

        // Vertical and horizontal decorations share one drawable, drawing lines between rows and
        // between columns.
        binding.b.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).also {
            it.setDrawable(drawable)
        })
        binding.b.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.HORIZONTAL).also {
            it.setDrawable(drawable)
        })

        // Adds an 8 dp left margin only when the params are ConstraintLayout ones; assigning them
        // back makes the view apply the change.
        val layoutParams = binding.b.layoutParams
        (layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.setMargins(DisplayUtil.dpToPxInt(8), 0, 0, 0)
        }
        binding.b.layoutParams = layoutParams

        val spanCount = 3

        binding.b.layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.b.adapter = CinemaListAdapter().apply {
            // A null items argument stays null; otherwise the array is turned into a list.
            updateItems(args.items?.toList())
            // Grid items open without an episode, so the episode id is null.
            setOnItemClickListener { item, _ ->
                openDetails(item.cinemaId, null)
            }
        }
    }

    private fun openDetails(cinemaId: Int?, cinemaEpisodeId: Int?) {
        CinemaDetailsNavigatorDialog.navigateToDetails(
            cinemaId,
            cinemaEpisodeId,
            navController = findNavController()
        )
    }
}
