package unnamed;

import mm.cws.telenor.app.star.view.fragments.StarRewardCouponFragment;

/** The coupon screen's injector, which its base (StarRewardCouponHiltFragment) calls on attach. */
public interface StarRewardCouponComponent {
    void injectInto(StarRewardCouponFragment fragment);
}
