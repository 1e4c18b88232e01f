/*
 * Orientation-aware helpers for a row or column layout. Each extension on OrientationParams maps
 * the main and cross axes onto width and height according to isHorizontal.
 * populateMainAxisPositions fills main-axis positions from the matching arrangement. measureLayout
 * then places the children from startIndex to endIndex at those positions and adds a per-line
 * cross-axis offset. crossAxisPosition aligns each child within its leftover cross-axis space.
 */
package unnamed

internal fun OrientationParams.childConstraints(
  mainAxisMin: Int,
  crossAxisMin: Int,
  mainAxisMax: Int,
  crossAxisMax: Int,
  isPrioritizing: Boolean,
): Long {
  return if (isHorizontal) rowConstraints(isPrioritizing, mainAxisMin, crossAxisMin, mainAxisMax, crossAxisMax) else columnConstraints(isPrioritizing, mainAxisMin, crossAxisMin, mainAxisMax, crossAxisMax)
}

internal fun OrientationParams.mainAxisSize(placeable: Placeable): Int = if (isHorizontal) placeable.measuredWidth else placeable.measuredHeight

internal fun OrientationParams.crossAxisPosition(
  placeable: Placeable,
  parentData: RowColumnParentData?,
  crossAxisLayoutSize: Int,
  layoutDirection: LayoutDirection,
  beforeCrossAxisAlignmentLine: Int,
): Int {
  // The child's own alignment wins over the layout's default one
  val alignment = parentData?.crossAxisAlignment ?: crossAxisAlignment
  // Align receives only the space left beside the child; for example, a cross size of 100 and a
  // child of 40 leave 60. A row's cross axis is vertical, so its direction is forced to Ltr, and
  // only columns honour RTL here.
  return alignment.align(crossAxisLayoutSize - crossAxisSize(placeable), if (isHorizontal) LayoutDirection.Ltr else layoutDirection, placeable, beforeCrossAxisAlignmentLine)
}

internal fun OrientationParams.crossAxisSize(placeable: Placeable): Int = if (isHorizontal) placeable.measuredHeight else placeable.measuredWidth

internal fun OrientationParams.measureLayout(
  placeables: Array<Placeable?>,
  measureScope: MeasureScope,
  beforeCrossAxisAlignmentLine: Int,
  mainAxisPositions: IntArray,
  mainAxisLayoutSize: Int,
  crossAxisLayoutSize: Int,
  crossAxisOffset: IntArray?,
  currentLineIndex: Int,
  startIndex: Int,
  endIndex: Int,
): MeasureResult {
  val layoutWidth = if (isHorizontal) mainAxisLayoutSize else crossAxisLayoutSize
  val layoutHeight = if (isHorizontal) crossAxisLayoutSize else mainAxisLayoutSize
  return measureScope.layout(layoutWidth, layoutHeight) {
    // With no offsets array, every line starts at cross-axis 0; otherwise this line's offset
    // shifts all its children.
    val lineCrossAxisOffset = crossAxisOffset?.get(currentLineIndex) ?: 0
    for (index in startIndex until endIndex) {
      // Every slot in the range must already hold a measured placeable, or the !! throws.
      val placeable = placeables[index]!!
      val crossAxis = crossAxisPosition(placeable,
          placeable.rowColumnParentData,
          crossAxisLayoutSize,
          measureScope.layoutDirection,
          beforeCrossAxisAlignmentLine) + lineCrossAxisOffset
      // Positions are indexed relative to startIndex, so child 3 reads slot 0 when startIndex is
      // 3.
      if (isHorizontal) place(placeable, mainAxisPositions[index - startIndex], crossAxis) else place(placeable, crossAxis, mainAxisPositions[index - startIndex])
    }
  }
}

internal fun OrientationParams.populateMainAxisPositions(
  mainAxisLayoutSize: Int,
  childrenMainAxisSize: IntArray,
  mainAxisPositions: IntArray,
  measureScope: MeasureScope,
) {
  if (isHorizontal) {
    // Only the horizontal arrangement gets layoutDirection, so rows can mirror in RTL while
    // columns cannot; results are written into mainAxisPositions in place.
    horizontalArrangement.arrange(measureScope, mainAxisLayoutSize, childrenMainAxisSize,
        measureScope.layoutDirection,
        mainAxisPositions)
  } else {
    verticalArrangement.arrange(measureScope, mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions)
  }
}
