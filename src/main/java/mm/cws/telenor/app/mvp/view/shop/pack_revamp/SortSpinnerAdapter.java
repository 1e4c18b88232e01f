/*
 * Spinner adapter for the sort titles. Its item ids are the PackSort title resource ids at each
 * position, so positions must follow PackSort.values() order.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.shop.PackSort;

public final class SortSpinnerAdapter extends ArrayAdapter {
    @Override
    public long getItemId(int position) {
        // A position outside PackSort.values() throws.
        return (long)PackSort.values()[position].getTitleId();
    }

    SortSpinnerAdapter(Context context, List titles) {
        super(context, R.layout.pack_spinner_text, titles);
    }
}
