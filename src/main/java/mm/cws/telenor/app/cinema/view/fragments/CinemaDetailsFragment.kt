/*
 * Shows the details of one cinema item and plays its video. The item comes from the navigation
 * args or, when absent, is loaded by id. onViewCreated sets up the player and then observes the
 * view model: currentItemLive binds details and starts playback, and the switchDetector play-block
 * observer passes video URLs to startPlayingVideo. Network-type changes stop the player and show a
 * dialog whose OK restarts playback. startPlayback is the shared entry point that either selects
 * an episode or requests a video link. resumeAfterSwitch carries the player's playing state across
 * a network switch into the next loadUrl call.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.BaseNavigationActivity
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import mm.cws.telenor.app.cinema.data.model.TabNames
import mm.cws.telenor.app.cinema.viewModel.CinemaListViewModel
import mm.cws.telenor.app.cinema.viewModel.CinemaViewModel
import androidx.navigation.fragment.findNavController
import unnamed.StatefulBindingFragment
import unnamed.CinemaDetailsArgs
import unnamed.CinemaDetailsBinding
import unnamed.DrawableResources
import unnamed.AppLogger
import unnamed.FragmentVideoPlayer
import unnamed.FullscreenListener
import unnamed.NavigationTarget
import unnamed.NetSwitchDetector
import unnamed.AccountSessionManager
import unnamed.StringResourceIds
import unnamed.lifecycleBound
import unnamed.navigateSafely
import unnamed.bindRecommendedItems
import unnamed.configureDetailsButtons

class CinemaDetailsFragment : StatefulBindingFragment<CinemaDetailsBinding>() {

    private val args by navArgs<CinemaDetailsArgs>()

    private val listViewModel by activityViewModels<CinemaListViewModel>()

    /**
     * This view model is scoped to the fragment but built through a factory made from the hosting
     * activity and the fragment's default factory; listViewModel, by contrast, is shared with the
     * activity.
     */
    private val cinemaViewModel by viewModels<CinemaViewModel> {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    private val tmVideoPlayer by FragmentVideoPlayer(this)

    /**
     * Lazy, so the handler and its cinemaViewModel reference are first created when onViewCreated
     * uses them.
     */
    private val switchDetector by lazy {
        CinemaAttributeHandler(this, cinemaViewModel)
    }

    /**
     * Starts true so that normal loads follow the default path. onSwitchNetwork overwrites it with
     * the player's playing state, and startPlayingVideo passes it once to loadUrl and then resets
     * it to true.
     */
    private var resumeAfterSwitch: Boolean = true

    private var netSwitchDetector: NetSwitchDetector by lifecycleBound()

    private val isBig9Tab get() = args.cinemaSource == TabNames.BIG9.value
    private val isItemMissing get() = args.cinema == null


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CinemaDetailsBinding {
        return CinemaDetailsBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment-scoped view model can outlive this view, for example on the back stack, so
        // its state is cleared together with the view.
        cinemaViewModel.resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //region NetworkMonitor
        netSwitchDetector = NetSwitchDetector(requireContext())
        //endregion

        //region videoplayer
        tmVideoPlayer.bindControls(
            binding.videoPlayerView,
            activity as? FullscreenListener
        ) { startPlayback() }
        tmVideoPlayer.setLogo(
            if (isBig9Tab) {
                DrawableResources.cinema_player_logo_big9
            } else {
                DrawableResources.cinema_player_logo_mahar
            }, null, null, null
        )
        tmVideoPlayer.setOnEnded(::onPlayNextEpisode)
        //endregion
        //region Media Player
        if (isItemMissing) {
            // With no item in the args, the item is loaded by id. Null emissions are skipped, and
            // showItem runs again on each non-null emission.
            cinemaViewModel.getCinemaById(args.cinemaId)
                .observe(viewLifecycleOwner, Observer { cinemaItem ->
                    if (cinemaItem == null) return@Observer
                    showItem(cinemaItem)
                })
        } else {
            // The non-null assertion holds because isItemMissing is false on this branch.
            val cinemaItem = args.cinema!!
            showItem(cinemaItem)
        }
        cinemaViewModel.navigationLive.observe(viewLifecycleOwner, Observer(::onSubscriptionNavigation))
        //endregion
        //region switchDetector
        switchDetector.updateSelection(args.cinemaId, args.cinemaSource)
        switchDetector.observePlayBlock(::startPlayingVideo)
        //endregion
        netSwitchDetector.isMobileData.observe(viewLifecycleOwner, Observer(::onSwitchNetwork))

        // Each emission is a pair of the current item and the next item. If the current item is
        // null, only the next item's details are bound and nothing plays. Otherwise the current
        // item is bound and playback starts.
        cinemaViewModel.currentItemLive.observe(viewLifecycleOwner, Observer { (item, nextItem) ->
            if (item == null) {
                if (nextItem == null) return@Observer
                bindItemDetails(nextItem)
                return@Observer
            }

            bindItemDetails(item)
            startPlayback()

            // The player is prepared in one of two ways: with a blank label and nulls when the
            // next item has the same cinemaId, or with "Next Episode", 45000L and
            // onPlayNextEpisode as the callback.
            if (item.cinemaId == nextItem?.cinemaId) {
                tmVideoPlayer.prepare2("", null, null)
            } else {
                tmVideoPlayer.prepare2("Next Episode", 45000L, ::onPlayNextEpisode)
            }

        })

    }//onViewCreate


    override val viewModel: AppApiViewModel get() {
        return cinemaViewModel
    }

    /**
     * Runs when playback ends (setOnEnded) and through the prepare2 callback. It marks the episode
     * watched, halts the player and advances the view model's index.
     */
    private fun onPlayNextEpisode() {
        cinemaViewModel.markEpisodeWatched()
        tmVideoPlayer.pause()
        tmVideoPlayer.stop()
        cinemaViewModel.selectNextIndex()
    }


    private fun onSubscriptionNavigation(navigation: NavigationTarget?) {
        if (navigation == null) return
        when (navigation) {
            NavigationTarget.NAVIGATE_TO_OTP -> {
                // The listener is registered before navigating so that the OTP screen's "RESULT"
                // is caught. Only a message equal to "success", ignoring case, restarts playback.
                setFragmentResultListener("RESULT") { _, bundle ->
                    if (bundle.getString("message")?.lowercase() == "success") {
                        startPlayback()
                    }
                }
                // A null requestId is sent as -1.
                findNavController().navigateSafely(CinemaDetailsActions.cinemaOtpAction(navigation.requestId ?: -1))

            }
            NavigationTarget.NAVIGATE_TO_DETAILS -> {
                startPlayback()
            }
            else -> {}
        }
    }

    private fun onSwitchNetwork(isMobileData: Boolean?) {
        AppLogger.logObject("onSwitchNetwork: isMobileData -> $isMobileData")
        if (isMobileData == null) return
        AppLogger.logObject(
            "State: ${tmVideoPlayer.playbackState}; Playing: ${tmVideoPlayer.isPlaying}; Loading: ${tmVideoPlayer.isLoading}"
        )
        // Only playbackState values 2 and 3 lead on to the dialog. Any other state returns without
        // pausing.
        if (
            tmVideoPlayer.playbackState != 3
            && tmVideoPlayer.playbackState != 2
        ) {
            return
        }

        // The playing flag is captured before pause() changes it, so the reload after the dialog
        // can keep the prior state.
        resumeAfterSwitch = tmVideoPlayer.isPlaying
        tmVideoPlayer.pause()
        tmVideoPlayer.stop()
        val message = if (isBig9Tab) {
            StringResourceIds.cinema_network_switch_popup_msg_big9
        } else {
            StringResourceIds.cinema_network_switch_popup_msg
        }
        showCommonDialog(null, message, false, StringResourceIds.ok_caps) { _, _ ->

            if (isItemMissing) {
                cinemaViewModel.getCinemaById(args.cinemaId)
                    .value?.run {
                        source?.let { startPlayback(it) }
                    }
            } else {
                startPlayback()
            }
        }
    }


    /**
     * The arguments default to the navigation args. The first values of both flows are read. If
     * episodes exist but no item is selected yet, the last index is selected instead of requesting
     * a link. Otherwise a link is requested, and cinemaId may still be null.
     */
    private fun startPlayback(source: String = args.cinemaSource, itemId: Int = args.cinemaId) =
        lifecycleScope.launch {
            val cinemaId = cinemaViewModel.cinemaItemFlow.first()?.cinemaId
            val hasEpisodes = cinemaViewModel.hasEpisodesFlow.first()
            if (hasEpisodes == true && cinemaId == null) {
                cinemaViewModel.selectLastIndex()
            } else {
                // Setup is repeated because the source can differ from args.cinemaSource when it
                // comes from the network-switch popup.
                switchDetector.updateSelection(itemId, source)
                cinemaViewModel.generateVideoLink(itemId, source, cinemaId)

            }
        }

    /**
     * launchWhenStarted holds this work until the lifecycle is at least STARTED. The session id
     * joins the msisdn and the item id, so msisdn M with item 12 gives "M-12". When the flow has
     * no item, args.cinemaId is used instead.
     */
    private fun startPlayingVideo(url: String?) = lifecycleScope.launchWhenStarted {
        val cinemaItem = cinemaViewModel.cinemaItemFlow.first()
        val cinemaId = cinemaItem?.cinemaId ?: args.cinemaId
        val sessionId = "${AccountSessionManager.getMsisdn()}-$cinemaId"

        tmVideoPlayer.setTitle("${AccountSessionManager.getMsisdn()}")
        tmVideoPlayer.loadUrl(
            url,
            resumeAfterSwitch,
            sessionId,
        )
        resumeAfterSwitch = true
        // This call uses args.cinemaId, not the cinemaId computed above.
        cinemaViewModel.markEpisodeWatching(args.cinemaId, cinemaItem)
    }

    private fun showItem(item: CinemaListItem) {
        val context = activity
        // The toolbar title is set only when the host is a BaseNavigationActivity.
        if (context is BaseNavigationActivity) {
            context.setToolbarTitle(item.title)
        }
        cinemaViewModel.setSelectedItem(item)
        // A negative episodeId means no episode was requested, so the item is bound directly.
        // Otherwise the view model is asked to select that episode, and nothing is bound here.
        if (args.episodeId < 0) {
            bindItemDetails(item)
        } else {
            cinemaViewModel.selectCinemaById(args.episodeId)
        }
    }

    /**
     * Called from showItem and from currentItemLive. The buttons always get the args' cinemaId as
     * bannerNumber and the args' source, whichever item is being shown.
     */
    private fun bindItemDetails(item: CinemaListItem) {
        configureDetailsButtons(
            binding = binding.layoutButtons,
            cinemaViewModel = cinemaViewModel,
            bannerNumber = args.cinemaId,
            cinema = item,
            cinemaSource = args.cinemaSource
        )

        bindRecommendedItems(
            binding.layoutMoreLikeThis,
            item,
            args.episodeId
        )

        binding.tvTitle.text = item.title
        binding.tvDescription.text = item.description

        tmVideoPlayer.setImage(item.bannerImage)
    }


}//class CinemaDetailsFragment
