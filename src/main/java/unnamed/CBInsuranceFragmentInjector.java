package unnamed;

import mm.cws.telenor.app.mvp.view.home.cb_insurance.CBInsuranceFragment;

/** What the fragment component does for the CB insurance screen (HiltFragmentBase.inject). */
public interface CBInsuranceFragmentInjector {
    void inject(CBInsuranceFragment fragment);
}
