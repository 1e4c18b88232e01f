/*
 * Keeps a painter attached only while a style lookup through i61.a returns a non-null gc7,
 * rechecking in both E1 and k0. createPainter hands qc7.c the shape, clip flag, alpha and two
 * color providers that are resolved on every call rather than captured once. The first provider
 * prefers colorSource, then the style's color, then a default computed from a packed value and an
 * isLight flag. The second provider uses the style's b() value or a default from the same two
 * inputs. The painter field is the only state: it is set once per present style and cleared when
 * the style disappears.
 */
package unnamed

internal class BackgroundNode(
    private val shape: db4,
    private val clipEnabled: Boolean,
    private val alpha: Float,
    private val colorSource: iw0,
) : sx1(), h61, v26 {
    private var painter: px1? = null

    override fun E1() {
        updateBackgroundState()
    }

    override fun k0() {
        updateBackgroundState()
    }

    private fun updateBackgroundState() {
        SnapshotObserverHelper.observe(this) {
            val style = i61.a(this, pc7.d()) as gc7?
            if (style == null) {
                detachPainter()
            } else {
                // A repeated check with a style present keeps the existing painter, so it is built
                // at most once until it is detached.
                if (painter == null) {
                    createPainter()
                }
            }
        }
    }

    private fun createPainter() {
        painter = U1(
            qc7.c(
                shape,
                clipEnabled,
                alpha,
                object : iw0 {
                    override fun a(): Long {
                        var color = colorSource.a()
                        // 16L is the unspecified color; fall back to the style or the defaults.
                        if (color == 16L) {
                            // The style is looked up again on each call, so a later style change
                            // is seen without rebuilding the painter.
                            val style = i61.a(this@BackgroundNode, pc7.d()) as gc7?
                            color = if (style == null ||
                                style.a() == 16L
                            ) {
                                ic7.a.b(
                                    (
                                        i61.a(
                                            this@BackgroundNode,
                                            TimeCache.a()
                                        ) as xv0
                                        ).packedValue,
                                    (i61.a(this@BackgroundNode, uy0.e()) as ty0)
                                        .isLight
                                )
                            } else {
                                style.a()
                            }
                        }

                        return color
                    }
                },
                {
                    // The second color uses the style's b() value when present, else ic7.a.a with
                    // the same packed value and isLight inputs as the fallback above.
                    val style = i61.a(this, pc7.d()) as gc7?
                    style?.b() ?: ic7.a.a(
                        (i61.a(this, TimeCache.a()) as xv0).packedValue,
                        (i61.a(this, uy0.e()) as ty0).isLight
                    )
                }
            )
        )
    }

    private fun detachPainter() {
        // With no painter this returns at once, so a second call does nothing; otherwise X1
        // receives the painter before the field is cleared.
        val painter = painter ?: return
        X1(painter)
        this.painter = null
    }
}
