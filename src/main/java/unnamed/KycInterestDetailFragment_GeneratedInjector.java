package unnamed;

import mm.cws.telenor.app.features.kyc.editKyc.interestDetail.KycInterestDetailFragment;

/** The fragment component's injector of {@link KycInterestDetailFragment} (its base calls it on attach). */
public interface KycInterestDetailFragment_GeneratedInjector {
    void inject(KycInterestDetailFragment fragment);
}
