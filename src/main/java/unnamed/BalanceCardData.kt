package unnamed

import androidx.annotation.DrawableRes

/**
 * onTap and tab have no defaults, so every card has to supply them.
 */
data class BalanceCardData(
    val mainValue: String,
    val description: String? = "",
    val isExpire: Boolean = false,
    val isSpecialRate: Boolean = false,
    val onTap: () -> Unit,
    val tab: String,
    @DrawableRes val star: Int? = null
)
