package unnamed

import com.google.gson.annotations.SerializedName
import mm.cws.telenor.app.mvp.model.balance.PacksPieList

/**
 * The data of the rate-cutter reply: the special rates (under "attribute", as in the older
 * rate_cutter.Data) and the VAS packs.
 */
data class RateCutterData(
    @SerializedName("attribute")
    val specialRates: List<PacksPieList>? = null,
    @SerializedName("vas")
    val vas: List<PacksPieList>? = null,
)
