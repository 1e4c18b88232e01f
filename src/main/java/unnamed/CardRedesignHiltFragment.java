/*
 * Runs Hilt injection for CardRedesignFragment: inject casts the generated component to its
 * injector and casts this to CardRedesignFragment, so any other subclass fails with
 * ClassCastException.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.UnsafeCasts;

import mm.cws.telenor.app.card.CardRedesignFragment;

/** Hilt base of CardRedesignFragment: injects its fields (CardRedesignFragmentInjector). */
public abstract class CardRedesignHiltFragment<B extends ViewBinding> extends HiltBindingFragment<B> {
    @Override
    protected void inject() {
        ((CardRedesignFragmentInjector) this.generatedComponent()).inject((CardRedesignFragment) UnsafeCasts.unsafeCast(this));
    }
}
