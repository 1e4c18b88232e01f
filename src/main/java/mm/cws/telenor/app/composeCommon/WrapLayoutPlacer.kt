/*
 * Places pre-measured rows top to bottom, with each row's items left to right and pixel spacing
 * between them.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.ui.layout.Placeable

private class WrapLayoutPlacer(
    private val rows: List<List<Placeable>>,
    private val rowHeights: List<Int>,
    private val verticalSpacingPx: Int,
    private val horizontalSpacingPx: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var y = 0
        rows.forEachIndexed { rowIndex, row ->
            var x = 0
            // Needs one height per row, index-aligned with rows.
            val rowHeight = rowHeights[rowIndex]
            row.forEach { placeable ->
                with(scope) {
                    placeable.placeRelative(x, y)
                }
                x += placeable.width + horizontalSpacingPx
            }
            // Heights 40 and 30 with spacing 8 put rows at y=0 and y=48.
            y += rowHeight + verticalSpacingPx
        }
    }
}
