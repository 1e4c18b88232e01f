package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class BuyAgain(
    @field:JsonName("fnfType")
    var fnfType: Int? = null,
    @field:JsonName("text")
    var text: String? = null,
    @field:JsonName("desc")
    var desc: String? = null
)
