/*
 * Wraps an already inflated pack info row and sets its label, value and unit texts. bind finds the
 * three text views once by id; after that, the setters write straight to them, so callers change
 * only text and never touch the views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import mm.com.atom.store.R;

/** A label, value and unit row (layout_pack_info_row) of the pack-with-add-on screen. */
public final class PackInfoRowBinding implements ViewBinding {
    /**
     * The fields are private, so the row's text changes only through the setters.
     */
    private final View rootView;
    private final TextView label;
    private final TextView value;
    private final TextView unit;

    private PackInfoRowBinding(View rootView, TextView label, TextView value, TextView unit) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
        this.unit = unit;
    }

    /**
     * All three views are looked up under the given view, so that view must be the row's root.
     */
    public static PackInfoRowBinding bind(@NonNull View view) {
        return new PackInfoRowBinding(view, view.findViewById(R.id.tv_label),
                view.findViewById(R.id.tv_value), view.findViewById(R.id.tv_unit));
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setValue(String text) {
        value.setText(text);
    }

    public void setUnit(String text) {
        unit.setText(text);
    }

    /**
     * Returns the view that was passed to bind.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
