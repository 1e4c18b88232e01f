/*
 * Lets a spinner show IdType items by name: ArrayAdapter builds both the closed view and each
 * drop-down row, then named overwrites their text with the item's name.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.IdType;

/** The ID type spinner's items, shown by their names. */
public class IdTypeAdapter extends ArrayAdapter<IdType> {
    /**
     * Unless a drop-down resource is set later, ArrayAdapter inflates this one layout for both the
     * closed view and the drop-down rows.
     */
    public IdTypeAdapter(Context context, int resource, List<IdType> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return named(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return named(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * A view that is not a TextView, or a null item, comes back exactly as ArrayAdapter built it.
     */
    private View named(View view, int position) {
        IdType item = getItem(position);
        if (view instanceof TextView && item != null) {
            ((TextView) view).setText(item.getName());
        }
        return view;
    }
}
