/*
 * Static setters that write analytics and deeplink-navigation objects straight into a
 * CinemaLiveStreamFragment's fields, with no checks.
 */
package unnamed;

import mm.cws.telenor.app.cinema.view.fragments.CinemaLiveStreamFragment;
import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.utils.cleverTap.YaThaAnalytics;

public abstract class CinemaLiveStreamInjector implements le5 {

	/**
	 * Stores the analytics object in the fragment's cinemaAnalytics field, even though the method
	 * and parameter say cleverTap.
	 */
	public static void injectCleverTap(CinemaLiveStreamFragment instance, YaThaAnalytics cleverTap) {
		instance.cinemaAnalytics = cleverTap;
	}

	public static void injectDeeplinkNavigator(CinemaLiveStreamFragment instance, DeeplinkNavigator deeplinkNavigator) {
		instance.deeplinkNavigator = deeplinkNavigator;
	}
}
