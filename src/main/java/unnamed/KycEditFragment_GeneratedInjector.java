package unnamed;

import mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycEditFragment;

/** The fragment component's injector of {@link KycEditFragment} (its base calls it on attach). */
public interface KycEditFragment_GeneratedInjector {
    void inject(KycEditFragment fragment);
}
