/*
 * One classroom entry as Gson reads it: id, title, description, link, image, a charging consent
 * popup and the integer isExternal, kept as sent. Every field defaults to null, so callers must
 * null-check each one before use.
 */
package mm.cws.telenor.app.mvp.model.telenor_classroom

import mm.cws.telenor.app.mvp.model.ConsentPopUpForCharging
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesignDataImage
import com.google.gson.annotations.SerializedName

data class ClassroomsItem(

	@SerializedName("isExternal")
    val isExternal: Int? = null,

	@SerializedName("consentPopUpForCharging")
    val consentPopUpForCharging: ConsentPopUpForCharging? = null,

	@SerializedName("link")
    val link: String? = null,

	@SerializedName("description")
    val description: String? = null,

	@SerializedName("image")
    val image: GetCardsReDesignGetCardsReDesignDataImage? = null,

	@SerializedName("id")
    val id: Int? = null,

	@SerializedName("title")
    val title: String? = null
)
