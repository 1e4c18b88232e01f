/*
 * Names seven featured card kinds, each tied to a distinct integer type code, not declared in
 * numeric order.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

enum class CardFeatures(val type: Int?) {
    FEATURED_WITH_TITLE(7),
    FEATURED_WITH_NO_LABEL(8),
    FEATURED_LIFESTYLE(9),
    FEATURED_POINT_SYSTEM(13),
    FEATURED_QUICK_SHORTCUT(14),
    FEATURED_SPECIAL(15),
    FEATURED_SERVICE_CARD(11)

}
