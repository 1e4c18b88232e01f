/*
 * Converts padding values to whole pixels with the scope's density, resolving left and right
 * through its layout direction, then applies them as the GoogleMap's padding.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

class MapPaddingSetter(private val map: GoogleMap) : (SetterScope, PaddingValues) -> Unit {
    override fun invoke(scope: SetterScope, paddingValues: PaddingValues) {
        val density = scope.density()
        map.setPadding(
            density.roundToPx(paddingValues.calculateLeftPadding(scope.layoutDirection())),
            density.roundToPx(paddingValues.calculateTopPadding()),
            density.roundToPx(paddingValues.calculateRightPadding(scope.layoutDirection())),
            density.roundToPx(paddingValues.calculateBottomPadding())
        )
    }
}
