/*
 * Wraps an ExoPlayer tied to a fragment's view and handles playback, fullscreen switching,
 * per-video saved positions, a timed next button and a play-button overlay. setupPlayer, or
 * setVideoPlayerView which calls it, must run first: it builds the player, attaches it to the
 * StyledPlayerView and observes the view lifecycle. That lifecycle then adds and removes the back
 * callback and player listener on start and stop, and releases the player on destroy. prepareVideo
 * reads a saved position keyed by media id, onPlaybackStateChanged seeks to it once ready, and
 * pause writes the current position back. Fullscreen state is an atomic flag set by the
 * controller's fullscreen listener, and back presses reach it by clicking the controller's own
 * fullscreen button.
 */
package mm.cws.telenor.app.common

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import mm.com.atom.store.R
import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.FullscreenListener
import unnamed.Logger
import unnamed.ScreenUtils
import unnamed.VideoPlayer
import unnamed.gone
import unnamed.visible
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Starts enabled as a back callback, but onStart resets isEnabled to the fullscreen flag, so back
 * presses are only taken while fullscreen.
 */
class TmVideoPlayerManager(private val fragment: Fragment) : OnBackPressedCallback(true), VideoPlayer, Runnable,
    LifecycleObserver, ReadOnlyProperty<Any, VideoPlayer>, Player.Listener {

    /**
     * Null until setupPlayer builds it and again after onDestroyView; player!! and getPlayer throw
     * outside that window.
     */
    private var player: Player? = null
    private var playerView: StyledPlayerView? = null
    private var videoPlayerView: TmVideoPlayerView? = null
    private var playButton: View? = null
    /**
     * Key for the saved position in preferences; a null id means nothing is saved or restored.
     */
    private var mediaId: String? = null
    private var fullscreenCallback: FullscreenListener? = null
    private var nextButtonJob: Job? = null
    private var endCallback: (() -> Unit)? = null
    /**
     * Milliseconds before the end of the video at which the next button appears; null disables the
     * countdown.
     */
    private var nextButtonThreshold: Long? = null

    // -5 means there is no saved position to restore
    private var resumePosition: Long = -5L

    /**
     * Cached by getPreferences and dropped on view destroy.
     */
    private var preferences: SharedPreferences? = null
    private val fullscreen = AtomicBoolean(false)
    private val handler = Handler()

    /**
     * Returns the cached preferences or fetches and caches them; while the fragment has no
     * activity it returns null, and callers then skip saving or reading positions.
     */
    private fun getPreferences(): SharedPreferences? {
        return preferences ?: ((fragment.activity?.getSharedPreferences(
            "TmVideoPlayer",
            Context.MODE_PRIVATE
        )?.also { preferences = it }))
    }

    /**
     * Runs on view destruction because the observer is registered on viewLifecycleOwner. mediaId
     * and the callbacks are kept, so a later setupPlayer can reuse them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroyView() {
        Logger.debug("TmVideoPlayer", "onDestroyView: ")
        getPlayer().release()
        preferences = null
        player = null
        playerView = null
        videoPlayerView = null
        playButton = null
    }

    /**
     * Lets the manager serve as a property delegate that always yields itself.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): VideoPlayer {
        return this
    }

    private fun getPlayer() = player!!
    private fun getPlayerView() = playerView!!

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        Logger.debug("TmVideoPlayer", "onPause: ")
        pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        Logger.debug("TmVideoPlayer", "onStart: ")
        setSecure(true)
        // Restores the back-callback state after a stop, which disabled it.
        isEnabled = fullscreen.get()
        fragment.activity?.onBackPressedDispatcher?.addCallback(this)
        player!!.addListener(this)
    }

    override fun handleOnBackPressed() {
        Logger.debug("TmVideoPlayer", "handleOnBackPressed: fullscreen = ${fullscreen.get()}")
        clickFullscreenButton()
    }

    private fun clickFullscreenButton() {
        Logger.debug("TmVideoPlayer", "onFullscreenButtonClicked: ")
        val controller = getPlayerView().findViewById<StyledPlayerControlView>(R.id.exo_controller)
        val minimal = controller.findViewById<View>(R.id.exo_minimal_fullscreen)
        val button = controller.findViewById<View>(R.id.exo_fullscreen)
        // Both buttons toggle fullscreen, so only one gets the click: the regular button, or the
        // minimal one when the layout has no regular button.
        (button ?: minimal)?.performClick()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        Logger.debug("TmVideoPlayer", "onStop: ")
        // The back callback stays off while stopped, even if the flag still says fullscreen.
        isEnabled = false
        handler.removeCallbacks(this)
        player!!.removeListener(this)
        setSecure(false)
    }

    override fun setVideoPlayerView(
        videoPlayerView: TmVideoPlayerView,
        fullscreenListener: FullscreenListener?,
        playButtonClickListener: View.OnClickListener?
    ) {
        // Inside this block playerView and playButton resolve to the view's properties, not this
        // manager's fields.
        with(videoPlayerView) {
            setupPlayer(playerView, fullscreenListener, playButton, playButtonClickListener)
        }
        this.videoPlayerView = videoPlayerView
        // The cross button leaves fullscreen through the same button click as a back press.
        videoPlayerView.setOnCrossClickListener {
            handleOnBackPressed()
        }
    }

    fun setupPlayer(
        playerView: StyledPlayerView,
        fullscreenListener: FullscreenListener?,
        playButton: View?,
        playButtonClickListener: View.OnClickListener?
    ) {
        this.playerView = playerView
        this.playButton = playButton
        // If the fragment has no context the player stays null and the next line throws.
        player = fragment.context?.let { ExoPlayer.Builder(it).build() }
        playerView.player = getPlayer()
        // Observing the view lifecycle means ON_DESTROY here is view destruction, so the player is
        // released with the view. Registered once the player exists, since a view that is already
        // started gets ON_START at once.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)

        // Sets the play button's first visibility on the next loop pass.
        handler.post(this)
        this.playButton?.setOnClickListener {
            // A supplied listener replaces the default prepare-and-play behaviour completely.
            if (playButtonClickListener != null) playButtonClickListener.onClick(it)
            else {
                it.gone()
                prepareVideo()
                play2()
            }
        }
        // Applies the current state, which is not fullscreen at this point, so the view starts in
        // portrait at the reduced height.
        toggleFullscreen()

        fullscreenCallback = fullscreenListener
        // Without a fullscreen listener no mode handler is installed, so the flag stays false and
        // back presses are never taken.
        fullscreenListener?.let {
            playerView.setControllerOnFullScreenModeChangedListener { fullscreen ->
                isEnabled = fullscreen
                this.fullscreen.set(fullscreen)
                // Layout changes are posted after the controller's change, 20 ms when entering
                // fullscreen and 200 ms when leaving.
                playerView.postDelayed({
                    toggleFullscreen()
                }, if (fullscreen) 20L else 200L)
            }
        }
    }

    private fun savePosition() {
        val id = mediaId ?: return
        val position = player!!.currentPosition

        // A position of zero is not written, so a video paused at its start keeps whatever
        // position was saved before.
        if (position > 0) {
            getPreferences()?.edit()?.putLong(id, position)?.apply()
        }
    }

    // Blocks screenshots and screen recording while the player is started
    private fun setSecure(secure: Boolean) {
        val window = fragment.activity?.window ?: return
        if (secure) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Despite the name it does not flip the flag; it applies the flag's current value to the cross
     * button, the listener, system UI, orientation and size.
     */
    private fun toggleFullscreen() {
        val fullscreen = this.fullscreen.get()
        Logger.debug("TmVideoPlayer", "toggleFullscreen: fullscreen = $fullscreen")
        videoPlayerView?.setIsCrossButtonVisible(fullscreen)
        fullscreenCallback?.onFullscreenChanged(fullscreen)

        val activity = fragment.activity ?: return
        // Orientation is cleared first, then locked to landscape or portrait to match the mode.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        if (fullscreen) {
            activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        activity.requestedOrientation =
            if (fullscreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        resize(fullscreen)
    }

    /**
     * Expects a RelativeLayout parent, or the cast throws. Outside fullscreen the height is three
     * quarters of the shorter screen side, e.g. 1080 × 1920 gives 1080 * 3 / 4 = 810 px.
     */
    private fun resize(fullscreen: Boolean) {
        val frame = getPlayerView().layoutParams as RelativeLayout.LayoutParams
        val height = if (fullscreen) MATCH_PARENT
        else minOf(ScreenUtils.screenWidth(), ScreenUtils.screenHeight()) * 3 / 4
        frame.width = MATCH_PARENT
        frame.height = height
    }

    override fun run() {
        Logger.debug("TmVideoPlayer", "run: player = ${player == null}")
        val playButton = playButton ?: return
        // Shown only when the player is neither playing nor loading and is in neither READY nor
        // ENDED. After stop() the state is IDLE, so the button shows and the controller hides.
        val visible = !isPlaying() &&
                !isLoading() &&
                getPlaybackState() != Player.STATE_READY &&
                getPlaybackState() != Player.STATE_ENDED
        playButton.isVisible = visible
        if (visible) {
            getPlayerView().hideController()
        }
    }

    override fun setUserId(userId: String?) {
        videoPlayerView?.setUserId(userId)
    }

    override fun loadVideo(videoUrl: String?, autoPlay: Boolean, id: String?) {
        // The id is stored even when the URL is null, so the next prepareVideo looks up that id.
        mediaId = id
        videoUrl ?: return
        getPlayer().setMediaItem(MediaItem.fromUri(videoUrl))

        prepareVideo()
        playButton?.let(View::gone)
        if (autoPlay) play2()
    }

    override fun setNextButton(text: String, threshold: Long?, next: (() -> Unit)?) {
        // The threshold is kept even when there is no view or callback to show a button.
        nextButtonThreshold = threshold
        videoPlayerView ?: return
        next ?: return
        videoPlayerView!!.setNextButton(text, next)
    }

    private fun updateNextButtonVisibility() {
        nextButtonJob?.cancel()
        val threshold = nextButtonThreshold ?: return
        // Time left until the button should show. With duration 60000, threshold 10000 and
        // position 45000 this is 5000, so the button hides now and the check reruns 5 s later. Any
        // delay of zero or less shows it at once.
        val delay = getPlayer().duration - threshold - getPlayer().currentPosition
        Logger.debug("TmVideoPlayer", "toggleNextButtonVisibility: delay = $delay ")

        videoPlayerView?.setNextButtonVisible(delay <= 0L)
        if (delay > 0L)
            // The job only runs while the fragment is started and is cancelled by the next state
            // change, which recomputes it from the new position.
            nextButtonJob = fragment.lifecycleScope.launchWhenStarted {
                delay(delay)
                updateNextButtonVisibility()
            }
    }

    override fun setThumbnail(left: Int?, top: Drawable?, right: Bitmap?, bottom: String?) {
        videoPlayerView?.setThumbnail(left, top, right, bottom)
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        Logger.debug("TmVideoPlayer", "onPlaybackStateChanged(): $state")

        updateNextButtonVisibility()

        if (state == Player.STATE_ENDED) {
            Logger.debug("TmVideoPlayer", "Video ended")
            endCallback?.invoke()
        }

        // Restores the saved position once per prepare, on the first READY, then clears it. A
        // saved 120000 on a 90000 ms video is dropped rather than seeked to.
        if (resumePosition != -5L && state == Player.STATE_READY) {

            Logger.debug(
                "TmVideoPlayer",
                "onPlaybackStateChanged: duration: ${getPlayer().duration}; position: $resumePosition"
            )
            if (resumePosition < getPlayer().duration)
                getPlayer().seekTo(resumePosition)

            resumePosition = -5L
        }
    }

    override fun setThumbnailUrl(url: ImageUrl?) {
        videoPlayerView?.setThumbnailUrl(url)
    }

    fun prepareVideo() {
        getPlayer().prepare()
        // -5 marks a missing entry, the same as no media id.
        resumePosition = mediaId?.let { getPreferences()?.getLong(it, -5L) } ?: -5L
        videoPlayerView?.hideThumbnail()
        videoPlayerView?.showPlayer()
    }

    fun play2() {
        player!!.play()
    }

    override fun pause() {
        savePosition()
        player!!.pause()
    }

    override fun stop() {
        player!!.stop()
        playButton?.let(View::visible)
        videoPlayerView?.showThumbnail()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        Logger.debug("TmVideoPlayer", "onIsPlayingChanged: playing = $isPlaying")
        fragment.activity?.window?.apply {
            if (isPlaying)
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        playButton ?: return
        // Removing first keeps one pending check, rerun a second after play starts or stops so the
        // button follows the settled state.
        handler.removeCallbacks(this)
        handler.postDelayed(this, 1000)
    }

    override fun setOnVideoEndListener(callback: () -> Unit) {
        endCallback = callback
    }

    override fun isLoading(): Boolean {
        return getPlayer().isLoading
    }

    override fun getPlaybackState(): Int {
        return player!!.playbackState
    }

    override fun isPlaying(): Boolean {
        return player!!.isPlaying()
    }
}
