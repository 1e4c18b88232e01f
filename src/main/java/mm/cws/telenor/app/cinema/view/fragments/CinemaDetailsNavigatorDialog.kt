/*
 * A non-cancelable dialog that acts as a routing step: it reads a cinema id and an optional
 * episode id from its arguments, looks the cinema up through CinemaViewModel, navigates to series
 * or cinema details, logs play events and dismisses itself. Callers open it through
 * navigateToDetails, which writes the same argument keys that onViewCreated reads.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.cinema.viewModel.CinemaViewModel
import unnamed.FacebookFirebaseTracker
import unnamed.BaseBindingDialogFragment
import unnamed.CinemaDetailsNavigatorBinding
import unnamed.getLastClickTime
import unnamed.getOptionalInt
import unnamed.isLifecycleStarted
import unnamed.setLastClickTime

class CinemaDetailsNavigatorDialog : BaseBindingDialogFragment<CinemaDetailsNavigatorBinding>() {
    /**
     * viewModels keeps this fragment as the owner; the lambda only supplies the factory, built
     * from the hosting activity.
     */
    override val viewModel: CinemaViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CinemaDetailsNavigatorBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so each outcome below has to call
        // dismiss itself.
        isCancelable = false
        openCinemaDetails(arguments.getOptionalInt("cinematag"), arguments.getOptionalInt("episodetag"))
    }

    /**
     * Shared exit for a cinema that could not be found or that has no source.
     */
    private fun showNoDataToast() {
        Toast.makeText(
            requireContext(),
            getString(R.string.no_data_found),
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    private fun openCinemaDetails(cinemaId: Int?, episodeId: Int?) {
        if (cinemaId == null) {
            dismiss()
            return
        }
        // The observer is tied to the view lifecycle, and each emission runs the whole check,
        // route and log sequence.
        viewModel.getCinemaById(cinemaId).observe(viewLifecycleOwner) { cinemaItem ->
            val title: String?
            if (cinemaItem?.cinemaId == null) {
                showNoDataToast()
                return@observe
            }
            val cinemaIdInt = cinemaItem.cinemaId!!
            val source = cinemaItem.source
            if (source == null) {
                showNoDataToast()
                return@observe
            }

            // Ignore repeated taps within one second of the last navigation.
            if (isLifecycleStarted(lifecycle) &&
                getLastClickTime() + 1000L <= System.currentTimeMillis()
            ) {
                // The time is stored before navigating, so an emission that arrives right after
                // this one falls inside the one-second window.
                setLastClickTime(System.currentTimeMillis())

                // A series with no chosen episode (null or -1) goes to series details. Movies, and
                // series with an episode, go to cinema details, where -1 means no episode. For
                // example, a series with episodeId 5 opens cinema details for episode 5.
                val action =
                    if (cinemaItem.isSeries() && (episodeId == null || episodeId == -1)) {
                        CinemaDetailsNavigatorDirections.toSeriesDetailsAction(
                            cinemaIdInt,
                            source,
                            cinemaItem
                        )
                    } else {
                        CinemaDetailsNavigatorDirections.toCinemaDetailsAction(
                            cinemaIdInt,
                            source,
                            cinemaItem,
                            episodeId ?: -1
                        )
                    }
                findNavController().navigate(action)
            }
            // Logging and dismiss still run when the debounce or lifecycle check skipped
            // navigation. A missing title is logged as "id-" plus the id, for example id-42.
            title = if (cinemaItem.title == null) {
                "id-$cinemaIdInt"
            } else {
                cinemaItem.title
            }
            val eventName =
                if (cinemaItem.isSeries()) "YaTha_SeriesPlay" else "YaTha_MoviePlay"
            FacebookFirebaseTracker.logEvent(
                eventName,
                bundleOf(
                    "name" to title,
                    "source" to source
                )
            )
            // A generic play event follows every series or movie event.
            FacebookFirebaseTracker.logEvent("YaTha_MaharPlay")
            dismiss()
        }
    }

    companion object {
        /**
         * The keys here must match the ones onViewCreated reads. Null ids are passed through
         * unchanged.
         */
        fun navigateToDetails(cinemaId: Int?, episodeId: Int?, navController: NavController) {
            navController.navigate(
                R.id.cinemaDetailsNavigatorDialog,
                bundleOf(
                    "cinematag" to cinemaId,
                    "episodetag" to episodeId
                )
            )
        }
    }
}
