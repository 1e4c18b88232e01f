package unnamed

import mm.cws.telenor.app.composeCommon.AtomTheme

object DashboardComposables {
    @JvmField
    var lambda1: Function2<ItemSource, Int, Unit> =
        composableLambdaInstance(-1635891919, false) { source: ItemSource, i: Int ->
            if (i and 11 != 2 || !source.skipping) {
                if (isTraceInProgress()) {
                    // Each traceEventStart is paired with traceEventEnd after the body under the
                    // same check. Keep them paired when editing.
                    traceEventStart(
                        -1635891919,
                        i,
                        -1,
                        "mm.cws.telenor.app.homepage.dashboard.ComposableSingletons\$DashboardFragmentKt.lambda-1.<anonymous> (DashboardFragment.kt:36)"
                    )
                }
                dashboardScreen(source, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On the skip path source must still be moved past this group, or the group
                // structure goes out of step.
                source.skipToGroupEnd()
            }
        }

    @JvmField
    var lambda2: Function2<ItemSource, Int, Unit> =
        composableLambdaInstance(-1725337507, false) { source: ItemSource, i: Int ->
            if (i and 11 != 2 || !source.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1725337507,
                        i,
                        -1,
                        "mm.cws.telenor.app.homepage.dashboard.ComposableSingletons\$DashboardFragmentKt.lambda-2.<anonymous> (DashboardFragment.kt:35)"
                    )
                }
                // Renders lambda1, and through it dashboardScreen, inside AtomTheme with the first
                // argument false.
                AtomTheme(false, lambda1, source, 48, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                source.skipToGroupEnd()
            }
        }
}
