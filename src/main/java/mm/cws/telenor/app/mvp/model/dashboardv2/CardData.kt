/*
 * One entry inside a card, with a title, image, link, uuid, string priority, buttons and integer
 * access and default flags.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.common.AtomLink

data class CardData(
	val consentPopUpForCharging: Any?,
	val image: ImageUrl?,
	val isAccess: Int?,
	val isDefault: Int?,
	val link: AtomLink?,
	val multiButton: List<MultiButton>?,
	val priority: String?,
	val title: String?,
	val uuid: String?,
)
