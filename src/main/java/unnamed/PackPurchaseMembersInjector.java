/*
 * Static helpers that assign each dependency of a PackPurchaseFragment to the matching field, one
 * method per field. Nothing is checked, so a null argument is stored as null, and each call
 * replaces whatever the field held before.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment;
import mm.cws.telenor.app.utils.cleverTap.PackAnalytics;

public abstract class PackPurchaseMembersInjector implements DeeplinkHandler {
    public static void injectAnalyticsHelper(
            PackPurchaseFragment instance,
            AppEventsLogger analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectcleverTap(
            PackPurchaseFragment instance,
            PackAnalytics cleverTap) {
        instance.cleverTap = cleverTap;
    }

    public static void injectImageLoader(
            PackPurchaseFragment instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * The view-model factory field receives a HomeSessionManager, the type its field on the
     * fragment accepts.
     */
    public static void injectViewModelFactory(
            PackPurchaseFragment instance,
            HomeSessionManager viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectdeeplinkNavigator(
            PackPurchaseFragment instance,
            DeeplinkNavigator deeplinkNavigator) {
        instance.deeplinkNavigator = deeplinkNavigator;
    }

    /**
     * This FirebaseAnalytics instance is kept apart from the AppEventsLogger set by
     * injectAnalyticsHelper.
     */
    public static void injectanalytics(
            PackPurchaseFragment instance,
            FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }
}
