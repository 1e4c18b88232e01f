package unnamed;

import mm.cws.telenor.app.kyothone.KyoThoneFragment;

/**
 * Entry point the component exposes to inject the Kyo Thone fragment.
 */
public interface KyoThoneFragmentInjector {
  void inject(KyoThoneFragment kyoThoneFragment);
}
