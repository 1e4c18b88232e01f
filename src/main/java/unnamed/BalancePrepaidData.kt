package unnamed

import java.io.Serializable

/**
 * Main balance attributes of the prepaid balance
 */
data class BalancePrepaidData(
    // A flag to determine if the balance is from KyoThone package or not.
    @JsonKey("isKyoThone") val isKyoThone: Boolean? = null,
    // Currency
    @JsonKey("currency") val currency: String? = null,
    // A flag to determine if the account has low balance or not
    @JsonKey("isBalanceLow") val isBalanceLow: Boolean? = null,
    // The account balance
    @JsonKey("value") val value: Double? = null,
    // KyoThone credit
    @JsonKey("kyoThoneCredit") val kyoThoneCredit: Int? = null,
    // KyoThone amount
    @JsonKey("kyoThoneAmount") val kyoThoneAmount: Int? = null,
    // KyoThone service charge
    @JsonKey("kyoThonServiceCharge") val kyoThonServiceCharge: Int? = null,
    // Total available balance
    @JsonKey("availableTotalBalance") val availableTotalBalance: Int? = null,
    // Time the balance was generated
    @JsonKey("generatedAt") val generatedAt: Long? = 0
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
