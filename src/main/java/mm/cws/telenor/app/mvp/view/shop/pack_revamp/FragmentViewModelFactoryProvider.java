/*
 * Supplies the default view-model factory of the activity hosting the fragment, so view models
 * created through it use the activity's factory. It must run while the fragment is attached,
 * because requireActivity() throws otherwise.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;

public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.fragment
            .requireActivity()
            .getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
