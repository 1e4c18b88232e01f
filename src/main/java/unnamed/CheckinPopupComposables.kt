/*
 * Holds three composable lambdas: a close icon, the text for a claim button, and the claim-point
 * popup called with empty callbacks. Each lambda either draws its content or, when its changed
 * flags show no input changed and the composer is skipping, skips to the end of its group. Tracing
 * wraps the drawing only while a trace is in progress. The lambdas share no state, and each is
 * held in its own var.
 */
package unnamed

/**
 * Holder class for composable objects.
 */
object CheckinPopupComposables {

    /**
     * Draws an 18 dp cross icon with the content description "Close", reading the drawable through
     * the composer that the lambda receives.
     */
    var closeIconComposable = ComposableLambdaKt.composableLambdaInstance(
        244735972, false
    ) { itemSource: ItemSource, changed: Int ->
        if ((changed and 11) != 2 || !itemSource.isSkipping()) {
            // The start and end of the trace use the same check, so an event is opened only when
            // one will also be closed.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    244735972,
                    changed,
                    -1,
                    "mm.cws.telenor.app.homepage.dashboard.dashboardDialog.ComposableSingletons\$CheckinPopupKt.lambda-1.<anonymous> (CheckinPopup.kt:87)"
                )
            }
            IconKt.IconImpl(
                PainterResources.painterResource(DrawableResources.icon_cross, itemSource, 0),
                "Close",
                androidx.compose.foundation.layout.SizeKt.size(Modifier.Companion, Dp.fromInt(18)),
                0L,
                itemSource,
                440,
                8
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Keeps the content already emitted for this group instead of drawing the icon again.
            itemSource.skipToGroupEnd()
        }
    }

    /**
     * Has a ButtonScope receiver, so it fits a button's content slot; it shows the localized
     * claim-now string in white at 16 sp.
     */
    var claimButtonComposable = ComposableLambdaKt.composableLambdaInstance(
        -162437805, false
    ) { buttonScope: ButtonScope, itemSource: ItemSource, changed: Int ->
        if ((changed and 81) != 16 || !itemSource.isSkipping()) {
            // The end call below is guarded by the same test, so the trace stays balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -162437805,
                    changed,
                    -1,
                    "mm.cws.telenor.app.homepage.dashboard.dashboardDialog.ComposableSingletons\$CheckinPopupKt.lambda-2.<anonymous> (CheckinPopup.kt:109)"
                )
            }
            Text.show(
                StringResources.stringResource(StringResourceIds.claim_now, itemSource, 0),
                null,
                Color3.Companion.getWhite(),
                SpUnitKt.fromInt(16),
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
                3456,
                0,
                131058
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // The same skip path as the close icon, used when the composer can reuse the earlier
            // text.
            itemSource.skipToGroupEnd()
        }
    }

    /**
     * Renders the popup with no real actions wired in, so it can be shown without any caller
     * state.
     */
    var checkinPopupComposable = ComposableLambdaKt.composableLambdaInstance(
        806547004, false
    ) { itemSource: ItemSource, changed: Int ->
        if ((changed and 11) != 2 || !itemSource.isSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    806547004,
                    changed,
                    -1,
                    "mm.cws.telenor.app.homepage.dashboard.dashboardDialog.ComposableSingletons\$CheckinPopupKt.lambda-3.<anonymous> (CheckinPopup.kt:126)"
                )
            }
            // Both callbacks are empty and the flag is false, so taps in this rendering do
            // nothing.
            CheckInPopupScreen.ClaimPointPopup(
                {},
                {},
                false,
                itemSource,
                438,
                0
            )
            // Closes the trace event opened before the popup was drawn.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            itemSource.skipToGroupEnd()
        }
    }

}
