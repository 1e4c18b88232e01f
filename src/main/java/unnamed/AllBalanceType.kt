package unnamed

import mm.cws.telenor.app.R

/**
 * The groups of the all-balance screen, in the order the view model lists them; [shopId] is the
 * pack shop's tab that "Buy again" opens, [titleRes] and [icon] head the group's card.
 */
enum class AllBalanceType(val shopId: String, val titleRes: Int, val icon: Int) {
    Data("data", R.string.all_balance_data, R.drawable.ic_pack_data),
    Voice("voice", R.string.all_balance_voice, R.drawable.ic_pack_data),
    Sms("sms", R.string.all_balance_sms, R.drawable.ic_pack_data),
    Ett("ett", R.string.all_balance_ett, R.drawable.ic_pack_data),
    SpecialRate("ratecutter", R.string.all_balance_special_rate, R.drawable.ic_pack_data),
    VAS("vas", R.string.all_balance_vas, R.drawable.ic_pack_data),
    AutoRenew("data", R.string.all_balance_auto_renew, R.drawable.ic_pack_data),
}

/** What a balance row's button does. */
enum class BalanceButtonAction {
    BUY_AGAIN,
    UNSUBSCRIBE,
    NONE,
}
