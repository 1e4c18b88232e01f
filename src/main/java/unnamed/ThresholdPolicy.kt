/*
 * Treats a dimension as eligible only when both sides exceed 100; a side that is not Fixed counts
 * as Int.MAX_VALUE and passes.
 */
package unnamed

internal class ThresholdPolicy(settings: Settings) : EligibilityRule {
    override fun isFeatureEnabled(): Boolean = FeatureToggles.isEnabled(null)

    override fun isEligible(what: Dimension): Boolean {
        val width = (what.width as? DimensionValue.Fixed)?.value ?: Int.MAX_VALUE
        val height = (what.height as? DimensionValue.Fixed)?.value ?: Int.MAX_VALUE
        return width > 100 && height > 100
    }

    companion object
}
