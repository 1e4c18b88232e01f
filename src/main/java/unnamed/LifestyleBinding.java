/*
 * Inflates or binds the Lifestyle screen's layout, keeping its card container, toolbar and
 * included progress overlay. bind looks up the three views by id in order and stops at the first
 * missing one. It wraps the content view with LayoutProgressBinding.bind, so the overlay is
 * reached through its own binding. The root must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

/** Binding for lifestyle_fragment (LifestyleFragment): toolbar, card list container, progress overlay. */
public final class LifestyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FragmentContainerView card;
    /**
     * This is a nested binding; content.getRoot() gives the overlay's FrameLayout.
     */
    @NonNull
    public final LayoutProgressBinding content;
    @NonNull
    public final MaterialToolbar toolbar;

    private LifestyleBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView card,
            @NonNull LayoutProgressBinding content, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.card = card;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LifestyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; when requested, the root is added by hand below,
        // and parent must then be non-null.
        View root = inflater.inflate(LayoutIds3.lifestyle_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LifestyleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so a break leaves the id of the first missing
        // view for the message below.
        missingId: {
            id = ResourceIds.card;
            FragmentContainerView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) break missingId;
            // This id comes from R while the other two come from ResourceIds; the message names
            // whichever lookup failed.
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;
            id = ResourceIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            // LayoutProgressBinding.bind casts content to FrameLayout, so a content view of
            // another type throws ClassCastException here instead of the missing-view
            // NullPointerException.
            return new LifestyleBinding((ConstraintLayout) rootView, card,
                    LayoutProgressBinding.bind(content), toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
