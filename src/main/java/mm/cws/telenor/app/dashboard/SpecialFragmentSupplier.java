/*
 * Returns the fragment given at construction; SpecialFragment passes itself, so its ViewModel
 * owner chain starts at the fragment.
 */
package mm.cws.telenor.app.dashboard;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SpecialFragmentSupplier extends Lambda implements Function0 {

    final Fragment fragment;

    public SpecialFragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
