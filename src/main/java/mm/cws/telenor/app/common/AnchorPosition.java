/*
 * Positions a view can be anchored to, including hidden.
 */
package mm.cws.telenor.app.common;

enum AnchorPosition {
    HIDDEN,
    TOP_LEFT,
    TOP_RIGHT,
    CENTER,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    BELOW_LOGO
}
