/*
 * Supplies CreationExtras for the shared star status view model. It returns the optional
 * producer's result and falls back to the host activity's default extras when the producer is
 * absent or yields null. requireActivity() throws when the fragment is detached, so invoke it only
 * after attachment.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import androidx.fragment.app.Fragment;

import unnamed.CreationExtras;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;

public final class SharedCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public SharedCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            // The pack fragment passes a null producer, so this branch is skipped for that caller.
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
