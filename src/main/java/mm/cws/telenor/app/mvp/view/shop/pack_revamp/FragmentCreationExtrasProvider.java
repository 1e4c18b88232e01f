/*
 * Supplies CreationExtras for a view-model lookup. It returns what the optional producer yields.
 * When there is no producer, or the producer yields null, it falls back to the host activity's
 * default extras. requireActivity() throws if the fragment is not attached, so it must be invoked
 * only after attachment.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import androidx.fragment.app.Fragment;

import unnamed.CreationExtras;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;

public final class FragmentCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public FragmentCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        // The pack fragment passes a null producer, so for that caller the activity's extras are
        // returned.
        if (producer != null) {
            extras = (CreationExtras)producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        extras = this.fragment
            .requireActivity()
            .getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
