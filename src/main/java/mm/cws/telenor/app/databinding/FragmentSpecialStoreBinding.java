/*
 * Binds the special-store screen. bind looks up the header include and the fragment container
 * under the given root with ViewBindings.findChildViewById. Only when both are found does it build
 * the binding, wrapping the header view in HeaderBinding and casting the root to LinearLayout.
 */
package mm.cws.telenor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.cws.telenor.app.R;
import unnamed.HeaderBinding;

/** Binding for fragment_special_store (SpecialStoreFragment). */
public final class FragmentSpecialStoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderBinding llAppBar;
    public final FragmentContainerView llCardsView;

    private FragmentSpecialStoreBinding(LinearLayout rootView, HeaderBinding llAppBar, FragmentContainerView llCardsView) {
        this.rootView = rootView;
        this.llAppBar = llAppBar;
        this.llCardsView = llCardsView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSpecialStoreBinding bind(View rootView) {
        int id = R.id.llAppBar;
        View llAppBar = ViewBindings.findChildViewById(rootView, id);
        if (llAppBar != null) {
            id = R.id.llCardsView;
            FragmentContainerView llCardsView = ViewBindings.findChildViewById(rootView, id);
            if (llCardsView != null) {
                return new FragmentSpecialStoreBinding((LinearLayout) rootView, HeaderBinding.bind(llAppBar), llCardsView);
            }
        }
        // Reached when either lookup returns null. id then holds the last id tried, so the message
        // names llAppBar when the header is absent and llCardsView otherwise.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
