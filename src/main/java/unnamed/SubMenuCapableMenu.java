/*
 * Menu whose submenus are built as SubMenuWrapper objects linked to their parent item. addSubMenu
 * first adds a normal item, then wraps it, then attaches the wrapper to the item.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class SubMenuCapableMenu extends MenuBuilder {
    public SubMenuCapableMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        // addInternal both creates the item and inserts it into this menu; the cast relies on it
        // returning a MenuItemImpl.
        MenuItemImpl menuItem = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
        SubMenuWrapper subMenu = new SubMenuWrapper(getContext(), this, menuItem);
        // Linking the item to its submenu is what makes the new item act as a submenu entry.
        menuItem.setSubMenu(subMenu);
        return subMenu;
    }
}
