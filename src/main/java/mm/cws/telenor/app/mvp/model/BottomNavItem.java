/*
 * Five bottom navigation destinations; ordinal order follows declaration, HOME first.
 */
package mm.cws.telenor.app.mvp.model;

public enum BottomNavItem {
    HOME,
    SHOP,
    ACCOUNT,
    NEWS,
    MENU
}
