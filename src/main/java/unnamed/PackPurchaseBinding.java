/*
 * Binds the pack_purchase layout, which is a FrameLayout root holding a content section and a
 * progress section, each wrapped in Section so callers can reach its view. inflate builds the view
 * and then goes through bind, which checks both sections before creating the binding. A layout
 * missing either section throws a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for pack_purchase, the pack-purchase sheet that hands over to the confirm-purchase
 * screen: its content and its progress sections.
 */
public final class PackPurchaseBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Section contentLayout;
    public final Section progressLayout;

    /** One section of the sheet. */
    public static final class Section implements ViewBinding {
        /**
         * Section only keeps the view it was given, and its package-private constructor means it
         * is created here in bind.
         */
        private final View root;

        Section(View root) {
            this.root = root;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    private PackPurchaseBinding(FrameLayout rootView, Section contentLayout, Section progressLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PackPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the binding's root is the layout itself and
        // addView alone places it.
        View root = inflater.inflate(R.layout.pack_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, or the cast below throws ClassCastException.
     */
    public static PackPurchaseBinding bind(View rootView) {
        // findChildViewById searches under the root rather than matching the root itself.
        View content = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        View progress = ViewBindings.findChildViewById(rootView, R.id.progressLayout);
        // If either id is missing, this fails immediately instead of returning a binding with a
        // null section.
        if (content == null || progress == null) {
            throw new NullPointerException("Missing required view in pack_purchase");
        }
        return new PackPurchaseBinding((FrameLayout) rootView, new Section(content), new Section(progress));
    }
}
