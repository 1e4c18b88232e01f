/*
 * Runs the splash screen and waits for two signals before asking the presenter to choose the next
 * activity. onCreate dismisses the system splash at once, resets the journey flag, loads the
 * parent session and handles the launch intent. It then creates the presenter, starts the
 * app-update check and plays the splash GIF once. Every time the activity is resumed, it clears
 * saved data and, after one second, fetches settings with callBack. goForwardFlag is set when the
 * GIF ends or fails to load, and animationDoneFlag when handleDeepLinkIntent calls back.
 * callBack.goForward combines both flags and calls decideNextActivity once both are true.
 */
package mm.cws.telenor.app.mvp.view.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import mm.cws.telenor.app.R
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.AccountSessionManager
import unnamed.SplashPresenter
import unnamed.SplashView
import com.bumptech.glide.request.RequestOptions
import unnamed.getJourneyDone
import com.bumptech.glide.load.engine.DiskCacheStrategy

@SuppressLint("CustomSplashScreen")
class SplashActivity : HiltSplashActivity(), SplashView {


    private var presenter2: SplashPresenter? = null
    private val tag = "SplashActivity"


    /**
     * Both flags are StateFlows, so each keeps its latest value and a late collector still sees a
     * flag that was set earlier.
     */
    private val goForwardFlag = MutableStateFlow(false)
    private val animationDoneFlag = MutableStateFlow(false)
    private var goForwardJob: Job? = null

    var callBack: MyTmSergeantCallBack = object : MyTmSergeantCallBack {
        override fun goForward() {
            AppLogger.logTaggedText(tag, "goForward")
            // Cancelling the previous job leaves only one collector, so repeated goForward calls
            // do not stack several collectors that each call decideNextActivity.
            goForwardJob?.cancel()
            goForwardJob = lifecycleScope.launch {
                // Moves on only once both flags are set
                combine(goForwardFlag, animationDoneFlag) { goForward, animationDone ->
                    goForward && animationDone
                }.collect {
                    AppLogger.logTaggedText(tag, "goForward => $it")
                    if (it) {
                        presenter2?.decideNextActivity()
                    }
                }
            }
        }

        override fun onMaintananceModeOff() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOff")

        }

        override fun onMaintananceModeOn() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOn")

        }

        override fun onRemoteFailed() {
            AppLogger.logTaggedText(tag, "onRemoteFailed")
        }

    }
        private set


    override fun getLayoutId(): Int {
        return R.layout.activity_splash_layout
    }


    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splashscreen library
        // expects, and the false condition lets the system splash go away immediately so the GIF
        // view takes over.
        installSplashScreen().also { splash ->
            splash.setKeepOnScreenCondition { false }
        }
        super.onCreate(savedInstanceState)

        getJourneyDone().set(false)
        AppLogger.logTaggedText(tag, "onCreate")

        AccountSessionManager.ensureParentSessionLoaded()
        AccountSessionManager.restoreParentSession()

        val intent: Intent = intent
        handleDeepLinkIntent(intent) {
            animationDoneFlag.value = true
        }

        presenter2 = SplashPresenter(dataManager)
        presenter2?.setView(this)
        presenter2?.handleAppUpdate()

        // The flag is reset before the GIF request is made, so only this load's end or failure can
        // set it.
        goForwardFlag.value = false

        Glide.with(this)
            .asGif()
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .load(R.raw.splash)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // A failed load sets the flag as well, so the splash does not wait forever for
                    // an animation that will never play.
                    goForwardFlag.value = true

                    // Returning false lets Glide carry on with its normal handling of the failure.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // With a loop count of 1, the GIF plays once and then stops, so onAnimationEnd
                    // fires and sets the flag.
                    resource?.setLoopCount(1)
                    resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            AppLogger.logTaggedText(tag, "onAnimationEnd")
                            goForwardFlag.value = true
                            super.onAnimationEnd(drawable)
                        }

                        override fun onAnimationStart(drawable: Drawable) {
                            AppLogger.logTaggedText(tag, "onAnimationStart")
                            super.onAnimationStart(drawable)
                        }
                    })

                    // Returning false lets Glide put the drawable into the ImageView as usual.
                    return false
                }
            })
            .into(findViewById<ImageView>(R.id.iv_splash_img))


        lifecycleScope.launch {
            // The block starts each time the activity reaches RESUMED and is cancelled when it
            // leaves that state, so leaving within the one-second delay drops the pending fetch
            // until the next resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dataManager?.also {
                    it.clearAllSavedData()
                    it.setSuppressPopup(false)
                }
                AppLogger.logTaggedText(tag, "onResume.postDelayed")
                delay(1000)
                try {
                    presenter2?.fetchSettings(AndroidUtils.getLocale(this@SplashActivity), callBack)
                } catch (e: Exception) {
                    // An exception thrown by fetchSettings is logged instead of being allowed to
                    // crash the coroutine.
                    AppLogger.logThrowable(e)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.logTaggedText(tag, "onDestroy")
    }

    override fun onResume() {
        super.onResume()


    }

    companion object


}
