/*
 * Returns the analytics tracker for a requested class to screens that only hold this ViewModel.
 * getAnalytics compares the KClass against a fixed list of classes. Most matches call get() on an
 * injected Provider, so each request gets whatever instance that provider supplies. The bare
 * PackAnalytics class returns one injected instance, and TransferAnalytics comes from its own
 * create(). Unlisted classes fall back to cleverTapAnalytics. The other three lookup methods only
 * forward to getAnalytics.
 */
package mm.cws.telenor.app.utils.cleverTap

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import kotlin.reflect.KClass
import unnamed.AnalyticsTracker
import unnamed.CleverTapAnalyticsWrapper
import unnamed.CleverTapTracker
import unnamed.CleverTapWrapper
import unnamed.DelegatingAnalytics
import unnamed.GameAnalytics
import unnamed.LifeStyleAnalytics
import unnamed.MyTunesAnalytics
import unnamed.PackAnalytics
import unnamed.PointsAnalyticsTracker
import unnamed.ServicePlusAnalytics
import unnamed.SpecialPageAnalytics
import mm.cws.telenor.app.utils.cleverTap.PackAnalytics as PackPurchaseAnalytics

/**
 * Hands out the analytics tracker for a tracker class; any other class
 * gets [cleverTapAnalytics].
 */
class ClevertapViewModel(
    private val cleverTapAnalytics: AnalyticsTracker,
    private val associateAnalyticsProvider: Provider<@JvmSuppressWildcards ClevertapEventTracker>,
    private val authenticationAnalytics: Provider<@JvmSuppressWildcards CleverTapWrapper>,
    private val cinemaAnalytics: Provider<@JvmSuppressWildcards YaThaAnalytics>,
    private val gameAnalytics: Provider<@JvmSuppressWildcards GameAnalytics>,
    private val hamburgerAnalytics: Provider<@JvmSuppressWildcards DelegatingAnalytics>,
    private val homePageAnalytics: Provider<@JvmSuppressWildcards CleverTapTracker>,
    private val lifeStyleAnalytics: Provider<@JvmSuppressWildcards LifeStyleAnalytics>,
    private val myTunesAnalytics: Provider<@JvmSuppressWildcards MyTunesAnalytics>,
    private val packPurchaseAnalytics: Provider<@JvmSuppressWildcards PackPurchaseAnalytics>,
    private val pointSystemAnalytics: Provider<@JvmSuppressWildcards PointsAnalyticsTracker>,
    private val servicePlusAnalytics: Provider<@JvmSuppressWildcards ServicePlusAnalytics>,
    private val servicesAnalytics: Provider<@JvmSuppressWildcards ServiceAnalytics>,
    private val specialPageAnalytics: Provider<@JvmSuppressWildcards SpecialPageAnalytics>,
    private val topUpAnalytics: Provider<@JvmSuppressWildcards CleverTapAnalyticsWrapper>,
    private val packPurchaseAnalyticsRevamp: PackAnalytics
) : ViewModel() {

    /**
     * Matching uses KClass equality, so only the exact listed classes hit a branch; a supertype or
     * an unlisted subclass falls through to else. The result is cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AnalyticsTracker> getAnalytics(clazz: KClass<T>): T {
        return when (clazz) {
            ClevertapEventTracker::class -> associateAnalyticsProvider.get() as T
            CleverTapWrapper::class -> authenticationAnalytics.get() as T
            YaThaAnalytics::class -> cinemaAnalytics.get() as T
            GameAnalytics::class -> gameAnalytics.get() as T
            DelegatingAnalytics::class -> hamburgerAnalytics.get() as T
            CleverTapTracker::class -> homePageAnalytics.get() as T
            LifeStyleAnalytics::class -> lifeStyleAnalytics.get() as T
            MyTunesAnalytics::class -> myTunesAnalytics.get() as T
            // Two different classes are both named PackAnalytics. PackPurchaseAnalytics is the
            // alias for this package's PackAnalytics, served per request by its provider. The bare
            // PackAnalytics on the next line is the imported unnamed.PackAnalytics, returned as
            // the single revamp instance.
            PackPurchaseAnalytics::class -> packPurchaseAnalytics.get() as T
            PackAnalytics::class -> packPurchaseAnalyticsRevamp as T
            ServicePlusAnalytics::class -> servicePlusAnalytics.get() as T
            PointsAnalyticsTracker::class -> pointSystemAnalytics.get() as T
            ServiceAnalytics::class -> servicesAnalytics.get() as T
            SpecialPageAnalytics::class -> specialPageAnalytics.get() as T
            CleverTapAnalyticsWrapper::class -> topUpAnalytics.get() as T
            // Taken from TransferAnalytics.create() instead of an injected provider.
            TransferAnalytics::class -> TransferAnalytics.create() as T
            else -> cleverTapAnalytics as T
        }
    }

    /**
     * resolveAnalytics, getTracker and analytics return exactly what getAnalytics returns for the
     * same class.
     */
    fun <T : AnalyticsTracker> resolveAnalytics(clazz: KClass<T>): T = getAnalytics(clazz)

    fun <T : AnalyticsTracker> getTracker(clazz: KClass<T>): T = getAnalytics(clazz)

    fun <T : AnalyticsTracker> analytics(clazz: KClass<T>): T = getAnalytics(clazz)

}
