/*
 * Item inside a Card with an image, link and title; consentPopUpForCharging is typed Any, so its
 * shape is not fixed here.
 */
package mm.cws.telenor.app.api.model.responsemodel.cashbackSpecial

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.common.AtomLink

data class Data(
    val consentPopUpForCharging: Any?,
    val image: ImageUrl?,
    val isAccess: Int?,
    val link: AtomLink?,
    val title: String?
)
