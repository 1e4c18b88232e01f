package mm.cws.telenor.app.mvp.model.telenor_wellness

import unnamed.JsonName

/**
 * link and consentPopUpForCharging are Any?, so check their type; list elements may be null.
 */
data class DataX(@field:JsonName("consentPopUpForCharging") var consentPopUpForCharging: Any? = null, @field:JsonName("image") var image: Image? = null, @field:JsonName("isAccess") var isAccess: Int? = null, @field:JsonName("link") var link: Any? = null, @field:JsonName("link_in_app") var linkInApp: Int? = null, @field:JsonName("shakeNwinButton") var shakeNwinButton: List<ShakeNwinButton?>? = null)
