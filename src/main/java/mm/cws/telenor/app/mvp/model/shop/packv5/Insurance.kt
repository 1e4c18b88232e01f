package mm.cws.telenor.app.mvp.model.shop.packv5

import unnamed.JsonName

/**
 * All fields default to null, so a payload can omit any of them; isInsurance is an Int flag, not a
 * Boolean.
 */
data class Insurance(
    @JsonName("isInsurance")  val isInsurance: Int? = null,
    @JsonName("parentPrice")  val parentPrice: Double? = null,
    @JsonName("secondaryPrice") val secondaryPrice: Double? = null
)
