/*
 * Inflates the Topia entry checker layout and wraps only its root; no child views are bound, so
 * callers reach children through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_topia_entry_checker_dialog: the Topia entry checker's loader. */
public final class DialogTopiaEntryCheckerBinding implements ViewBinding {
    @NonNull private final View rootView;

    private DialogTopiaEntryCheckerBinding(@NonNull View root) {
        this.rootView = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopiaEntryCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds3.fragment_topia_entry_checker_dialog, parent, false);
        // Attaches only when asked and a parent exists, so a null parent with the flag set is
        // ignored rather than failing. Inflating with false keeps view as the layout root.
        if (attachToParent && parent != null) parent.addView(view);
        return new DialogTopiaEntryCheckerBinding(view);
    }
}
