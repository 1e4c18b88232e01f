package unnamed;

import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingFragment;

/** The fragment component's injector of the Packs tab (HiltPackLandingFragment). */
public interface FragmentComponentInjector {
    void injectPackLandingFragment(PackLandingFragment fragment);
}
