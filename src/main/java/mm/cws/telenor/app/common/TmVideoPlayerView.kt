/*
 * A player view that puts a logo, a blinking user id, a thumbnail, a play image and a next-video
 * button over StyledPlayerView, all taken from one inflated binding. At construction, the XML
 * attributes set overlay positions, controller use, the user id and its blink delays, and then
 * every overlay is hidden. The blinking runs as one coroutine job stored in userIdBlinkingJob, and
 * setUserIdBlinkingJob always cancels the old job before storing a new one. Neither the user id
 * nor the logo appears until refreshUserId is called.
 */
package mm.cws.telenor.app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.AppLogger
import unnamed.DisplayUtil
import unnamed.ViewStyleables
import unnamed.ViewlayoutTmPlayerBinding
import unnamed.hide
import unnamed.show

/**
 * Wraps StyledPlayerView with logo, blinking user id, thumbnail, play and next-video overlays. The
 * binding is kept across detach, so the view works again once re-attached.
 */
class TmVideoPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  /**
   * Set in init before applyAttributes runs and never cleared here, so the non-null assertions
   * hold once construction is done.
   */
  private var binding: ViewlayoutTmPlayerBinding? = null

  private var userIdBlinkingJob: Job? = null
  private var isLogoVisible = false
  /**
   * Remembers the controller setting the caller wants, so setThumbnail can turn the controller
   * back on once the thumbnail is cleared.
   */
  private var isControllerEnabled = true

  /**
   * Both delays are in seconds and are read again on each pass of the loop, so a change takes
   * effect at the next show or hide phase without restarting the job.
   */
  var userIdShowDelay: AtomicInteger = AtomicInteger(5)
  var userIdHideDelay: AtomicInteger = AtomicInteger(15)
  var userId: String? = null

  init {
    inflateBinding(context)
    applyAttributes(attrs)
  }

  @SuppressLint("Recycle")
  private fun applyAttributes(attrs: AttributeSet?) {
    context?.theme?.obtainStyledAttributes(
      attrs, ViewStyleables.TmPlayerView, 0, 0
    )?.let {
      // An exception from any step is logged and skips the steps after it, so a bad logo attribute
      // also leaves the user id and delays unread.
      try {
        //Logo
        val logoPosition = ViewAnchors.readPosition(it, ViewStyleables.TmPlayerView_logo_position)
        ViewAnchors.setAnchorPosition(binding!!.ivLogo, logoPosition)

        //UserId
        val userIdHorizontalPositions =
          ViewAnchors.readPosition(it, ViewStyleables.TmPlayerView_user_id_horizontal_position)
        val userIdVerticalPositions =
          ViewAnchors.readPosition(it, ViewStyleables.TmPlayerView_user_id_vertical_position)
        ViewAnchors.setAnchorPosition(binding!!.tvUserId, userIdHorizontalPositions)
        // BELOW_LOGO places the id relative to the logo. Any other value is used as a second
        // anchor, applied after the horizontal one.
        if (userIdVerticalPositions == AnchorPosition.BELOW_LOGO)
          ViewAnchors.placeBelow(binding!!.tvUserId, binding!!.ivLogo)
        else
          ViewAnchors.setAnchorPosition(binding!!.tvUserId, userIdVerticalPositions)

        //Controller
        isControllerEnabled =
          it.getBoolean(ViewStyleables.TmPlayerView_enable_controller, false)
        playerView.useController = isControllerEnabled

        //UserIdValues
        userId = it.getString(ViewStyleables.TmPlayerView_user_id)
        // The current value is passed as the default, so a missing attribute keeps 15 for hide and
        // 5 for show.
        userIdHideDelay.set(
          it.getInt(
            ViewStyleables.TmPlayerView_user_id_hide_delay, userIdHideDelay.get()
          )
        )
        userIdShowDelay.set(
          it.getInt(
            ViewStyleables.TmPlayerView_user_id_show_delay, userIdShowDelay.get()
          )
        )

        setLogo(drawable = it.getDrawable(ViewStyleables.TmPlayerView_logo_src))
        setPlayButtonImage(drawable = it.getDrawable(ViewStyleables.TmPlayerView_play_button_src))

        hideOverlays()
      } catch (e: Exception) {
        AppLogger.logThrowable(e)
      } finally {
        it.recycle()
      }
    }
  }

  private fun inflateBinding(context: Context) {
    binding = ViewlayoutTmPlayerBinding.inflate(LayoutInflater.from(context), this, true)
  }

  private fun updateUserId() {
    if (userId.isNullOrBlank()) {
      binding!!.tvUserId.hide()
      // A blank or null id hides the text and stops any running loop.
      setUserIdBlinkingJob(null)
    } else {
      binding!!.tvUserId.text = userId
      // This scope is not tied to any lifecycle. Only a new id, hideOverlays or detach cancels it;
      // a re-attach after detach starts it again. With the defaults the id shows for 5 s, then
      // hides for 15 s, giving a 20 s cycle.
      setUserIdBlinkingJob(CoroutineScope(Dispatchers.Main).launch {
        while (isActive) {
          binding!!.tvUserId.show()
          delay(TimeUnit.SECONDS.toMillis(userIdShowDelay.get().toLong()))
          binding!!.tvUserId.hide()
          delay(TimeUnit.SECONDS.toMillis(userIdHideDelay.get().toLong()))
        }
      })
    }
  }

  fun setLogo(
    @DrawableRes drawableRes: Int? = null,
    drawable: Drawable? = null,
    bitmap: Bitmap? = null,
    url: String? = null,
  ) {
    binding!!.ivLogo.apply {
      visibility = if (drawableRes == null && drawable == null && bitmap == null && url == null)
        GONE
      else
        VISIBLE

      // Each check passes when the context is not an Activity, because the null result of the safe
      // call differs from false. In that case the image is loaded anyway.
      if ((context as? Activity)?.isDestroyed?.not() != false &&
        (context as? Activity)?.isFinishing?.not() != false
      ) {
        val request = try {
          // The first non-null source wins, in the order drawableRes, drawable, bitmap, url.
          Glide.with(context.applicationContext)
            .load(drawableRes ?: drawable ?: bitmap ?: url)
        } catch (e: Exception) {
          AppLogger.logThrowable(e)
          null
        }
        request?.into(this)
      }

    }
    // Records whether a logo source was given, then hides the logo. refreshUserId shows it again
    // later from this flag.
    isLogoVisible = binding!!.ivLogo.let { currentLogo -> currentLogo.isVisible }
    binding!!.ivLogo.hide()
    requestLayout()
    invalidate()
  }

  /**
   * Cancelling first keeps at most one blinking loop running at a time.
   */
  private fun setUserIdBlinkingJob(job: Job?) {
    userIdBlinkingJob?.cancel()
    userIdBlinkingJob = job
  }

  fun clearThumbnail() {
    setThumbnail(null)
  }

  /**
   * The job is set to null rather than only cancelled, so a later re-attach does not restart the
   * blinking. isLogoVisible is kept, so refreshUserId can bring the logo back.
   */
  fun hideOverlays() {
    setUserIdBlinkingJob(null)

    binding!!.apply {
      tvUserId.hide()
      ivLogo.hide()
      btNextVideo.hide()
    }
  }

  /**
   * Returns null when no play image was set, because the image view is then GONE.
   */
  fun getPlayButton(): View? = binding!!.ivPlay.takeIf { it.isVisible }

  val playerView: StyledPlayerView
    get() = binding!!.styledPlayerView

  /**
   * Replaces the earlier click listener and label, but does not change visibility;
   * setNextVideoVisible controls that.
   */
  fun setNextVideoButton(text: String, callback: () -> Unit) {
    binding!!.btNextVideo.text = text
    binding!!.btNextVideo.setOnClickListener {
      callback()
    }
  }

  fun setNextVideoVisible(visible: Boolean){
    binding!!.btNextVideo.isVisible = visible
  }

  fun setPlayButtonImage(
    @DrawableRes drawableRes: Int? = null,
    drawable: Drawable? = null,
    bitmap: Bitmap? = null,
    url: String? = null,
  ) {
    binding!!.ivPlay.apply {
      visibility = if (drawableRes == null && drawable == null && bitmap == null && url == null)
        GONE
      else
        VISIBLE

      if ((context as? Activity)?.isDestroyed?.not() != false &&
        (context as? Activity)?.isFinishing?.not() != false
      ) {
        val request = try {
          Glide.with(context.applicationContext)
            .load(drawableRes ?: drawable ?: bitmap ?: url)
        } catch (e: Exception) {
          AppLogger.logThrowable(e)
          null
        }
        request?.into(this)
      }

    }

    requestLayout()
    invalidate()
  }

  fun refreshUserId() {
    updateUserId()
    if (isLogoVisible)
      binding!!.ivLogo.show()
  }

  fun setThumbnail(url: ImageUrl?) {
    binding!!.ivThumb.visibility = if (url == null) GONE else VISIBLE
    // The controller is on only with no thumbnail. For example, enabled with a thumbnail gives
    // false, and enabled with a null thumbnail gives true.
    binding!!.styledPlayerView.useController = (isControllerEnabled && url == null)
    var image = url?.imgUrl3x

    // A screen width of 720 uses imgUrl2x, and 1080 keeps imgUrl3x. If the chosen variant is null,
    // the view is hidden below even though url was not null.
    if (DisplayUtil.screenWidth < 750) {
      image = url?.imgUrl2x
    }

    binding!!.ivThumb.apply {
      visibility = if (image == null) GONE else VISIBLE
      if ((context as? Activity)?.isDestroyed?.not() != false &&
        (context as? Activity)?.isFinishing?.not() != false
      ) {
        val request = try {
          Glide.with(context.applicationContext)
            .load(image)
        } catch (e: Exception) {
          AppLogger.logThrowable(e)
          null
        }
        request?.into(this)
      }
    }
  }

  /**
   * After hideOverlays or a blank id the job is null, not cancelled, so this check does not
   * restart the loop.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Restarts the blinking loop that the last detach cancelled.
    if (userIdBlinkingJob?.isCancelled == true) updateUserId()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Cancels the blinking loop but keeps the job, so a re-attach can tell it was blinking.
    userIdBlinkingJob?.cancel()
  }

  /**
   * The value is also kept for setThumbnail, which applies it only while no thumbnail is shown.
   */
  fun setControllerEnabled(enabled: Boolean) {
    isControllerEnabled = enabled
    playerView.useController = enabled
  }

    /**
     * Safe calls make this a no-op when the layout has no cross button.
     */
    fun setOnCrossClickListener(listener: View.OnClickListener) {
        binding?.apply {
            backButton2?.setOnClickListener(listener)
        }
    }

  fun setIsCrossButtonVisible(state: Boolean) {
    // Does nothing when the binding or the button is null.
    binding?.backButton2?.apply {
      isVisible = state
    }
  }
}
