/*
 * Gson model for one wellness data block: an access flag, an in-app link flag, an image pair, a
 * link and a list of shake buttons.
 */
package mm.cws.telenor.app.mvp.model.telenor_wellness

import com.google.gson.annotations.SerializedName

/**
 * consentPopUpForCharging and link are typed Any, so Gson fills them with whatever JSON shape
 * arrives, such as a string, number, map or list.
 */
data class DataX(@field:SerializedName("consentPopUpForCharging") var consentPopUpForCharging: Any? = null, @field:SerializedName("image") var image: Image? = null, @field:SerializedName("isAccess") var isAccess: Int? = null, @field:SerializedName("link") var link: Any? = null, @field:SerializedName("link_in_app") var linkInApp: Int? = null, @field:SerializedName("shakeNwinButton") var shakeNwinButton: List<ShakeNwinButton?>? = null)
