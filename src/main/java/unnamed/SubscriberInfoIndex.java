/*
 * Static subscriber index for the EventBus library. For each subscriber class, it records which
 * methods handle which event types and on which thread mode, so handlers are found by lookup. The
 * table is filled once in the static initializer through register and is only read afterwards by
 * resolve.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import mm.cws.telenor.app.BaseNavigationActivity;
import mm.cws.telenor.app.mvp.view.BaseActivity;
import mm.cws.telenor.app.mvp.view.loyality.AllRewardsFragment;
import mm.cws.telenor.app.mvp.view.loyality.LoyaltyHomeFragment;
import mm.cws.telenor.app.mvp.view.loyality.MyFavouritesFragment;
import mm.cws.telenor.app.mvp.view.loyality.MyOffersFragment;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberInfoIndex implements TypeResolver {
    private static final Map<Class<?>, SubscriberDescriptor> SUBSCRIBER_INFO;

    static {
        SUBSCRIBER_INFO = new HashMap<>();

        // Each descriptor lists a handler method name, the event class it takes and, where given,
        // ThreadMode.MAIN. Several classes share the same handler names.
        register(new SimpleSubscriberDescriptor(AllRewardsFragment.class, true, new SubscriberMethodDescriptor[]{
                new SubscriberMethodDescriptor("onOfferEvent", OfferListEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberDescriptor(BaseNavigationActivity.class, true, new SubscriberMethodDescriptor[]{
                new SubscriberMethodDescriptor("checkTokenExpiryEvent", TokenExpiryEvent.class, ThreadMode.MAIN),
                new SubscriberMethodDescriptor("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberDescriptor(MyOffersFragment.class, true, new SubscriberMethodDescriptor[]{
                new SubscriberMethodDescriptor("onOfferEvent", OfferListEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberDescriptor(TokenExpirySubscriber.class, true, new SubscriberMethodDescriptor[]{
                new SubscriberMethodDescriptor("checkTokenExpiryEvent", TokenExpiryEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberDescriptor(BaseActivity.class, true, new SubscriberMethodDescriptor[]{
                new SubscriberMethodDescriptor("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberDescriptor(MyFavouritesFragment.class, true, new SubscriberMethodDescriptor[]{
                new SubscriberMethodDescriptor("onOfferEvent", OfferListEvent.class, ThreadMode.MAIN),
        }));

        // This entry gives no thread mode, so the two-argument descriptor constructor decides it.
        register(new SimpleSubscriberDescriptor(LoyaltyHomeFragment.class, true, new SubscriberMethodDescriptor[]{
                new SubscriberMethodDescriptor("onOfferEvent", OfferListEvent.class),
        }));

    }

    /**
     * Keyed by the descriptor's own subscriber class. Registering the same class twice keeps only
     * the later descriptor.
     */
    private static void register(SubscriberDescriptor subscriberInfo) {
        SUBSCRIBER_INFO.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberDescriptor resolve(Class subscriberClass) {
        // Lookup is by exact class, so any class not registered here, including a subclass of a
        // registered one, yields null.
        SubscriberDescriptor info = (SubscriberDescriptor) SUBSCRIBER_INFO.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
