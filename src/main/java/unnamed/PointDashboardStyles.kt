package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/** The points card's background by star tier (the tier names of the star status). */
object ColorCatalog {
    @Composable
    fun colorFor(starStatus: String): Color = colorResource(
        when (starStatus) {
            "titanium", "platinum" -> ColorIds.deep_blue
            "gold" -> ColorIds.cyan
            else -> ColorIds.colorSocialBlue
        }
    )
}

/** The label of the points card's star-benefits button. */
object ButtonContent {
    @Composable
    fun ButtonContentDefault() {
        Text(text = stringResource(StringResourceIds.label_star_tier_benefits), color = Color.White)
    }
}

/** A reward card's band colour by its category (telco rewards apart from partner coupons). */
fun categoryColorRes(category: String?): Int = when (category) {
    "special" -> ColorIds.pale_simple_pink
    else -> ColorIds.pale_breeze_blue
}
