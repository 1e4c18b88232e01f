package mm.cws.telenor.app.mvp.model.xshop

import unnamed.JsonName

data class Image(
    @JsonName("3x")
    val jsonMember3x: String? = null,
    @JsonName("2x")
    val jsonMember2x: String? = null
)
