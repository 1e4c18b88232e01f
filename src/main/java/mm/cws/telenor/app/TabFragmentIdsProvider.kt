/*
 * Supplies the destination ids where the dashboard shows its bottom bar, as the lazy initializer
 * of bottomNavIds.
 */
package mm.cws.telenor.app

internal object TabFragmentIdsProvider : () -> Array<Int> {
    override fun invoke(): Array<Int> {
        return arrayOf(
            R.id.dashboardFragment,
            R.id.settingsFragment,
            R.id.offers4UFragment,
            R.id.specialFragment,
            R.id.regStatusPopup,
            R.id.topiaEntryCheckerDialogFragment,
            R.id.packsFragment
        )
    }
}
