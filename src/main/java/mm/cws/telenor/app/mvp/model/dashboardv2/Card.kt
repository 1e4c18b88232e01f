/*
 * Dashboard card record: an id, a type, an image, an offer id and a nullable list of CardData
 * entries.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

import mm.cws.telenor.app.data.model.ImageUrl

data class Card(
	val autoSlider: Int?,
	val data: List<CardData>?,
	val featured: Int?,
	val id: Int?,
	val isCustomizableWidget: Int?,
	val type: String?,
	val offerId: String?,
    val image: ImageUrl?,
)
