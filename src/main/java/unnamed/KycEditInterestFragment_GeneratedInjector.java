package unnamed;

import mm.cws.telenor.app.features.kyc.editKyc.editIntereset.KycEditInterestFragment;

/** The fragment component's injector of {@link KycEditInterestFragment} (its base calls it on attach). */
public interface KycEditInterestFragment_GeneratedInjector {
    void inject(KycEditInterestFragment fragment);
}
