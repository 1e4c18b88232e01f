/*
 * Builds a float value from spec between initialValue and targetValue, and wraps a float spec in
 * on1.
 */
package unnamed

fun evaluateFloat(spec: nn1, initialValue: Float, targetValue: Float): Float {
    return spec.a(rg9.i(Float.Companion))
        .d(ak.a(initialValue), ak.a(targetValue)).f()
}

fun createConverter(floatSpec: dy2): nn1 {
    return on1(floatSpec)
}
