package mm.cws.telenor.app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import unnamed.e74;
import unnamed.go8;
import unnamed.j13;
import unnamed.k44;
import unnamed.u23;

public final class SpecialViewModelFactoryProvider extends k44 implements u23 {

    final Fragment fragment;

    final e74 ownerDelegate;

    public SpecialViewModelFactoryProvider(Fragment fragment, e74 ownerDelegate) {
        super(0);
        this.fragment = fragment;
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        // Prefers the owner's own default factory. It falls back to the fragment's factory when
        // the owner lacks HasDefaultViewModelProviderFactory or returns null. With this fragment
        // as owner, as SpecialFragment sets it up, both paths give the fragment's factory.
        go8 owner = j13.a(this.ownerDelegate);
        HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = defaultsOwner != null ? defaultsOwner.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        } else {
            factory = defaultViewModelProviderFactory;
        }
        return factory;
    }

}
