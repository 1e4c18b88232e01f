/*
 * Passes each edited email on to onValueChange with surrounding whitespace trimmed.
 */
package unnamed

internal class EmailCallback(
    private val onValueChange: (String?) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(email: String) {
        onValueChange(email.trim())
    }
}
