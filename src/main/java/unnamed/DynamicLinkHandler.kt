package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.mvp.MvpAppComponents

/**
 * The app's dynamic (referral) links: the referrer a link brought the user with, and the user's own
 * short link to share. The referral screens use it; the dashboard's view model holds it for them.
 */
class DynamicLinkHandler(private val context: Context) {
    // The one user data store of the process, kept by the app's singleton component.
    private val store: UserDataRepository
        get() = ((context.applicationContext as MvpApp).generatedComponent() as MvpAppComponents.SingletonC).userDataRepository()

    /** The referrer the user came with; null when none is stored. */
    fun referrerFlow(): Flow<String?> = store.referrerFlow()

    /** Starts handling anew: the referrer already handled is cleared, so the next link's referrer is read. */
    suspend fun start() = store.clearReferrer()

    /** The user's own short link, once one is stored. */
    fun shortLinkFlow(): Flow<String?> = store.referralLinkFlow()

    /** The user's own referral link: the store's address with the user's number as referrer. */
    fun fetchShortLink(): String = buildStoreUri {
        appendPath("referral")
        appendQueryParameter("referrer", AccountSessionManager.getMsisdn())
    }.toString()

    /** Stores the user's short link, which shortLinkFlow then emits. */
    suspend fun handleLink(link: String) = store.saveReferralLink(link)
}
