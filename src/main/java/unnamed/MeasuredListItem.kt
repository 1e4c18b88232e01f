/*
 * Wraps a measured list layout and keeps the list's own scroll state, while size, alignment lines
 * and measure work come from the delegate. applyScroll tries to move the already-laid-out entries
 * in place by a small delta. It updates scrollOffset, lastScrollDelta and hasScrolledForward only
 * when every guard passes, so a false result leaves all state untouched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Density

class MeasuredListItem(
	val firstItem: MeasuredListEntry?,
	scrollOffset: Int,
	hasScrolledForward: Boolean,
	lastScrollDelta: Float,
	private val delegate: LayoutResult,
	val spacing: Float,
	private val pinned: Boolean,
	val scope: CoroutineScope,
	val animationSpec: Density,
	val constraints: Long,
	override val items: List<MeasuredListEntry>,
	override val startOffset: Int,
	private val endOffset: Int,
	private val viewportEnd: Int,
	private val reverseLayout: Boolean,
	override val key: ItemKey,
	override val span: Int,
	override val lastOffset: Int,
) : MeasuredItemInfo, LayoutResult {
	override val size: Long get() = packIntSize(width, height)
	
	/**
	 * The padding getters swap the constructor's offsets: startPadding reads endOffset, and
	 * endPadding is the negated startOffset. The room check in applyScroll uses startPadding as
	 * the far edge.
	 */
	override val startPadding: Int get() = this.endOffset
	override val endPadding: Int get() = -this.startOffset
	override val maxOffset: Int get() = this.viewportEnd
	
	override fun onLayoutChanged() {
		delegate.onLayoutChanged()
	}
	
	override fun getMeasureBlock(): Function1<Any?, Any?> = delegate.getMeasureBlock()
	
	fun applyScroll(scrollBy: Int, withAnimation: Boolean): Boolean {
		if (pinned || items.isEmpty() || firstItem == null) return false
		
		val neededTrail = firstItem.size
		val shift = scrollOffset - scrollBy
		// The shifted offset must stay inside the first entry. With scrollOffset 10 and a first
		// entry of size 30, scrollBy 4 gives 6 and passes, but scrollBy 12 gives -2 and fails.
		if (shift < 0 || shift >= neededTrail) return false
		
		val head = items.first()
		val tail = items.last()
		if (head.isPlaceable() || tail.isPlaceable()) return false
		
		val hasRoom = if (scrollBy < 0) {
			val end = head.offset + head.size - startOffset
			val tailEnd = tail.offset + tail.size - startPadding
			val roomToMove = end.coerceAtMost(tailEnd)
			roomToMove > -scrollBy
		} else {
			// Room is the smaller gap at either end, and the test is strict. With startOffset 0,
			// head.offset -20, startPadding 500 and tail.offset 480, both gaps are 20, so scrollBy
			// 4 fits but 20 does not.
			val fromHead = startOffset - head.offset
			val fromTail = startPadding - tail.offset
			val roomToMove = fromHead.coerceAtMost(fromTail)
			roomToMove > scrollBy
		}
		if (!hasRoom) return false
		
		scrollOffset -= scrollBy
		items.forEach { it.applyScroll(scrollBy, withAnimation) }
		lastScrollDelta = scrollBy.toFloat()
		// The flag only ever turns on, and backward scrolls never clear it.
		if (!hasScrolledForward && scrollBy > 0) hasScrolledForward = true
		return true
	}
	
	/**
	 * A null first entry counts as index 0, so backward room is missing only at index 0 with a
	 * zero offset.
	 */
	val canScrollBackward: Boolean get() = (firstItem?.index ?: 0) != 0 || scrollOffset != 0
	var hasScrolledForward: Boolean = hasScrolledForward
		private set
	override val alignmentLines: Map<Any?, Int?> get() = delegate.alignmentLines
	var lastScrollDelta: Float = lastScrollDelta
		private set
	var scrollOffset: Int = scrollOffset
		private set
	override val width: Int get() = delegate.width
	override val height: Int get() = delegate.height
}
