/*
 * Outcomes of a guess, each a point value or wrapping one.
 */
package unnamed

sealed interface GuessOutcome : BaseOutcome {
    class Points(val value: Long) : GuessOutcome

    class Selection(val points: Points) : GuessOutcome

    class Pick(val points: Points) : GuessOutcome
}
