/*
 * Joins two ci5 values into one: the fold d runs over left and then right, e holds only if the
 * predicate holds on both sides, and equality and hash depend on the pair of sides.
 */
package unnamed

class CombinedContext(
    val left: ci5,
    val right: ci5,
) : ci5 {

    override infix fun b(other: ci5): ci5 =
        ModifierPlus.add(this, other)

    override fun <R> d(initial: R, operation: (R, ci5.b) -> R): R =
        right.d(left.d(initial, operation), operation)

    override fun e(predicate: (ci5.b) -> Boolean): Boolean =
        left.e(predicate) && right.e(predicate)

    override fun equals(other: Any?): Boolean {
        return other is CombinedContext &&
                left == other.left && right == other.right
    }

    override fun hashCode(): Int {
        // Weighting right by 31 makes swapped sides usually hash differently, so a pair (A, B)
        // rarely collides with (B, A).
        return left.hashCode() + right.hashCode() * 31
    }

    override fun toString(): String {
        // The fold joins element strings with ", ", so two elements a then b print as "[a, b]" and
        // an empty fold prints "[]".
        return "["+ d("") { s, element ->
            if (s.isEmpty()) element.toString() else "$s, $element"
        } +"]"
    }
}
