/*
 * Applies the inclusive flag given at construction by calling c on each nn6 it receives.
 */
package unnamed

class PopUpToInclusiveConfig(private val inclusive: Boolean) : (nn6) -> Unit {
    override operator fun invoke(popUpTo: nn6): Unit {
        popUpTo.c(inclusive)
    }
}
