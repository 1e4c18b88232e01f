/*
 * Card model whose fields are all nullable, carrying a list of Data items.
 */
package mm.cws.telenor.app.api.model.responsemodel.cashbackSpecial

data class Card(
    val autoSlider: Int?,
    val data: List<Data>?,
    val featured: Int?,
    val id: Int?,
    val seeMore: String?,
    val type: String?
)
