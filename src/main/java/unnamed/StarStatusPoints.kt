package unnamed

import androidx.compose.runtime.Composable

// Moved unchanged from StarStatusExtensions.kt (still out of the build: its other functions need
// the in-app browser and the star popup): the points screens' point text and tier icon.

@Composable
internal fun buildPrettyPointStringCompose(point: Double?, strBuilder: @Composable (point: String) -> String): String = point
    ?.formatNumber()
    ?.let { strBuilder(it) }
    .orEmpty()

internal fun getStarPointIcon(dataType: String?): Int? = when (dataType) {
    "titanium" -> DrawableResources.star_point_titanium
    "bronze" -> DrawableResources.star_point_bronze
    "silver" -> DrawableResources.star_point_silver
    "gold" -> DrawableResources.star_point_gold
    "welcome" -> DrawableResources.star_point_welcome
    "platinum" -> DrawableResources.star_point_platinum
    else -> DrawableResources.star_point_welcome
}
