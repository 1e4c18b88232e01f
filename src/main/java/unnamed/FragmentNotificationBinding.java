/*
 * Binds fragment_notification: a RecyclerView found under id rvList but exposed as recyclerView,
 * and a MaterialToolbar, under a LinearLayout root. bind nests its two lookups instead of using a
 * labelled block and builds the binding only when both views exist.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

/** Binding for fragment_notification (the legacy NotificationFragment): its toolbar and list. */
public final class FragmentNotificationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    private FragmentNotificationBinding(LinearLayout rootView, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationBinding bind(View rootView) {
        int id = R.id.rvList;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new FragmentNotificationBinding((LinearLayout) rootView, recyclerView, toolbar);
            }
        }
        // id still holds the last id tried: rvList when the list is missing, or toolbar when the
        // list was found and only the toolbar is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
