/*
 * Reports constraint type 5, applies to work specs whose j.f() holds, and returns true for false
 * values.
 */
package unnamed

class NetworkConstraintController(tracker: d60) :
    z81<Boolean>(tracker) {

    private val constraintType = 5

    override fun b(): Int = constraintType

    override fun c(workSpec: yt9): Boolean = workSpec.j.f()

    override fun e(value: Boolean): Boolean = !value
}
