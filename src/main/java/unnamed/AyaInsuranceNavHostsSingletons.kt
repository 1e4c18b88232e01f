/*
 * Holds one cached composable lambda for a navigation destination, registered under a fixed
 * integer key. When tracing is on, its body sits between traceStart and traceEnd, and between them
 * it reads three arguments from the back-stack entry.
 */
package unnamed

import androidx.navigation.NavBackStackEntry

internal object AyaInsuranceNavHostsSingletons {
    val ayaInsuranceNavHostLambda: Function4<AnimatedScope, NavBackStackEntry, ComposerContext, Int, Unit> =
        ComposableLambdas.create(
            -1250152593,
            false,
        ) { scope: AnimatedScope, backStackEntry: NavBackStackEntry, composer: ComposerContext, changed: Int ->
            if (ComposeTracing.isTracing()) {
                // Uses the same key passed to ComposableLambdas.create, so the trace section
                // matches this lambda.
                ComposeTracing.traceStart(
                    -1250152593,
                    changed,
                    -1,
                    "mm.cws.telenor.app.pack_purchase.aya.composeUi.ComposableSingletons\$AyaInsuranceNavHostsKt.lambda-1.<anonymous> (AyaInsuranceNavHosts.kt:67)",
                )
            }
            // The ?. calls yield null when the entry has no arguments bundle, so no read runs on a
            // missing bundle.
            backStackEntry.arguments?.getFloat("totalPrice")
            backStackEntry.arguments?.getBoolean("primaryInsuranceSelected")
            backStackEntry.arguments?.getBoolean("secondaryInsuranceSelected")
            // traceEnd runs only under the same tracing check that guarded traceStart.
            if (ComposeTracing.isTracing()) {
                ComposeTracing.traceEnd()
            }
        }
}
