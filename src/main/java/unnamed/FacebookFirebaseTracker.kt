/*
 * Sends app events to two trackers, an AppEventsLogger and a FirebaseAnalytics, held as object
 * state. setTrackers must run first, because logEvent and logPurchase read that stored state and
 * pass it to the static overloads that take both trackers as arguments. Either tracker may be
 * null, and a null tracker is simply skipped. Purchases go to the first tracker as an amount and
 * currency, and to Firebase as a PURCHASE event with a rebuilt bundle.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.util.Currency

object FacebookFirebaseTracker {
	private var eventLogger: AppEventsLogger? = null
	private var firebaseAnalytics: FirebaseAnalytics? = null

	@JvmStatic
	fun setTrackers(eventLogger: AppEventsLogger?, firebaseAnalytics: FirebaseAnalytics?) {
		this.eventLogger = eventLogger
		this.firebaseAnalytics = firebaseAnalytics
	}

	fun logEvent(eventName: String, b: Bundle? = null) {
		dispatchEvent(eventLogger, firebaseAnalytics, b, eventName)
	}

	/** A purchase, logged to the trackers set up at start. */
	fun logPurchase(b: Bundle?, currency: String?, value: Double?, eventName: String) {
		logPurchase(eventLogger, firebaseAnalytics, b, currency, value, eventName)
	}

	fun logEventTo(eventLogger: AppEventsLogger?, b: Bundle?, eventName: String) {
		eventLogger?.logEvent(eventName, b)
	}

	@JvmStatic
	fun logSimpleEvent(eventLogger: AppEventsLogger?, eventName: String) {
		eventLogger?.logEvent(eventName)
	}

	@JvmStatic
	fun dispatchEvent
		(
		eventLogger: AppEventsLogger?,
		firebaseAnalytics: FirebaseAnalytics?,
		b: Bundle?,
		eventName: String
	) {
		// With no bundle, the first tracker gets the event name only, while Firebase still
		// receives the null bundle.
		if (b != null) {
			logEventTo(eventLogger, b, eventName)
		} else {
			logSimpleEvent(eventLogger, eventName)
		}
		firebaseAnalytics?.logEvent(eventName, b)
	}

	@JvmStatic
	fun logPurchase
		(
		eventLogger: AppEventsLogger?,
		firebaseAnalytics: FirebaseAnalytics?,
		b: Bundle?,
		currency: String?,
		value: Double?,
		eventName: String
	) {
		// The arguments are evaluated only when eventLogger is non-null. Currency.getInstance then
		// throws for a null or unknown code, and the Firebase call below is not reached.
		eventLogger?.logPurchase(if (value != null) BigDecimal.valueOf(value) else null, Currency.getInstance(currency), b)
		// A null bundle sends PURCHASE with null params instead of calling purchaseParams.
		firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, b?.let {
			purchaseParams(it, value, currency)
		})
	}

	/**
	 * Copies fb_content_type to content_type and fb_content_id to item_id. A missing user_id is
	 * read by getInt as 0.
	 */
	private fun purchaseParams(b: Bundle, value: Double?, currency: String?): Bundle {
		return bundleOf(
			Pair("user_id", b.getInt("user_id")),
			Pair("status", b.getString("status")),
			Pair("content_type", b.getString("fb_content_type")),
			Pair("item_id", b.getString("fb_content_id")),
			Pair("currency", currency),
			Pair("value", value)
		)
	}
}
