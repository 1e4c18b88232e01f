package unnamed

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraph
import kotlin.properties.ReadOnlyProperty

/** The navigation graphs the code inflates by name (kept under res/xml: aapt v1 has no navigation type). */
object NavigationIds {
    @JvmField
    val cinema_navigation = R.xml.cinema_navigation

    @JvmField
    val associate_navigation = R.xml.associate_navigation
}

/** The options menus the code inflates by name. */
object MenuIds {
    @JvmField
    val menu_cinema = R.menu.menu_cinema
}

/** Makes [destinationId] the graph's start, so the arguments given with the graph reach it. */
fun navigateToDestination(graph: NavGraph, destinationId: Int) {
    graph.setStartDestination(destinationId)
}

fun isLifecycleAlive(lifecycle: Lifecycle?): Boolean =
    lifecycle != null && lifecycle.currentState != Lifecycle.State.DESTROYED

fun isLifecycleStarted(lifecycle: Lifecycle?): Boolean =
    lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true

/** The time of the last accepted tap (lastClickTime), for the screens that read it through calls. */
fun getLastClickTime(): Long = lastClickTime

fun setLastClickTime(time: Long) {
    lastClickTime = time
}

/** The cinema's own FAQ address: this build's settings name none, so the screens use the app's FAQ. */
fun getCinemaFaqUrl(): String? = null

fun <T : Parcelable> Intent.getParcelableArrayExtraCompat(name: String, type: Class<T>): Array<Parcelable>? =
    if (Build.VERSION.SDK_INT >= 33) getParcelableArrayExtra(name, type)?.map { it as Parcelable }?.toTypedArray()
    else @Suppress("DEPRECATION") getParcelableArrayExtra(name)

/** A value made once per view of the fragment and dropped when that view is destroyed. */
fun <T : Any> Fragment.viewLifecycleLazy(create: () -> T): ReadOnlyProperty<Fragment, T> {
    var value: T? = null
    return ReadOnlyProperty { fragment, _ ->
        value ?: create().also { made ->
            value = made
            fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    value = null
                }
            })
        }
    }
}
