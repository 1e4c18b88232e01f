/*
 * Holds one cached composable lambda that draws a 72 dp insurance icon labelled "Point icon". It
 * is registered under a fixed key, skips its body when the composer allows, and otherwise wraps
 * drawing in optional trace start/end calls.
 */
package unnamed

internal object PackConfirmPurchaseSingletons {
    val pointIconLambda: Function2<ComposerContext, Int, Unit> =
        ComposableLambdas.create(
            -2126504044,
            false,
        ) { composer: ComposerContext, changed: Int ->
            if (changed and 0x0B == 2 && composer.isSkipping()) {
                // Taken when the changed bits masked by 0x0B equal 2 and the composer reports it
                // may skip. Nothing is drawn in that case.
                composer.skipToGroupEnd()
            } else {
                if (ComposeTracing.isTracing()) {
                    ComposeTracing.traceStart(
                        -2126504044,
                        changed,
                        -1,
                        "mm.cws.telenor.app.mvp.view.shop.pack.packDetails.ComposableSingletons\$PackConfirmPurchaseFragmentKt.lambda-1.<anonymous> (PackConfirmPurchaseFragment.kt:512)",
                    )
                }
                // Applies 72 dp to the base modifier and passes the result as the image modifier.
                val modifier = androidx.compose.foundation.layout.t.u(UiModifier, 72.asDp)
                // The painter is loaded through the composer before drawing, and the two trailing
                // integers are passed as given.
                ImageElement.show(
                    PainterResources.load(DrawableResources.ic_aya_insurance, composer, 0),
                    "Point icon",
                    modifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120,
                )
                // traceEnd is guarded by the same tracing check as traceStart.
                if (ComposeTracing.isTracing()) {
                    ComposeTracing
                        .traceEnd()
                }
            }
        }
}
