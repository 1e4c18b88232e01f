package unnamed

import java.util.concurrent.atomic.AtomicBoolean

// The navigation journey's flag, apart from the journey (NavigationJourneyKt) so that the splash,
// which resets it, does not need the dashboard's popups.

/**
 * Process-wide flag that outlives recomposition, so once a journey completes, later entries skip
 * straight to sending the popup event.
 */
@JvmField
internal val journeyDone = AtomicBoolean(false)

fun getJourneyDone(): AtomicBoolean = journeyDone
