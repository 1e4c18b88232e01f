/*
 * Gson-mapped pair of a currency string and an integer amount, both nullable and defaulting to
 * null.
 */
package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("amount")
    var amount: Int? = null
)
