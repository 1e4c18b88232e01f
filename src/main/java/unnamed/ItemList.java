/*
 * Bundleable list of CueEntry items together with a long startUs value. toBundle writes the
 * entries that have no bitmap, plus startUs, under two index-derived keys; fromBundle reads them
 * back into a new ItemList.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;
import java.util.List;

public final class ItemList implements Bundleable {
    public static final ItemList EMPTY = new ItemList(FixedList.empty(), 0);

    private static final String listKey = ArrayUtils.keyFor(0);
    private static final String positionKey = ArrayUtils.keyFor(1);
    public static final Bundleable.Creator creator = ItemList::fromBundle;

    public final FixedList items;
    public final long startUs;

    public ItemList(List<CueEntry> cues, long startUs) {
        this.items = FixedList.copyOf(cues);
        this.startUs = startUs;
    }

    // Only entries without a bitmap are written to the bundle
    private static FixedList filterEntries(List<CueEntry> cues) {
        FixedList.Builder entries = FixedList.builder();
        for (int i = 0; i < cues.size(); i++) {
            if (cues.get(i).bitmap == null) {
                entries.add(cues.get(i));
            }
        }
        return entries.build();
    }

    /**
     * Because toBundle drops entries with a bitmap, a round trip through toBundle and fromBundle
     * can return fewer items than it started with.
     */
    private static ItemList fromBundle(Bundle data) {
        ArrayList cues = data.getParcelableArrayList(listKey);
        // A bundle without the list key gives an empty list instead of failing.
        FixedList items = cues == null
                ? FixedList.empty()
                : BundleLists.fromBundles(CueEntry.creator, cues);
        // A missing time key reads as 0, since Bundle.getLong defaults to 0.
        long startUs = data.getLong(positionKey);
        return new ItemList(items, startUs);
    }

    @Override
    public Bundle toBundle() {
        Bundle data = new Bundle();
        data.putParcelableArrayList(listKey, BundleLists.toBundles(filterEntries(items)));
        data.putLong(positionKey, startUs);
        return data;
    }
}
