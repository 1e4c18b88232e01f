package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The app's data manager as the confirm-purchase screen names it. */
typealias DataManager = HomeSessionManager

/** Injected into the confirm-purchase screen, which calls none of its members. */
class DependencyHelper

/** Injected into the confirm-purchase screen, which calls none of its members. */
class AppPreferences

/** The confirm-purchase screen's pay action, given the chosen social option (null: pay with balance). */
fun interface SocialPaymentHandler {
    fun handle(socialOption: String?)
}

/** A Parcelable argument of [clazz] on every Android version. */
fun <T : Parcelable> Bundle.getParcelableBackwardCompat(key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)

/** Injected into the pack-purchase sheet, which calls none of its members. */
class AnalyticsHelper

/** Injected into the pack-purchase sheet, which calls none of its members. */
class AppImageLoader

/** Reads Parcelable arguments on every Android version. */
object BundleUtils {
    fun <T : Parcelable> read(bundle: Bundle, key: String, clazz: Class<T>): T? =
        bundle.getParcelableBackwardCompat(key, clazz)
}
