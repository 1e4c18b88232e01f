/*
 * Implements k85 with a measure step that never measures its children. The intrinsic-size methods
 * all hand this policy to j85 helpers.
 */
package unnamed

/**
 * Measure policy that takes the minimum size of its constraints and places nothing.
 */
object EmptyMeasurePolicy : k85 {

    override fun maxIntrinsicHeight(scope: bc4, measurables: List<*>, width: Int): Int =
        j85.a(this, scope, measurables, width)

    override fun maxIntrinsicWidth(scope: bc4, measurables: List<*>, height: Int): Int =
        j85.b(this, scope, measurables, height)

    /**
     * Width and height come from y91.n and y91.m applied to the packed constraints. The placement
     * block is empty, so no measurable is ever placed.
     */
    override fun measure_3p2s80s(
        scope: o85,
        measurables: List<*>,
        constraints: Long,
    ): m85 = n85.b(scope, y91.n(constraints), y91.m(constraints), null, { _: vh6.a -> }, 4, null)

    override fun minIntrinsicHeight(scope: bc4, measurables: List<*>, width: Int): Int =
        j85.c(this, scope, measurables, width)

    override fun minIntrinsicWidth(scope: bc4, measurables: List<*>, height: Int): Int =
        j85.d(this, scope, measurables, height)
}
