/*
 * Holds the two text views of one label-and-value row, found by id once when the binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import mm.com.atom.store.R;

/** View binding of item_relationship: one label and value line of a plan row. */
public final class RelationshipBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvLabel;
    public final TextView tvValue;

    private RelationshipBinding(View rootView) {
        this.rootView = rootView;
        tvLabel = rootView.findViewById(R.id.tvLabel);
        tvValue = rootView.findViewById(R.id.tvValue);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RelationshipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added by hand when attachToParent is true, so it gets
        // layout params from parent either way.
        View root = inflater.inflate(R.layout.item_relationship, parent, false);
        if (attachToParent) parent.addView(root);
        return new RelationshipBinding(root);
    }
}
