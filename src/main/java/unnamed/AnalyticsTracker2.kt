package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.util.Currency

/**
 * Both trackers may be null. Events for a null tracker are dropped without error.
 */
object AnalyticsTracker2 {
	private var eventLogger: sn? = null
	private var firebaseAnalytics: FirebaseAnalytics? = null

	@JvmStatic
	fun setTrackers(eventLogger: sn?, firebaseAnalytics: FirebaseAnalytics?) {
		this.eventLogger = eventLogger
		this.firebaseAnalytics = firebaseAnalytics
	}

	fun logEvent(eventName: String, b: Bundle? = null) {
		dispatchEvent(eventLogger, firebaseAnalytics, b, eventName)
	}

	fun logEventTo(eventLogger: sn?, b: Bundle?, eventName: String) {
		eventLogger?.c(eventName, b)
	}

	@JvmStatic
	fun logSimpleEvent(eventLogger: sn?, eventName: String) {
		eventLogger?.b(eventName)
	}

	@JvmStatic
	fun dispatchEvent
		(
		eventLogger: sn?,
		firebaseAnalytics: FirebaseAnalytics?,
		b: Bundle?,
		eventName: String
	) {
		// Without a bundle the event goes to eventLogger by name only.
		if (b != null) {
			logEventTo(eventLogger, b, eventName)
		} else {
			logSimpleEvent(eventLogger, eventName)
		}
		// Firebase receives the same name and bundle, null included.
		firebaseAnalytics?.logEvent(eventName, b)
	}

	@JvmStatic
	fun logPurchase
		(
		eventLogger: sn?,
		firebaseAnalytics: FirebaseAnalytics?,
		b: Bundle?,
		currency: String?,
		value: Double?,
		eventName: String
	) {
		// Currency.getInstance throws for a null or unknown currency code before either tracker
		// logs anything.
		eventLogger?.d(if (value != null) BigDecimal.valueOf(value) else null, Currency.getInstance(currency), b)
		// Firebase gets the PURCHASE event, not the given name. Parameters are built only when b
		// is non-null.
		firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, b?.let {
			purchaseParams(it, value, currency)
		})
	}

	/**
	 * A missing user_id reads as 0, since Bundle.getInt defaults to 0.
	 */
	private fun purchaseParams(b: Bundle, value: Double?, currency: String?): Bundle {
		return ub0.a(
			p59.a("user_id", b.getInt("user_id")),
			p59.a("status", b.getString("status")),
			p59.a("content_type", b.getString("fb_content_type")),
			p59.a("item_id", b.getString("fb_content_id")),
			p59.a("currency", currency),
			p59.a("value", value)
		)
	}
}
