/*
 * Measures and places a row of children for Compose. measure hands the constraints, a value
 * converted by o0 from the horizontal arrangement, and an empty Placeable array to
 * measureRowColumn. e passes main-axis data to the arrangement, and f lays out every placeable
 * using the computed positions and a cross-axis offset from l. The intrinsic sizes go to
 * RowIntrinsics with the same converted arrangement value. Equality and hashing depend only on the
 * arrangement and the alignment.
 */
package unnamed

internal class RowMeasurePolicy(
    private val horizontalArrangement: Arrangement.Horizontal,
    private val verticalAlignment: Alignment.Vertical,
) : MeasurePolicy, RowColumnMeasurePolicy {

    override fun a(vh: Placeable): Int {
        return vh.B0()
    }

    override fun b(vh: Placeable): Int {
        return vh.K0()
    }

    // Cross-axis offset of a child: its own cross-axis alignment if set, else the row's vertical alignment
    private fun l(
        vh: Placeable,
        he: RowColumnParentData?,
        i: Int,
        i1: Int,
    ): Int {
        val qg = he?.a()
        // The layout direction is fixed to Ltr here. The free room is i - vh.B0(); for example, i
        // = 100 and B0 = 40 give 60.
        return qg?.a(i - vh.B0(), LayoutDirection.Ltr, vh, i1) ?: verticalAlignment.a(0, i - vh.B0())
    }


    override fun e(n: Int, iss: IntArray, iss1: IntArray, d: MeasureScope) {
        horizontalArrangement.b(d, n, iss, d.layoutDirection, iss1)
    }

    override fun f(
        vhs: Array<Placeable?>,
        i: MeasureScope,
        i1: Int,
        intrinsic: IntArray,
        m: Int,
        m1: Int,
        index: IntArray,
        i2: Int,
        presentationsState: Int,
        rawContentPosition: Int,
    ): MeasureResult {
        // The layout is m wide and m1 tall, so m1 is the cross size passed to l.
        return i.layout(m, m1) {
            vhs.forEachIndexed { position, vh ->
                val crossAxisPosition = l(vh!!, vh.rowColumnParentData, m1, i1)
                // intrinsic needs an entry for each index of vhs.
                vh.h(intrinsic[position], crossAxisPosition)
            }
        }
    }

    override fun g(i: Int, i1: Int, i2: Int, i3: Int, z: Boolean): Long {
        return createConstraints(z, i, i1, i2, i3)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RowMeasurePolicy) return false

        // Only these two fields count, and hashCode below uses the same two, so equal policies
        // hash alike.
        if (horizontalArrangement != o.horizontalArrangement) return false
        if (verticalAlignment != o.verticalAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalArrangement.hashCode()
        result = 31 * result + verticalAlignment.hashCode()
        return result
    }

    override fun toString(): String {
        return "RowMeasurePolicy(horizontalArrangement=$horizontalArrangement, " +
                "verticalAlignment=$verticalAlignment)"
    }

    override fun maxIntrinsicHeight(
        bc: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int,
    ): Int {
        return RowIntrinsics.maxHeight(list, i, bc.o0(horizontalArrangement.a()))
    }

    override fun maxIntrinsicWidth(
        bc: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int,
    ): Int {
        return RowIntrinsics.maxWidth(list, i, bc.o0(horizontalArrangement.a()))
    }

    override fun measure(
        measureScope: MeasureScope,
        list: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The fresh null array has one slot per measurable, and the range 0 until list.size spans
        // the whole list.
        return measureRowColumn(
            constraints.n,
            constraints.m,
            constraints.l,
            constraints.k,
            measureScope.o0(horizontalArrangement.a()),
            measureScope,
            list,
            arrayOfNulls<Placeable>(list.size),
            0,
            list.size,
        )
    }

    override fun minIntrinsicHeight(
        bc: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int,
    ): Int {
        return RowIntrinsics.minHeight(list, i, bc.o0(horizontalArrangement.a()))
    }

    override fun minIntrinsicWidth(
        bc: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int,
    ): Int {
        return RowIntrinsics.minWidth(list, i, bc.o0(horizontalArrangement.a()))
    }
}
