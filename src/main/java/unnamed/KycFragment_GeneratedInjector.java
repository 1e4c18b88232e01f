package unnamed;

import mm.cws.telenor.app.features.kyc.landing.KycFragment;

/** The fragment component's injector of {@link KycFragment} (its base calls it on attach). */
public interface KycFragment_GeneratedInjector {
    void inject(KycFragment fragment);
}
