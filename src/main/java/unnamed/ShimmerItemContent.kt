/*
 * Adapts the four-argument zh3 call for one list item: it casts the arguments and forwards them to
 * the typed invoke, which draws a MatchCardShimmer with the Float read from the shared alpha
 * state.
 */
package unnamed

// Content of one list item: a card placeholder using the shared pulsing alpha.
internal class ShimmerItemContent(private val alpha: y88) : zh3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as bp4, (p2 as Number).toInt(), p3 as m51, (p4 as Number).toInt())
        return Unit
    }

    fun invoke(itemScope: bp4, index: Int, composer: m51, changed: Int) {
        // Skips only when changed masked with 0x281 equals 128 (bit 7 set, bits 0 and 9 clear) and
        // composer.i() returns true.
        if ((changed and 0x281) == 128 && composer.i()) {
            composer.K()
        } else {
            if (q51.H()) {
                q51.Q(
                    1466746699, changed, -1,
                    "com.example.app.features.fifaGuessWin.ui.screen.results.component.FifaResultsShimmer.<anonymous>.<anonymous>.<anonymous> (FifaMatchResultCardShimmer.kt:61)"
                )
            }
            MatchCardShimmer(null, shimmerAlpha(alpha), composer, 0, 1)
            if (q51.H()) {
                q51.P()
            }
        }
    }
}
