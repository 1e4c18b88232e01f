/*
 * Tab model with icon, title, isDefault and integer sectionIds, all nullable.
 */
package mm.cws.telenor.app.api.model.responsemodel.cashbackSpecial

import mm.cws.telenor.app.data.model.ImageUrl

data class Tab(
    val icon: ImageUrl?,
    val isDefault: Int?,
    val sectionIds: List<Int>?,
    val title: String?
)
