/*
 * Maps a FilterItem to its title as a one-argument function object, giving null for a null item.
 * The pack screen uses the shared INSTANCE with sequence mapping to turn a pack's filter list into
 * spinner titles, and drops the null results afterwards.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import mm.cws.telenor.app.mvp.model.shop.FilterItem;

import unnamed.Function1;
import unnamed.Lambda;

final class FilterTitleMapper extends Lambda implements Function1 {
    public static final FilterTitleMapper INSTANCE = new FilterTitleMapper();

    FilterTitleMapper() {
        super(1);
    }

    public final String titleOf(FilterItem item) {
        String title;
        if (item != null) {
            title = item.getTitle();
        } else {
            title = null;
        }

        return title;
    }

    @Override
    public Object invoke(Object item) {
        return titleOf((FilterItem) item);
    }
}
