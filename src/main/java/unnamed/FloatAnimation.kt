package unnamed

import kotlin.jvm.internal.Ref

suspend fun jk7.animateFloat(
    target: Float,
    animationSpec: oj,
): Float {
    val sum = Ref.FloatRef()
    c {
        e(0F, target, animationSpec = animationSpec) { value, _ ->
            // value runs from 0 towards target; only the change since the last step is passed on,
            // and whatever the scope reports back is added to the total
            sum.element += a(value - sum.element)
        }
    }
    // Returns the sum of what the scope reported back, not target itself.
    return sum.element
}
