/*
 * Holds two composable lambdas, each created once with a fixed key and stored in this object, so
 * every use shares the same instance. Neither lambda emits any UI. When the change flags allow it
 * and the composer is skipping, the lambda jumps to its group end. Otherwise it only opens and
 * closes a trace event, and only while tracing is on.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object GoogleMapComposableSingletons {

    val lambda1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -830281933,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 2 && composer.skipping) {
            // Reached when changed masked with 0xB equals 2. For example, changed = 2 gives 2, so
            // a skipping composer skips, while changed = 3 gives 3 and the body runs.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -830281933,
                    changed,
                    -1,
                    "com.google.maps.android.compose.ComposableSingletons" +
                        "\$GoogleMapKt.lambda-1.<anonymous> (GoogleMap.kt:91)",
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    val lambda2: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -186221473,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -186221473,
                        changed,
                        -1,
                        "com.google.maps.android.compose.ComposableSingletons" +
                            "\$GoogleMapKt.lambda-2.<anonymous> (GoogleMap.kt:250)"
                    )
                }

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
}
