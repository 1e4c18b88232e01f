package unnamed;

import mm.cws.telenor.app.mytune.account.DefaultConfigFragment;

/** The fragment component's injector for the default configuration screen (DefaultConfigFragmentBase). */
public interface FragmentComponent {
    void inject(DefaultConfigFragment fragment);
}
