package mm.cws.telenor.app.mvp.model.shop.packv5

import unnamed.JsonName

/**
 * The lists default to null, not empty, so check both before iterating.
 */
data class Countries(

    @JsonName("all")
    val all: List<AllCountries>? = null,

    @JsonName("popular")
    val popular: List<Int>? = null
)
