package mm.cws.telenor.app.mvp.model.shop.packv5

import unnamed.JsonName

/**
 * Both fields default to null, so callers must null-check countryId and packs.
 */
data class AllCountries(

    @JsonName("countryId")
    val countryId: Int? = null,

    @JsonName("packs")
    val packs: List<String>? = null
)
