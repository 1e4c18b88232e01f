/*
 * Turns a stored star status into display text and maps a tier name to its drawable. Each getter
 * returns null when the proto field was never set, so callers can tell a missing value from a
 * default one.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mm.cws.telenor.app.data.model.StarDataSchema
import mm.cws.telenor.app.point_system.data.model.PointWithExtra

/**
 * hasTotalPoint separates an unset field from a stored zero, so a stored 0 is still formatted.
 */
val StarDataSchema.StarStatus.totalPointText: String?
    get() = if (hasTotalPoint()) totalPoint.formatNumber() else null

val StarDataSchema.StarStatus.starStatusText: String?
    get() = if (hasStarStatus()) starStatus else null

val StarDataSchema.StarStatus.starStatusLabelText: String?
    get() = if (hasStarStatusLabel()) starStatusLabel else null

/**
 * Tier names must match exactly and are case-sensitive. Any other value, including null, gives
 * null.
 */
internal fun getStarBlueBackground(dataType: String?) = when (dataType) {
    "titanium" -> DrawableResources.star_blue_bg_titanium
    "bronze" -> DrawableResources.star_blue_bg_bronze
    "silver" -> DrawableResources.star_blue_bg_silver
    "gold" -> DrawableResources.star_blue_bg_gold
    "welcome" -> DrawableResources.star_blue_bg_welcome
    "platinum" -> DrawableResources.star_blue_bg_platinum
    else -> null
}

/**
 * The unit follows the formatted total after a space, and an unset total gives null instead of a
 * bare unit.
 */
internal fun StarDataSchema.StarStatus.buildTotalPointLabel(pointsLocalized: String): String? =
    totalPointText?.let { "$it $pointsLocalized" }

internal val PointWithExtra?.prettyPointStringLocalized: String
    @Composable
    get() {
        val pointsLocalized = stringResource(StringResourceIds.points)
        return when {
            this == null -> ""
            // Without an extra, the unit follows the point. With an extra, the text takes the form
            // point + extra unit, and the unit appears only after the extra.
            extra == null -> "${point.formatAmount()} $pointsLocalized"
            else -> "${point.formatAmount()}${extra?.formatAmount()?.let { " + $it $pointsLocalized" }.orEmpty()}"
        }
    }
