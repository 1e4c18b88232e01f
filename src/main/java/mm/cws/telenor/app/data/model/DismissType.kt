/*
 * Tells a dismiss callback how the dialog was closed.
 */
package mm.cws.telenor.app.data.model

enum class DismissType {
    Close,
    Cancel
}
