/*
 * Logs a device's stored billing purchases once, after the billing client has fetched them.
 * initialize picks a client wrapper for the billing version and queries in-app purchases. It then
 * either logs straight away or first chains a subscription query; both paths end in
 * logStoredEvents. logStoredEvents passes each wrapper list to PurchaseLogManager and then clears
 * it. Every entry point returns early while CrashShield reports a crash for this class, and it
 * hands any Throwable to CrashShield.handle instead of letting it escape.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

object InAppBillingLogger {

    /**
     * Guards initialize; once this flag is true, later calls return immediately.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Synchronized so that two concurrent calls can't both pass the flag check and create or query
     * a wrapper twice.
     */
    @JvmStatic
    @Synchronized
    fun initialize(context: Context, billingClientVersion: BillingTypes.BillingClientVersion) {
        if (CrashShield.isCrashing(InAppBillingLogger::class.java)) {
            return
        }
        try {
            if (initialized.get()) {
                return
            }
            // A Ref holder lets the subscription callback below reach the same wrapper instance.
            val blockingClient = Ref.ObjectRef<BillingClientWrapper?>()
            if (billingClientVersion == BillingTypes.BillingClientVersion.V2_V4) {
                blockingClient.element = BillingClientWrapperV2V4.getOrCreateInstance(context)
            } else if (billingClientVersion == BillingTypes.BillingClientVersion.V5_V7) {
                blockingClient.element = BillingClientWrapperV5V7.getOrCreateInstance(context)
            }
            // If no wrapper was obtained, for example for a version other than the two handled,
            // initialization is marked done and nothing is queried.
            if (blockingClient.element == null) {
                initialized.set(true)
                return
            }
            // Only in-app purchases are queried when subscription auto-logging is off, or when
            // implicit logging is on and the version is not V2_V4. For example, with the feature
            // on, implicit logging on and V5_V7, only in-app purchases are queried. With the
            // feature on and V2_V4, subscriptions are queried too.
            if (!FeatureFlags.isEnabled(FeatureFlags.Feature.AndroidIAPSubscriptionAutoLogging) ||
                (PurchaseLoggingSettings.isImplicitLoggingEnabled() &&
                    billingClientVersion != BillingTypes.BillingClientVersion.V2_V4)
            ) {
                // The callback runs after the in-app query finishes, so logging sees the fetched
                // purchases.
                blockingClient.element!!.queryPurchases(BillingTypes.ProductType.INAPP,
                    Runnable { logInAppPurchases(billingClientVersion, context) })
            } else {
                // Subscriptions are queried only after the in-app query completes, so both lists
                // are filled before logging.
                blockingClient.element!!.queryPurchases(
                    BillingTypes.ProductType.INAPP
                ) {
                    querySubscriptions(
                        blockingClient,
                        billingClientVersion,
                        context
                    )
                }
            }
        } catch (e: Throwable) {
            CrashShield.handle(e, InAppBillingLogger::class.java)
        }
    }

    /**
     * Runs as the in-app query's callback and queries subscriptions on the same wrapper; its own
     * callback does the logging.
     */
    private fun querySubscriptions(
        blockingClient: Ref.ObjectRef<BillingClientWrapper?>,
        currentServiceBillingClientVersion: BillingTypes.BillingClientVersion,
        context: Context
    ) {
        if (CrashShield.isCrashing(InAppBillingLogger::class.java)) {
            return
        }
        try {
            blockingClient.element!!.queryPurchases(
                BillingTypes.ProductType.SUBS
            ) { logSubscriptionPurchases(currentServiceBillingClientVersion, context) }
        } catch (e: Throwable) {
            CrashShield.handle(e, InAppBillingLogger::class.java)
        }
    }

    /**
     * Called once the subscription query completes; passes the package name on as the application
     * id.
     */
    private fun logSubscriptionPurchases(
        currentServiceBillingClientVersion: BillingTypes.BillingClientVersion,
        context: Context
    ) {
        if (CrashShield.isCrashing(InAppBillingLogger::class.java)) {
            return
        }
        try {
            val applicationId = context.packageName
            logStoredEvents(currentServiceBillingClientVersion, applicationId)
        } catch (e: Throwable) {
            CrashShield.handle(e, InAppBillingLogger::class.java)
        }
    }

    /**
     * Called once the in-app query completes on the path that skips subscriptions; passes the
     * package name on as the application id.
     */
    private fun logInAppPurchases(
        currentServiceBillingClientVersion: BillingTypes.BillingClientVersion,
        context: Context
    ) {
        if (CrashShield.isCrashing(InAppBillingLogger::class.java)) {
            return
        }
        try {
            val applicationId = context.packageName
            logStoredEvents(currentServiceBillingClientVersion, applicationId)
        } catch (e: Throwable) {
            CrashShield.handle(e, InAppBillingLogger::class.java)
        }
    }

    private fun logStoredEvents(
        currentServiceBillingClientVersion: BillingTypes.BillingClientVersion,
        applicationId: String
    ) {
        if (CrashShield.isCrashing(this)) {
            return
        }
        try {
            // Eligibility is read once, so that beginLogging and endLogging are either both called
            // or both skipped for this pass.
            val eligibleForImplicitPurchaseLogging: Boolean = PurchaseLogManager.isEligible()
            if (eligibleForImplicitPurchaseLogging) {
                PurchaseLogManager.beginLogging()
            }

            // Both branches log in-app purchases first (flag false) and then subscriptions (flag
            // true), against the same product details.
            if (currentServiceBillingClientVersion == BillingTypes.BillingClientVersion.V2_V4) {
                BillingClientWrapperV2V4.let {
                    PurchaseLogManager.logPurchases(
                        it.inAppPurchases(),
                        it.productDetails(),
                        false,
                        applicationId,
                        currentServiceBillingClientVersion,
                        eligibleForImplicitPurchaseLogging
                    )
                    PurchaseLogManager.logPurchases(
                        it.subscriptionPurchases(),
                        it.productDetails(),
                        true,
                        applicationId,
                        currentServiceBillingClientVersion,
                        eligibleForImplicitPurchaseLogging
                    )
                    // The purchase lists are cleared after both log calls, so a later pass does
                    // not log the same purchases again; product details are kept.
                    it.inAppPurchases().clear()
                    it.subscriptionPurchases().clear()
                }
            } else {
                BillingClientWrapperV5V7.let {
                    PurchaseLogManager.logPurchases(
                        it.inAppPurchases(),
                        it.productDetails(),
                        false,
                        applicationId,
                        currentServiceBillingClientVersion,
                        eligibleForImplicitPurchaseLogging
                    )
                    PurchaseLogManager.logPurchases(
                        it.subscriptionPurchases(),
                        it.productDetails(),
                        true,
                        applicationId,
                        currentServiceBillingClientVersion,
                        eligibleForImplicitPurchaseLogging
                    )
                    it.inAppPurchases().clear()
                    it.subscriptionPurchases().clear()
                }
            }
            if (eligibleForImplicitPurchaseLogging) {
                PurchaseLogManager.endLogging()
            }
        } catch (e: Throwable) {
            CrashShield.handle(e, this)
        }
    }
}
