/*
 * Color space with L clamped to 0..1 and a, b to -0.5..0.5, the same ranges c and d report. Toward
 * XYZ, values pass through labToLmsMatrix, are cubed, then pass through lmsToXyzMatrix; h packs x
 * and y, i returns z. j goes the other way, applying q75.a between xyzToLmsMatrix and
 * lmsToLabMatrix, and hands the three results with alpha to ew0.a.
 */
package unnamed

class Oklab(
    name: String,
    index: Int
) : mw0(name, fw0.a.a(), index) {

    // Maximum value of the given component
    override fun c(component: Int): Float = if (component == 0) 1.0f else 0.5f

    // Minimum value of the given component
    override fun d(component: Int): Float = if (component == 0) 0.0f else -0.5f

    // Converts to XYZ and packs x and y into one long
    override fun h(v: Float, v1: Float, v2: Float): Long {
        // Clamping keeps out-of-range input from being cubed; for example, an l of 1.2 is treated
        // as 1.0.
        val l = v.coerceIn(0.0f, 1.0f)
        val a = v1.coerceIn(-0.5f, 0.5f)
        val b = v2.coerceIn(-0.5f, 0.5f)
        // Matrices are read column-major: output row r uses entries r, r+3 and r+6.
        val lx = labToLmsMatrix[0] * l + labToLmsMatrix[3] * a + labToLmsMatrix[6] * b
        val mx = labToLmsMatrix[1] * l + labToLmsMatrix[4] * a + labToLmsMatrix[7] * b
        val sx = labToLmsMatrix[2] * l + labToLmsMatrix[5] * a + labToLmsMatrix[8] * b
        // These steps must match the ones in i, or h and i would describe different colors.
        val lx2 = lx * lx * lx
        val mx2 = mx * mx * mx
        val sx2 = sx * sx * sx
        val xx = lmsToXyzMatrix[0] * lx2 + lmsToXyzMatrix[3] * mx2 + lmsToXyzMatrix[6] * sx2
        val yx = lmsToXyzMatrix[1] * lx2 + lmsToXyzMatrix[4] * mx2 + lmsToXyzMatrix[7] * sx2
        // x's float bits fill the high 32 bits and y's the low 32; without the mask, y = -0.5f
        // (bits 0xBF000000) would sign-extend to 0xFFFFFFFFBF000000 and overwrite x.
        return (xx.toRawBits().toLong() shl 32) or (yx.toRawBits().toLong() and 0xffffffffL)
    }

    // Z component of the XYZ conversion
    override fun i(v: Float, v1: Float, v2: Float): Float {
        val l = v.coerceIn(0.0f, 1.0f)
        val a = v1.coerceIn(-0.5f, 0.5f)
        val b = v2.coerceIn(-0.5f, 0.5f)
        val lx = labToLmsMatrix[0] * l + labToLmsMatrix[3] * a + labToLmsMatrix[6] * b
        val mx = labToLmsMatrix[1] * l + labToLmsMatrix[4] * a + labToLmsMatrix[7] * b
        val sx = labToLmsMatrix[2] * l + labToLmsMatrix[5] * a + labToLmsMatrix[8] * b
        // Takes row 2 of lmsToXyzMatrix, entries 2, 5 and 8.
        return lmsToXyzMatrix[2] * (lx * lx * lx) + lmsToXyzMatrix[5] * (mx * mx * mx) + lmsToXyzMatrix[8] * (sx * sx * sx)
    }

    // Converts XYZ values to a color in this space
    override fun j(x: Float, y: Float, z: Float, alpha: Float, colorSpace: mw0): Long {
        val lx = xyzToLmsMatrix[0] * x + xyzToLmsMatrix[3] * y + xyzToLmsMatrix[6] * z
        val mx = xyzToLmsMatrix[1] * x + xyzToLmsMatrix[4] * y + xyzToLmsMatrix[7] * z
        val sx = xyzToLmsMatrix[2] * x + xyzToLmsMatrix[5] * y + xyzToLmsMatrix[8] * z
        val l = q75.a(lx)
        val m = q75.a(mx)
        val s = q75.a(sx)
        return ew0.a(
            lmsToLabMatrix[0] * l + lmsToLabMatrix[3] * m + lmsToLabMatrix[6] * s,
            lmsToLabMatrix[1] * l + lmsToLabMatrix[4] * m + lmsToLabMatrix[7] * s,
            lmsToLabMatrix[2] * l + lmsToLabMatrix[5] * m + lmsToLabMatrix[8] * s,
            alpha,
            colorSpace,
        )
    }

    companion object {
        /**
         * The stored matrix is nw0.l's result from this literal and a matrix built by nw0.e, not
         * the literal itself.
         */
        private val xyzToLmsMatrix = nw0.l(
            floatArrayOf(
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f
            ),
            nw0.e(j7.b.a().b(), t14.a.b().c(), t14.a.e().c()),
        )

        private val lmsToLabMatrix = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f,
        )

        /**
         * Derived by nw0.k, so changing the forward matrix also changes this one.
         */
        private val lmsToXyzMatrix = nw0.k(xyzToLmsMatrix)

        private val labToLmsMatrix = nw0.k(lmsToLabMatrix)
    }
}
