/*
 * Groups a category's country data: the full AllCountries entries under "all" and plain integers
 * under "popular".
 */
package mm.cws.telenor.app.mvp.model.shop.packv5

import com.google.gson.annotations.SerializedName

data class Countries(

    @SerializedName("all")
    val all: List<AllCountries>? = null,

    @SerializedName("popular")
    val popular: List<Int>? = null
)
