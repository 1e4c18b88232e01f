/*
 * Gson-parsed entry for one balance pie, giving total and remaining amounts in several forms (int,
 * string, double, converted value and its string) with units, an optional packs list and a type
 * string. It is Serializable so instances can travel through Java serialization, and it adds a
 * mutable cardType flag kept outside the constructor parameters.
 */
package mm.cws.telenor.app.mvp.model.balance

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class HomebalancePacksPieDataPacksPieDataData(
    @SerializedName(value = "total") val total: Int? = null,
    @SerializedName(value = "unit") val unit: String? = null,
    @SerializedName(value = "count") val count: Int? = null,
    @SerializedName(value = "remaining") val remaining: Int? = null,
    @SerializedName(value = "remainingStr") val remainingStr: String? = null,
    @SerializedName(value = "remainingDouble") val remainingDouble: Double? = null,
    @SerializedName(value = "convertRemaining") val convertRemaining: Double? = null,
    @SerializedName(value = "convertRemainingStr") val convertRemainingStr: String? = null,
    @SerializedName(value = "remainingUnit") val remainingUnit: String? = null,
    @SerializedName(value = "packsList") var packsList: ArrayList<PacksPieList>? = null,
    @SerializedName(value = "type") var type: String? = null,
    @SerializedName(value = "isShalSubooExpired") var isShalSubooExpired: Int? = null

) :
    Serializable {

    /**
     * Starts as CARD_NOT_CLICKED, which is 1, while CARD_CLICKED is 0.
     */
    var cardType: Int = CARD_NOT_CLICKED

    companion object {
        const val CARD_CLICKED = 0
        const val CARD_NOT_CLICKED = 1

        /**
         * Type values to compare with type; PIE_TYPE_POINTS alone is upper case, so exact string
         * comparison must match that case.
         */
        const val PIE_TYPE_DATA = "data"
        const val PIE_TYPE_VOICE = "voice"
        const val PIE_TYPE_SMS = "sms"
        const val PIE_TYPE_ETT ="ett"
        const val PIE_TYPE_RATE_CUTTER ="ratecutter"
        const val PIE_TYPE_SHARE_VALUE ="sharevalue"
        const val PIE_TYPE_POINTS ="POINTS"

    }

}
