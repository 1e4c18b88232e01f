/*
 * Binds a screen layout holding a toolbar, an app bar, a fragment container and an included
 * progress layout. inflate inflates LayoutIds3.special_fragment and passes the root to bind. bind
 * finds each child by id and throws a NullPointerException naming the first one that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class SpecialFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FragmentContainerView card;

    /**
     * Nested binding for an included layout, built inside bind from the view found under the
     * layoutProgress id.
     */
    @NonNull
    public final LayoutProgressBinding layoutProgress;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Constructor order puts card before appBar, unlike the field order, and bind
     * passes them in this order.
     */
    private SpecialFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView card, @NonNull AppBarLayout appBar,
            @NonNull LayoutProgressBinding layoutProgress, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.card = card;
        this.layoutProgress = layoutProgress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecialFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached by hand after inflation, so bind always gets the layout's own root; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds3.special_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpecialFragmentBinding bind(@NonNull View rootView) {
        // leaves the block with the id of the first view that is missing
        int id;
        missingId: {
            id = ResourceIds.card;
            FragmentContainerView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // The app bar field is found under ResourceIds.layoutAppbar, not under an id named
            // after the field.
            id = ResourceIds.layoutAppbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIds.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The included view is bound by its own class, which can throw for its own missing
            // children before toolbar is checked.
            LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

            id = ResourceIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups succeed; a root of
            // another type fails here with ClassCastException.
            return new SpecialFragmentBinding((ConstraintLayout) rootView, card,
                    appBar, binding_layoutProgress, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
