package unnamed

/**
 * Holder class for composable objects.
 */
object PointDashboardComposables {

    /**
     * Shows the page-unavailable message with default text styling. It renders unless the change
     * flags show no change and the composer can skip. Otherwise it skips to the end of its group.
     */
    var unavailableMessageComposable = ComposableLambdaKt.composableLambdaInstance(
        483398941, false
    ) { itemSource: ItemSource, changed: Int ->
        if ((changed and 11) != 2 || !itemSource.isSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    483398941,
                    changed,
                    -1,
                    "mm.cws.telenor.app.point_system.ui.dashboard.ComposableSingletons\$PointDashboardFragmentKt.lambda-1.<anonymous> (PointDashboardFragment.kt:112)"
                )
            }
            Text.show(
                StringResources.stringResource(
                    StringResourceIds.currently_this_page_is_not_available_please_try_visit_later,
                    itemSource,
                    0
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                itemSource,
                0,
                0,
                131070
            )
            // The trace ends only when tracing is in progress, matching the start above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            itemSource.skipToGroupEnd()
        }
    }

}
