/*
 * Computes cursor rectangles and selection results for a single text layout, and decides whether a
 * selection should be skipped. Each cursor position is measured with the layout's cursor rect at
 * line boundaries and with the character bounding box elsewhere. A skip is reported for a missing
 * selection, a collapsed selection, or one whose handles span whole selectables with only empty
 * ones between them.
 */
package unnamed

/**
 * Public entry point that delegates to cursorRectFor.
 */
internal fun getCursorRect(layoutResult: TextLayoutResult, offset: Int): TextRect =
    cursorRectFor(layoutResult, offset)

/**
 * Boundary offsets, and any offset in empty text, use the layout's cursor rect; other offsets use
 * the bounding box of the character at that offset.
 */
private fun cursorRectFor(layoutResult: TextLayoutResult, offset: Int): TextRect = if (isBoundaryOffset(layoutResult, offset)) {
    layoutResult.getCursorRect(offset)
} else {
    layoutResult.getBoundingBox(offset)
}


/**
 * Builds the selection result for a single text layout. No previous selection is attached when
 * [clearPrevious] is set.
 */
internal fun createSelectionManager(
    layoutResult: TextLayoutResult,
    startOffset: Int,
    endOffset: Int,
    previousOffset: Int,
    range: Long,
    clearPrevious: Boolean,
    isStartHandle: Boolean,
): SelectionResult {
    // Both handles come from the packed range, e.g. a range with start 2 and end 5 puts handles at
    // offsets 2 and 5 and is not reversed.
    return SelectionResultImpl(
        isStartHandle,
        1,
        1,
        if(clearPrevious) null else Selection(
            SelectionHandle(cursorRectFor(layoutResult, TextRange(range).start), TextRange(range).start, 1L),
            SelectionHandle(cursorRectFor(layoutResult, TextRange(range).end), TextRange(range).end, 1L),
            TextRange(range).isReversed
        ),
        SelectionLayoutInfo(1L, 1, startOffset, endOffset, previousOffset, layoutResult)
    )
}

/**
 * Returns true when the selection or layout is null.
 */
internal fun shouldSkipSelection(selection: Selection?, layout: SelectionResult?): Boolean {
    if(selection==null){
        return true
    } else if(layout==null){
        return true
    } else {
        // Within one selectable, only a collapsed selection is skipped, e.g. start and end both at
        // offset 3.
        return if(selection.start().selectableId() == selection.end().selectableId()){
            selection.start().offset() == selection.end().offset()
        } else {
            val leadingHandle: SelectionHandle
            // When the handles are not crossed, the end handle is tested for offset 0 here and the
            // start handle is tested against the first info's text length below.
            if(selection.handlesCrossed()) {
                leadingHandle = selection.start()
            } else {
                leadingHandle = selection.end()
            }

            if(leadingHandle.offset()!=0) {
                false
            } else {

                val trailingHandle: SelectionHandle
                if(selection.handlesCrossed()) {
                    trailingHandle = selection.end()
                } else {
                    trailingHandle = selection.start()
                }
                // The trailing handle must sit exactly at the end of the first selectable's text,
                // e.g. offset 10 for a 10-character text.
                if(layout.firstInfo().textLength() != trailingHandle.offset()) {
                    false
                } else {
                    // Only empty selectables may lie between the two handles.
                    var selectAll: Boolean = true
                    // Any middle selectable with non-empty input text makes the result false.
                    layout.forEachMiddleInfo { info: SelectionLayoutInfo ->
                        if (info.inputText().length > 0) {
                            selectAll = false
                        }
                    }
                    selectAll
                }
            }
        }
    }
}

/**
 * True when the text is empty or the offset shares its line with neither the previous nor the
 * next offset.
 */
private fun isBoundaryOffset(
    layoutResult: TextLayoutResult,
    offset: Int
): Boolean {
    // Offset 0 is compared only with the next offset and an offset equal to the text length only
    // with the previous one.
    var isBoundary: Boolean
    if(layoutResult.getLayoutInput().text().isEmpty()) {
        isBoundary = true
    } else {
        val line: Int = layoutResult.getLineEndOffset(offset)
        // getLineEndOffset is called with the offset and its neighbors, and equal results count as
        // the same line.
        isBoundary = if (offset != 0 && line == layoutResult.getLineEndOffset(offset - 1)) {
            false
        } else if (offset != layoutResult.getLayoutInput().text().length && line == layoutResult.getLineEndOffset(offset + 1)) {
            false
        } else {
            true
        }
    }
    return isBoundary
}
