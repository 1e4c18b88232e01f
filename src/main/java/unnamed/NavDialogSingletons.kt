/*
 * Keeps one composable lambda, built once with a fixed key, whose body only emits trace start and
 * end events while composition tracing is on.
 */
package unnamed

/**
 * Holds a single shared instance of a composable lambda.
 */
object NavDialogSingletons {
    val dialogLambda1 = composableLambdaInstance(
        -1092249270, false  // androidx.navigation.compose.ComposableSingletons$DialogNavigatorKt.lambda-1
    ) { it: androidx.navigation.d, composer: Composer?, changed: Int ->
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1092249270,
                changed,
                -1,
                "androidx.navigation.compose.ComposableSingletons\$DialogNavigatorKt.lambda-1.<anonymous> (DialogNavigator.kt:58)"
            )
        }
        // This uses the same check as the start call, so an end event is written only while
        // tracing is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
