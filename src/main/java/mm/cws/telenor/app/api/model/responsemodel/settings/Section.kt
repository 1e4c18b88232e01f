/*
 * Groups settings items into one section; the list itself may be null.
 */
package mm.cws.telenor.app.api.model.responsemodel.settings

data class Section(
    val items: List<Item>?
)
