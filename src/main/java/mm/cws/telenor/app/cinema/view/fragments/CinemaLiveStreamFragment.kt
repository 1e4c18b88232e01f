/*
 * Runs a live TV screen with a banner, a vertical list of channels taken from the activity-shared
 * list view model, and a video player for the selected channel. Picking a channel only stops
 * playback, records it in currentItem and shows its banner image in the player. Playback is
 * requested later, by the player's play callback, a details navigation result, a successful OTP
 * result or the network-switch dialog, each of which asks the view model to generate a video link
 * for currentItem. The resulting URL returns through the attribute handler's play-block observer
 * and is loaded into the player.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import mm.cws.telenor.app.cinema.data.model.TabNames
import mm.cws.telenor.app.cinema.viewModel.CinemaListViewModel
import mm.cws.telenor.app.cinema.viewModel.CinemaViewModel
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.AppNavigator.Companion.navigateWithDirections
import mm.cws.telenor.app.utils.cleverTap.YaThaAnalytics
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.ChannelAdapter
import unnamed.CinemaLiveStreamBinding
import unnamed.DisplayUtil
import unnamed.LiveStreamFragmentArgs
import unnamed.NetSwitchDetector
import unnamed.FullscreenListener
import unnamed.FragmentVideoPlayer
import unnamed.AccountSessionManager
import unnamed.StringResourceIds
import unnamed.NavigationTarget
import unnamed.VideoPlayerControls
import unnamed.lifecycleBound
import unnamed.navigateToUrl
import unnamed.showCommonDialog

class CinemaLiveStreamFragment : BaseBindingFragment<CinemaLiveStreamBinding>() {

    private val tmVideoPlayer: VideoPlayerControls by FragmentVideoPlayer(this)

    /**
     * Both lateinit fields must be assigned before onViewCreated runs, because the analytics call
     * there and the banner click would otherwise throw UninitializedPropertyAccessException.
     */
    lateinit var cinemaAnalytics: YaThaAnalytics
    lateinit var deeplinkNavigator: DeeplinkNavigator

    private val viewModel: CinemaViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    private val navArgs: LiveStreamFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so attributeLive is shared with other screens of the same activity
     * rather than fetched per fragment.
     */
    private val listViewModel: CinemaListViewModel by activityViewModels()

    /**
     * Lazy, so the handler is first built inside onViewCreated, when observePlayBlock is called.
     */
    private val playbackHelper by lazy { CinemaAttributeHandler(this, viewModel) }

    override fun getBaseViewModel(): AppApiViewModel = viewModel

    /**
     * Stays null until a channel is selected, and every play path reads it through a null check,
     * so nothing plays before the first selection.
     */
    private var currentItem: CinemaListItem? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CinemaLiveStreamBinding {
        return CinemaLiveStreamBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here before the view is torn down
        // and reattached in the next onViewCreated.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        viewModel.resetState()
    }

    private var adapter = ChannelAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cinemaAnalytics.trackLiveTvLandingPage()
        netSwitchDetector = NetSwitchDetector(requireContext())
        with(tmVideoPlayer) {
            // The player's play action replays whichever channel is current, and does nothing when
            // none is selected.
            bindControls(binding.videoPlayerView, activity as? FullscreenListener) {
                currentItem?.let { playCinemaItem(it) }
            }
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@CinemaLiveStreamFragment.adapter
        }

        adapter.setOnItemClick { m, viewType ->
            onClickLiveChannel(m, viewType)
        }
        binding.ivLiveBanner.setOnClickListener {
            val attribute = listViewModel.attributeLive.value
            val liveTvBanner = attribute?.liveTvBanner
            AppLogger.logObject("LiveTvBanner: $liveTvBanner")
            liveTvBanner?.link?.let {
                deeplinkNavigator.navigateToUrl(it, false, liveTvBanner.title)
            }
        }
        // Each emission resubmits the list and reselects a channel, which also stops whatever is
        // playing.
        listViewModel.attributeLive.observe(viewLifecycleOwner) { attribute ->
            AppLogger.logObject("onViewCreated: $attribute")
            if (!isAdded) return@observe
            attribute?.liveTvBanner?.let { liveTvBanner ->
                val bannerView = binding.ivLiveBanner
                val image = liveTvBanner.image
                // Screens narrower than 750 get the 2x image, for example a width of 720 uses
                // imgUrl2x while 1080 uses imgUrl3x.
                val bannerForScreenWidth3x = if (DisplayUtil.screenWidth < 750) {
                    image?.imgUrl2x
                } else {
                    image?.imgUrl3x
                }

                // The banner is hidden when the chosen URL is null, but the load below still runs.
                bannerView.isVisible = bannerForScreenWidth3x != null

                // Skip loading while the hosting activity is going away
                val hostActivity = bannerView.context as? Activity
                if (hostActivity?.isDestroyed != true && hostActivity?.isFinishing != true) {
                    val request = try {
                        // Glide is bound to this fragment, so the request follows its lifecycle.
                        // The activity check above keeps it from starting during teardown.
                        Glide.with(this@CinemaLiveStreamFragment).load(bannerForScreenWidth3x)
                    } catch (e: Exception) {
                        AppLogger.logThrowable(e)
                        null
                    }
                    request?.into(bannerView)
                }
            }

            // Only the first mytm group is used, and an empty item list becomes null before it
            // reaches the adapter.
            val mytmDataList = attribute?.liveTv?.mytm?.firstOrNull()?.items?.takeIf { it.isNotEmpty() }
            adapter.submitItems(mytmDataList)
            // Matching compares strings, so cinemaId 42 matches the argument "42". With no match
            // indexOfFirst gives -1, takeIf turns it into null and the first item is chosen.
            val index = mytmDataList?.indexOfFirst {
                it.cinemaId.toString() == navArgs.cinemaId
            }?.takeIf { it >= 0 } ?: 0
            // The index is in range here because an empty list was already turned into null.
            val liveTvItem = mytmDataList?.get(index)
            liveTvItem?.let {
                onClickLiveChannel(it)
            }
        }
        viewModel.navigationLive.observe(viewLifecycleOwner) { result ->
            onSubscriptionNavigation(result)
        }

        playbackHelper.observePlayBlock { playBlock ->
            startPlayingVideo(playBlock)
        }
        netSwitchDetector.isMobileData.observe(viewLifecycleOwner, this::onSwitchNetwork)
    }

    private fun onSwitchNetwork(isMobileData: Boolean?) {
        AppLogger.logObject("onSwitchNetwork: isMobileData -> $isMobileData")
        // A null value is ignored. Both true and false count as a network switch.
        if (isMobileData != null) {
            val liveTvItem = currentItem ?: return
            AppLogger.logObject(
                "State: ${tmVideoPlayer.playbackState}; Playing: ${tmVideoPlayer.isPlaying}; Loading: ${tmVideoPlayer.isLoading}"
            )
            // Only a player that is ready or buffering is interrupted, so an idle or ended player
            // gets no dialog.
            if (tmVideoPlayer.playbackState == Player.STATE_READY || tmVideoPlayer.playbackState == Player.STATE_BUFFERING) {
                tmVideoPlayer.pause()
                tmVideoPlayer.stop()
                // BIG9 channels get their own message text, and every other source shares the
                // default one.
                val messageCode = if (liveTvItem.source != TabNames.BIG9.value)
                    StringResourceIds.cinema_network_switch_popup_msg
                else
                    StringResourceIds.cinema_network_switch_popup_msg_big9

                // The dialog cannot be dismissed without its button, which restarts the item
                // captured when the switch happened.
                showCommonDialog(message = messageCode, cancelable = false) { _, _ ->
                    playCinemaItem(liveTvItem)
                }
            }
        }
    }

    /**
     * viewType defaults to 0 when the observer selects a channel, and it is only logged.
     */
    private fun onClickLiveChannel(liveTvItem: CinemaListItem, viewType: Int = 0) {
        AppLogger.logObject("onClickLiveChannel() called with: model = $liveTvItem, viewType = $viewType")
        liveTvItem.title?.let {
            cinemaAnalytics.trackLiveTvChannel(it)
        }
        // The old stream is stopped before currentItem changes, so it does not keep playing under
        // the new selection.
        tmVideoPlayer.stop()
        currentItem = liveTvItem
        tmVideoPlayer.setImage(liveTvItem.bannerImage)
    }

    private fun onSubscriptionNavigation(mf: NavigationTarget?) {
        when (mf == null) {
            true -> return
            false -> {}
        }

        when (mf) {
            NavigationTarget.NAVIGATE_TO_OTP -> {
                // The listener is registered before navigating so the OTP screen's result is
                // caught. Any casing of "success" triggers a new link for whichever item is
                // current when the result arrives.
                setFragmentResultListener("RESULT") { _, bundle ->
                    bundle.getString("message")?.lowercase()?.let { message ->
                        when (message) {
                            "success" -> {
                                viewModel.generateVideoLink(currentItem?.cinemaId, currentItem?.source)
                            }
                        }
                    }
                }
                // A missing requestId is passed on as -1.
                val action = CinemaLiveStreamDirections.Companion.createOtpAction(mf.requestId ?: -1)
                navigateWithDirections(action)
            }

            NavigationTarget.NAVIGATE_TO_DETAILS -> {
                currentItem?.let { playCinemaItem(it) }
            }

            else -> {}
        }
    }

    /**
     * Plays the given stream URL in the player.
     */
    private fun startPlayingVideo(playBlock: String?) {
        // The player title is set to the signed-in user's id as text.
        tmVideoPlayer.setTitle(AccountSessionManager.getDataManager().getUserId().toString())
        tmVideoPlayer.loadUrl(playBlock, true, null)
    }

    private fun playCinemaItem(liveTvItem: CinemaListItem) {
        // The selection is recorded on the handler before the link request starts.
        playbackHelper.updateSelection(liveTvItem.cinemaId, liveTvItem.source)
        viewModel.generateVideoLink(liveTvItem.cinemaId, liveTvItem.source)
    }

    // region netSwitchDetector
    private var netSwitchDetector: NetSwitchDetector by lifecycleBound()
    // endregion
}
