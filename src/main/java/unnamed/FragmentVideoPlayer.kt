/*
 * Wraps an ExoPlayer for a fragment, and attachPlayerView must run first. It builds the player,
 * observes the fragment's view lifecycle and wires the play and fullscreen buttons; most other
 * methods go through the player and playerView getters, which throw before that call or after
 * ON_DESTROY. On start it registers itself as back-press callback and player listener, on stop it
 * removes both, and on destroy it releases the player. Positions are saved per video id in shared
 * preferences on pause and restored by a seek at the next READY state. The instance also works as
 * a Runnable that refreshes the play button and as a property delegate returning itself.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import mm.cws.telenor.app.common.TmVideoPlayerView
import mm.cws.telenor.app.data.model.ImageUrl

class FragmentVideoPlayer(private val fragment: Fragment) : OnBackPressedCallback(true), VideoPlayerControls,
    Runnable, LifecycleObserver, ReadOnlyProperty<Any, VideoPlayerControls>, Player.Listener {

    /**
     * Throws if read before attachPlayerView has run or after the view is destroyed.
     */
    private val playerView: StyledPlayerView
        get() = _playerView!!
    private var _playerView: StyledPlayerView? = null

    private var videoPlayerView: TmVideoPlayerView? = null
    private var playButton: View? = null

    private val player: Player
        get() = _player!!
    private var _player: Player? = null

    private var fullscreenCallback: FullscreenListener? = null
    /**
     * Set from the controller's fullscreen listener and read by applyFullscreen, onStart and the
     * back handler.
     */
    private val isFullscreen = AtomicBoolean(false)
    private var videoId: String? = null
    /**
     * Milliseconds before the end of the video at which the next-video button appears; null turns
     * the timer off.
     */
    private var nextButtonOffset: Long? = null
    private var onVideoEnded: (() -> Unit)? = null
    private var _preferences: SharedPreferences? = null
    private var nextButtonJob: Job? = null

    /**
     * Created on first use and retried while fragment.activity is null, so saves and restores are
     * skipped until an activity is attached.
     */
    private val preferences: SharedPreferences?
        get() {
            if (_preferences == null) {
                _preferences = fragment.activity
                    ?.getSharedPreferences("TmVideoPlayer", Context.MODE_PRIVATE)
            }
            return _preferences
        }

    /**
     * Bound to the looper of the thread that constructs this object; it runs this Runnable to
     * refresh the play button.
     */
    private val handler = Handler()

    override fun setImage(value: ImageUrl?) {
        videoPlayerView?.setThumbnail(value)
    }

    /**
     * Position to seek to once the player reaches READY; NO_SAVED_POSITION means no seek is
     * pending.
     */
    private var pendingSeekPosition = NO_SAVED_POSITION

    /**
     * As a delegate, `val controls by FragmentVideoPlayer(this)` yields this same instance.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): VideoPlayerControls {
        return this
    }

    private fun toggleFullscreenButtons() {
        AppLogger.logTaggedText(TAG, "onFullscreenButtonClicked: ")
        try {
            // Leaves fullscreen by clicking the controller's own fullscreen button. Both buttons
            // toggle fullscreen, so only one is clicked: the regular one, or the minimal one when
            // the layout has no regular button.
            val controllerView = playerView.findViewById<com.google.android.exoplayer2.ui.StyledPlayerControlView>(R.id.exo_controller)
            val minimalFullscreen = controllerView?.findViewById<View>(R.id.exo_minimal_fullscreen)
            val fullscreen = controllerView?.findViewById<View>(R.id.exo_fullscreen)
            (fullscreen ?: minimalFullscreen)?.performClick()

        } catch (e: Exception) {
            AppLogger.logTaggedError(TAG, "Error toggling fullscreen: ${e.message}")
        }
    }

    /**
     * Only positive positions are written, so a video that has not started keeps its earlier saved
     * position.
     */
    private fun savePosition() {
        val videoId = videoId ?: return
        val position = player.currentPosition
        if (position > 0) {
            preferences?.edit()?.putLong(videoId, position)?.apply()
        }
    }

    // Blocks screenshots and screen recording of the window while enabled.
    private fun setSecureFlag(enable: Boolean) {
        val window = fragment.activity?.window ?: return
        if (enable) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * In portrait the height is three quarters of the shorter screen side, e.g. 1080x2340 gives
     * 1080 * 3 / 4 = 810 px. The cast requires the player view's parent to be a RelativeLayout.
     */
    private fun applyFullscreen() {
        val fullscreen = isFullscreen.get()
        AppLogger.logTaggedText(TAG, "toggleFullscreen: fullscreen = $fullscreen")
        videoPlayerView?.setIsCrossButtonVisible(fullscreen)
        fullscreenCallback?.onFullscreenChanged(fullscreen)
        val activity = fragment.activity ?: return
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        if (fullscreen) {
            activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        activity.requestedOrientation = if (fullscreen) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        (playerView.layoutParams as RelativeLayout.LayoutParams).apply {
            width = RelativeLayout.LayoutParams.MATCH_PARENT
            height = if (fullscreen) {
                RelativeLayout.LayoutParams.MATCH_PARENT
            } else {
                (DisplayUtil.screenHeight.coerceAtMost(
                    DisplayUtil.screenWidth
                ) * 3) / 4
            }
        }
    }

    /**
     * Cancels any pending job first, so only one timer is ever waiting.
     */
    private fun updateNextButton() {
        nextButtonJob?.cancel()
        val nextButtonOffset = nextButtonOffset ?: return
        // Example: duration 60000, offset 10000, position 45000 gives 5000 ms. At or past zero the
        // button is shown and nothing is scheduled; otherwise it stays hidden and this method runs
        // again after the delay.
        val delayMillis = player.duration - nextButtonOffset - player.currentPosition

        AppLogger.logTaggedText(TAG, "toggleNextButtonVisibility: delay = $delayMillis ")
        videoPlayerView?.setNextVideoVisible(delayMillis <= 0)
        if (delayMillis > 0) {
            // launchWhenStarted suspends the wait while the fragment is below STARTED.
            nextButtonJob = fragment.lifecycleScope.launchWhenStarted {
                delay(delayMillis)
                updateNextButton()
            }
        }
    }

    override fun prepare2(title: String?, offset: Long?, onClick: (() -> Unit)?) {
        // The offset is stored even when there is no view or click handler; the button itself is
        // configured only when both exist.
        nextButtonOffset = offset
        val videoPlayerView = videoPlayerView ?: return
        onClick ?: return
        videoPlayerView.setNextVideoButton(title ?: "", onClick)
    }

    override fun bindControls(
        controls: TmVideoPlayerView,
        fullscreenListener: FullscreenListener?,
        onStartListener: View.OnClickListener?,
    ) {
        attachPlayerView(controls.playerView, fullscreenListener, controls.getPlayButton(), onStartListener)
        this.videoPlayerView = controls
        // The cross button acts like the back key, so it leaves fullscreen.
        controls.setOnCrossClickListener { handleOnBackPressed() }
    }

    override fun setTitle(value: String?) {
        videoPlayerView?.userId = value
    }

    override fun setLogo(image: Int?, vector: Drawable?, bitmap: Bitmap?, valueClass: String?) {
        videoPlayerView?.setLogo(image, vector, bitmap, valueClass)
    }

    override fun setOnEnded(onEnded: () -> Unit) {
        this.onVideoEnded = onEnded
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroyView() {
        AppLogger.logTaggedText(TAG, "onDestroyView: ")
        player.release()
        _preferences = null
        _player = null
        _playerView = null
        videoPlayerView = null
        playButton = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        AppLogger.logTaggedText(TAG, "onPause: ")
        pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        AppLogger.logTaggedText(TAG, "onStart: ")
        setSecureFlag(true)
        // Back handling is enabled only while fullscreen, so in normal mode back presses reach
        // other callbacks.
        isEnabled = isFullscreen.get()
        fragment.activity?.onBackPressedDispatcher?.addCallback(this)
        player.addListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        AppLogger.logTaggedText(TAG, "onStop: ")
        // Reverses onStart and also cancels the pending play-button refresh.
        isEnabled = false
        remove()
        handler.removeCallbacks(this)
        player.removeListener(this)
        setSecureFlag(false)
    }

    fun attachPlayerView(
        playerView: StyledPlayerView,
        fullscreenButton: FullscreenListener?,
        playButton: View?,
        onStartListener: View.OnClickListener?,
    ) {
        // Start, stop and destroy follow the fragment's view, not the fragment itself.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        this._playerView = playerView
        this.playButton = playButton
        // If the fragment has no context, _player stays null and the next line throws through the
        // player getter.
        _player = fragment.context?.let { com.google.android.exoplayer2.ExoPlayer.Builder(it).build() }
        playerView.player = player
        // Runs once right away so the play button matches the new idle player.
        handler.post(this)
        playButton?.setOnClickListener {
            // Without a custom listener the button hides itself, prepares and plays; with one, the
            // listener handles the click instead.
            if (onStartListener == null) {
                it.hide()
                preparePlayer()
                startPlayback()
            } else {
                onStartListener.onClick(it)
            }
        }
        // This runs before fullscreenCallback is assigned, so the new listener is not told about
        // this initial state.
        applyFullscreen()
        fullscreenCallback = fullscreenButton
        if (fullscreenButton != null) {
            playerView.setControllerOnFullScreenModeChangedListener {
                isEnabled = it
                isFullscreen.set(it)
                // The layout change is delayed 20 ms when entering fullscreen and 200 ms when
                // leaving it.
                playerView.postDelayed({ applyFullscreen() }, if (it) 20L else 200L)
            }
        }
    }

    fun startPlayback() {
        player.play()
    }

    fun preparePlayer() {
        player.prepare()
        val videoId = videoId
        // A missing id, missing preferences or no stored entry all give NO_SAVED_POSITION. The
        // seek itself happens later, in onPlaybackStateChanged.
        pendingSeekPosition = if (videoId != null) {
            preferences?.getLong(videoId, NO_SAVED_POSITION)
        } else {
            null
        } ?: NO_SAVED_POSITION
        videoPlayerView?.clearThumbnail()
        videoPlayerView?.refreshUserId()
    }

    override fun pause() {
        savePosition()
        player.pause()
    }

    override fun stop() {
        player.stop()
        // Shows the play button again, so the user can restart through preparePlayer.
        playButton?.show()
        videoPlayerView?.hideOverlays()
    }

    // Shows the play button only while the player is idle.
    override fun run() {
        AppLogger.logTaggedText(TAG, "run: player = ${_player == null}")
        val playButton = playButton ?: return
        // The button is visible only when the player is neither playing nor loading and its state
        // is IDLE or BUFFERING.
        playButton.setVisibility(
            if (!player.isPlaying && !player.isLoading && player.playbackState != Player.STATE_READY && player.playbackState != Player.STATE_ENDED) View.VISIBLE else View.GONE,
        )

        if (playButton.getVisibility() == View.VISIBLE) {
            // Hides the controller so it does not cover the play button.
            playerView.hideController()
        }
    }

    override fun getPlaybackState(): Int {
        return player.playbackState
    }

    override fun loadUrl(url: String?, autoPlay: Boolean, videoId: String?) {
        // The id is stored before the url check, so it is kept even when nothing loads;
        // preparePlayer then reads its saved position.
        this.videoId = videoId
        url ?: return
        val mediaItem = MediaItem.fromUri(url) ?: return
        player.setMediaItem(mediaItem)
        preparePlayer()
        playButton?.hide()
        if (autoPlay) {
            startPlayback()
        }
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun isLoading(): Boolean {
        return player.isLoading
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        AppLogger.logTaggedText(TAG, "onIsPlayingChanged: playing = $isPlaying")
        // Keeps the screen on only while video is actually playing.
        val window = fragment.activity?.window
        if (window != null) {
            if (isPlaying) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        playButton ?: return

        // Refreshes the play button one second after each play or pause change, replacing any
        // earlier pending refresh.
        handler.removeCallbacks(this)
        handler.postDelayed(this, 1000)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        AppLogger.logTaggedText(TAG, "onPlaybackStateChanged(): $playbackState")
        // Every state change rechecks the next-button timer, for example after buffering or a
        // seek.
        updateNextButton()
        if (playbackState == Player.STATE_ENDED) {
            AppLogger.logTaggedText(TAG, "Video ended")
            onVideoEnded?.invoke()
        }

        // The saved position is applied once, at the first READY state. It is used only if it lies
        // before the end and is dropped otherwise. Example: a saved 30000 with duration 120000
        // seeks to 30000, while a saved 130000 is discarded.
        if (pendingSeekPosition != NO_SAVED_POSITION && playbackState == Player.STATE_READY) {
            AppLogger.logTaggedText(
                TAG,
                "onPlaybackStateChanged: duration: ${player.duration}; position: $pendingSeekPosition"
            )
            if (pendingSeekPosition < player.duration) {
                player.seekTo(pendingSeekPosition)
            }
            pendingSeekPosition = NO_SAVED_POSITION
        }
    }

    override fun handleOnBackPressed() {
        AppLogger.logTaggedText(TAG, "handleOnBackPressed: fullscreen = ${isFullscreen.get()}")
        // When a fullscreen listener was given, the click fires the handler set in
        // attachPlayerView, which clears isFullscreen and disables this callback.
        toggleFullscreenButtons()
    }

    private companion object {
        const val TAG = "TmVideoPlayer"
        /**
         * Negative, so it cannot match a stored position, since savePosition only writes positive
         * values.
         */
        const val NO_SAVED_POSITION = -5L
    }
}
