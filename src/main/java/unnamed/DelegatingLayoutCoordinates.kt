/*
 * Implements il4 on top of an a15 by forwarding most queries to the coordinates from wrapped.J1(),
 * while J, n, Y and t0 adjust positions by offsetToRoot through z26.r. The offset is recomputed on
 * every access from the root that c15.a finds for wrapped, so no offset is stored. U does the
 * conversion between coordinate objects, and P forwards to it with flag true. U takes one of three
 * paths, depending on whether the other object is of this class and whether a common ancestor
 * exists.
 */
package unnamed

class DelegatingLayoutCoordinates(
    private val wrapped: a15
) : il4 {

    val wrappedCoordinates: bz5
        get() = wrapped.J1()

    /**
     * Converts b.c() both from the root's l1() and from the wrapped coordinates relative to the
     * root's J1(), then combines the two results with z26.q.
     */
    private val offsetToRoot: Long
        get() {
            val root = c15.a(wrapped)
            val b = z26.b
            return z26.q(
                P(root.l1(), b.c()),
                wrappedCoordinates.P(root.J1(), b.c())
            )
        }

    override fun B(): Boolean = wrappedCoordinates.B()

    override fun E(other: il4, matrix: FloatArray) {
        wrappedCoordinates.E(other, matrix)
    }

    override fun J(position: Long): Long {
        return z26.r(wrappedCoordinates.J(position), offsetToRoot)
    }

    override fun P(other: il4, position: Long): Long =
        U(other, position, true)

    override fun R(other: il4, flag: Boolean): k37 =
        wrappedCoordinates.R(other, flag)

    /**
     * The flag reaches every O1 call inverted, and U passes it on unchanged to the nested U calls.
     */
    override fun U(other: il4, position: Long, flag: Boolean): Long {
        if (other is DelegatingLayoutCoordinates) {
            val base = other.wrapped
            // B2() is called on the other side's coordinates before the ancestor search, and its
            // result is not used.
            base.J1().B2()
            val commonAncestor = wrappedCoordinates.Z1(base.J1()).i2()
            // With a shared ancestor, the position is combined with the other side's O1 offset to
            // that ancestor, this side's offset is then applied through ha4.k, and b36.a packs the
            // two parts.
            return if (commonAncestor != null) {
                val d = base.O1(commonAncestor, !flag)
                val l1 = ha4.l(d, ia4.d(position))
                val d2 = wrapped.O1(commonAncestor, !flag)
                val k = ha4.k(l1, d2)
                b36.a(ha4.h(k), ha4.i(k))
            } else {
                val ancestor1 = c15.a(base)
                val d3 = base.O1(ancestor1, !flag)
                val removeContextType = ancestor1.s1()
                val l3 = ha4.l(d3, removeContextType)
                val l4 = ha4.l(l3, ia4.d(position))
                val ancestor2 = c15.a(wrapped)
                val d4 = wrapped.O1(ancestor2, !flag)
                val removeContextType2 = ancestor2.s1()
                val l6 = ha4.l(d4, removeContextType2)
                val k3 = ha4.k(l4, l6)
                val offset = b36.a(ha4.h(k3), ha4.i(k3))

                // Both o2() results must be non-null here, because the !! operator throws a
                // NullPointerException otherwise.
                val wrappedCoordinator1 = ancestor2.J1().o2()!!

                val wrappedCoordinator2 = ancestor1.J1().o2()!!

                wrappedCoordinator1.U(wrappedCoordinator2, offset, flag)
            }
        } else {
            // For any other il4, the position is first converted into the root's K1() coordinates
            // through this same method. That result is combined with the root's l1() conversion of
            // b.c() into the other object.
            val root = c15.a(wrapped)

            return z26.r(
                U(root.K1(), position, flag),
                root.J1().l1().U(other, z26.b.c(), flag)
            )
        }
    }

    override fun Y(position: Long): Long =
        wrappedCoordinates.Y(z26.r(position, offsetToRoot))

    override fun a(): Long =
        sa4.a(wrapped.K0(), wrapped.B0())

    override fun c0(matrix: FloatArray) {
        wrappedCoordinates.c0(matrix)
    }

    override fun j0(): il4? {
        // When B() is false, s74.b is called with the message, and the lookup continues only if
        // that call returns.
        if (!B()) {
            s74.b("LayoutCoordinate operations are only valid when isAttached is true")
        }
        val parentCoordinator = wrappedCoordinates.j1().l0().o2()
        // Gives null when the parent has no o2() coordinator or when its i2() is null.
        return parentCoordinator?.i2()?.l1()
    }

    override fun n(position: Long): Long =
        z26.r(wrappedCoordinates.n(position), offsetToRoot)

    override fun t0(position: Long): Long =
        wrappedCoordinates.t0(z26.r(position, offsetToRoot))
}
