package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushPurchaseLifeData
import mm.cws.telenor.app.data.model.DialogData
import kotlin.properties.ReadOnlyProperty

/** Shared click guard of the Bike Rush screens: the time of the last accepted tap. */
object GamePrefs {
    private var lastClickTime = 0L

    fun getLastClickTime(): Long = lastClickTime

    fun setLastClickTime(time: Long) {
        lastClickTime = time
    }

    fun isLifecycleResumed(lifecycle: Lifecycle): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** The two sources' latest values combined; emits once both have a value. */
    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, block: (A, B) -> R): LiveData<R> =
        MediatorLiveData<R>().apply {
            var a: A? = null
            var b: B? = null
            var hasA = false
            var hasB = false
            fun update() {
                @Suppress("UNCHECKED_CAST")
                if (hasA && hasB) value = block(a as A, b as B)
            }
            addSource(first) { a = it; hasA = true; update() }
            addSource(second) { b = it; hasB = true; update() }
        }
}

/** The time of the last navigation from the Bike Rush levels page (shared by its buttons). */
var lastNavigationTime = 0L

fun Lifecycle.isLifecycleStarted(): Boolean = currentState.isAtLeast(Lifecycle.State.STARTED)

/** A server flag (1 = set) as a Boolean; null is false. */
fun Int?.orFalse(): Boolean = this == 1

/** The session's in-use mark (SessionTracker): cleared after a purchase, as after a play. */
object Session {
    class SessionState {
        fun flush() = SessionTracker.reset()
    }

    val sessionState = SessionState()

    fun clear() = SessionTracker.reset()
}

/** Whether a game's sound may play: the ringer is in normal mode. */
object SoundSettings {
    fun isSoundEnabled(context: Context): Boolean =
        (context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager).ringerMode ==
            android.media.AudioManager.RINGER_MODE_NORMAL
}

/** What the Bike Rush life purchase shows (the shake-and-win screen's states are ViewState). */
sealed class BikeRushViewState {
    object LowBalance : BikeRushViewState()
    class PurchaseResult(val isSuccess: Boolean, val data: BikeRushPurchaseLifeData?) : BikeRushViewState()
}

/** A value made by [create] on first read and dropped when the fragment's view is destroyed. */
fun <T : Any> Fragment.autoCleaned(create: () -> T): ReadOnlyProperty<Fragment, T> {
    var value: T? = null
    return ReadOnlyProperty { fragment, _ ->
        value ?: create().also { created ->
            value = created
            fragment.viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    value = null
                }
            })
        }
    }
}

fun showDialog(fragment: Fragment, data: DialogData) = ThemeDialogHelper().createDialog(fragment.requireContext(), data)

fun WebView.loadHtml(html: String) = loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)

fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).duration = 200
}

fun View.fadeOut() {
    animate().alpha(0f).withEndAction { visibility = View.INVISIBLE }.duration = 200
}

/** [block] gets [liveData]'s next value once, then stops observing. */
fun <T> observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) =
    liveData.observeOnce(owner) { block(it) }
