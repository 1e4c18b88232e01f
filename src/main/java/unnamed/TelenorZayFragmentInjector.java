package unnamed;

import mm.cws.telenor.app.mvp.view.telenor_zay.TelenorZayFragment;

/**
 * Supplies dependencies into a TelenorZayFragment instance given by the caller.
 */
public interface TelenorZayFragmentInjector {
  void inject(TelenorZayFragment telenorZayFragment);
}
