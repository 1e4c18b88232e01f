package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Main balance attributes of the prepaid balance
 */
data class BalancePrepaidData(
    // A flag to determine if the balance is from KyoThone package or not.
    @SerializedName("isKyoThone") val isKyoThone: Boolean? = null,
    // Currency
    @SerializedName("currency") val currency: String? = null,
    // A flag to determine if the account has low balance or not
    @SerializedName("isBalanceLow") val isBalanceLow: Boolean? = null,
    // The account balance
    @SerializedName("value") val value: Double? = null,
    // KyoThone credit
    @SerializedName("kyoThoneCredit") val kyoThoneCredit: Int? = null,
    // KyoThone amount
    @SerializedName("kyoThoneAmount") val kyoThoneAmount: Int? = null,
    // KyoThone service charge
    @SerializedName("kyoThonServiceCharge") val kyoThonServiceCharge: Int? = null,
    // Total available balance
    @SerializedName("availableTotalBalance") val availableTotalBalance: Int? = null,
    // Time the balance was generated
    @SerializedName("generatedAt") val generatedAt: Long? = 0
) : Serializable {
    /**
     * The fixed label here replaces the generated data-class toString, so a new constructor field
     * will not appear in this output unless it is added to the string. Every field is nullable,
     * but generatedAt defaults to 0 rather than null.
     */
    override fun toString(): String =
        "BalancePrepaidDataAttributeMainBalance(isKyoThone=$isKyoThone, currency=$currency, isBalanceLow=$isBalanceLow, " +
                "value=$value, kyoThoneCredit=$kyoThoneCredit, kyoThoneAmount=$kyoThoneAmount, " +
                "kyoThonServiceCharge=$kyoThonServiceCharge, availableTotalBalance=$availableTotalBalance, " +
                "generatedAt=$generatedAt)"
}
