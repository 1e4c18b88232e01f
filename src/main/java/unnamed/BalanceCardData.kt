package unnamed

import androidx.annotation.DrawableRes

/**
 * onTap and tabName have no defaults, so every card has to supply them.
 */
data class BalanceCardData(
    val value: String,
    val unit: String? = "",
    val isExpired: Boolean = false,
    val isSpecialRate: Boolean = false,
    val onTap: () -> Unit,
    val tabName: String,
    @DrawableRes val starIconRes: Int? = null
)
