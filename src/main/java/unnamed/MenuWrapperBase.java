/*
 * Maps CompatMenuItem instances to MenuItemWrapper objects created on demand and caches them, so
 * the same item always yields the same wrapper. Other MenuItem types and all sub-menus pass
 * through unchanged. The removal methods drop cache entries by group or item ID, and clearCaches
 * empties both maps.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

abstract class MenuWrapperBase {
    final Context context;

    /**
     * Created on the first wrap. Until then, the removal methods return at once.
     */
    private IndexedMap<CompatMenuItem, MenuItem> menuItemCache;

    private IndexedMap subMenuCache;

    MenuWrapperBase(Context context) {
        this.context = context;
    }

    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof CompatMenuItem)) {
            return menuItem;
        }
        CompatMenuItem supportItem = (CompatMenuItem) menuItem;
        if (this.menuItemCache == null) {
            this.menuItemCache = new IndexedMap<>();
        }
        // A hit returns the wrapper created earlier instead of building another one.
        MenuItem cached = this.menuItemCache.get(supportItem);
        if (cached != null) {
            return cached;
        }
        MenuItemWrapper wrapper = new MenuItemWrapper(this.context, supportItem);
        this.menuItemCache.put(supportItem, wrapper);
        return wrapper;
    }

    // Sub-menus are handed back unwrapped.
    final SubMenu wrapSubMenu(SubMenu subMenu) {
        return subMenu;
    }

    final void clearCaches() {
        IndexedMap<CompatMenuItem, MenuItem> itemCache = this.menuItemCache;
        if (itemCache != null) {
            itemCache.clear();
        }
        IndexedMap subMenus = this.subMenuCache;
        if (subMenus != null) {
            subMenus.clear();
        }
    }

    /**
     * Removes every cached entry whose key has group ID i.
     */
    final void removeByGroupId(int i) {
        IndexedMap<CompatMenuItem, MenuItem> cache = this.menuItemCache;
        if (cache == null) {
            return;
        }
        int i2 = 0;
        while (true) {
            if (i2 >= cache.size()) {
                break;
            }
            if (((CompatMenuItem) cache.keyAt(i2)).getGroupId() == i) {
                cache.removeAt(i2);
                // removeAt shifts later entries down one slot, so the index steps back to recheck
                // that slot. For example, removing at 2 moves the old entry 3 into slot 2, and the
                // next pass examines it.
                i2--;
            }
            i2++;
        }
    }

    /**
     * Stops at the first match, so only one entry with item ID i is removed even if several share
     * it.
     */
    final void removeByItemId(int i) {
        IndexedMap<CompatMenuItem, MenuItem> cache = this.menuItemCache;
        if (cache == null) {
            return;
        }
        for (int i2 = 0; i2 < cache.size(); i2++) {
            if (cache.keyAt(i2).getItemId() == i) {
                cache.removeAt(i2);
                return;
            }
        }
    }
}
