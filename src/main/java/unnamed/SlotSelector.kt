/*
 * Picks the font entries that best fit a requested weight and slot. selectNearest first tries
 * exact matches, then narrows by slot and chooses a search direction from where the request falls
 * against middleLow and middleHigh. findClosestWeight does the search and returns every entry that
 * has the chosen weight.
 */
package unnamed

class SlotSelector {
    fun selectNearest(
        candidates: List<FontSpec>,
        requestedWeight: TextWeight,
        requestedSlot: Int
    ): List<FontSpec> {
        // try ideal first: exact weight + exact style
        candidates.filter {
            it.weight() == requestedWeight && SlotMatcher.matches(it.style(), requestedSlot)
        }
            .also { if (it.isNotEmpty()) return it }

        // reduce to slot-compatible set
        val slotCompatible = candidates.filter {
            // When no candidate fits the slot, the weight search runs over all candidates instead
            // of returning nothing.
            SlotMatcher.matches(it.style(), requestedSlot)
        }.ifEmpty { candidates }

        return when {
            // light request: prefer lighter weights, then heavier ones
            requestedWeight < TextWeight.middleLow -> findClosestWeight(
                slotCompatible,
                requestedWeight,
                preferBelow = true,
                minWeight = null,
                maxWeight = null
            )

            // heavy request: prefer heavier weights, then lighter ones
            requestedWeight > TextWeight.middleHigh -> findClosestWeight(
                slotCompatible,
                requestedWeight,
                preferBelow = false,
                minWeight = null,
                maxWeight = null
            )

            // middle request: search up to the upper middle weight first, then above it
            else -> findClosestWeight(
                slotCompatible,
                requestedWeight,
                preferBelow = false,
                minWeight = null,
                maxWeight = TextWeight.middleHigh
            ).ifEmpty {
                // Reached only when no entry weighs at or below middleHigh, so every remaining
                // weight is above the request and the lightest of them wins.
                findClosestWeight(
                    slotCompatible,
                    requestedWeight,
                    preferBelow = false,
                    minWeight = TextWeight.middleHigh,
                    maxWeight = null
                )
            }
        }
    }

    /**
     * Keeps the nearest weight below and the nearest above the request among weights inside the
     * inclusive bounds. preferBelow picks which side wins, and the other side is the fallback.
     */
    private fun findClosestWeight(
        fonts: List<FontSpec>,
        requestedWeight: TextWeight,
        preferBelow: Boolean,
        minWeight: TextWeight?,
        maxWeight: TextWeight?
    ): List<FontSpec> {
        var bestLower: TextWeight? = null
        var bestHigher: TextWeight? = null

        for (f in fonts) {
            val w = f.weight()

            if (minWeight != null && w < minWeight) continue
            if (maxWeight != null && w > maxWeight) continue

            if (w < requestedWeight) {
                if (bestLower == null || w > bestLower) bestLower = w
            } else if (w > requestedWeight) {
                if (bestHigher == null || w < bestHigher) bestHigher = w
            } else {
                // An exact weight is nearest on both sides, so both take it and the scan stops
                // early.
                bestHigher = w
                bestLower = bestHigher
                break
            }
        }
        val best = if (preferBelow) bestLower ?: bestHigher else bestHigher ?: bestLower
        // Returns all fonts with the chosen weight, so different styles of it stay together. If no
        // weight passed the bounds, best is null.
        return fonts.filter { it.weight() == best }
    }
}
