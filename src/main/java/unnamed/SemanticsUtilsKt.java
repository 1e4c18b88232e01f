/*
 * Finds scrollable nodes in a semantics tree. findScrollableNodes walks a node's descendants with
 * an explicit stack. It reports each qualifying scrollable node to a callback together with its
 * depth, its integer bounds and its coordinates. The private helpers decide which nodes count as
 * scrollable and which are skipped.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SemanticsUtilsKt {
    private static final boolean isScrollable(SemanticsNode node) {
        Function2 scrollAction = getScrollAction(node);
        ScrollAxisRange range = (ScrollAxisRange) ResultUtils.collectWith(node.getConfig(), SemanticsKeys.INSTANCE.getScrollAxisRangeKey());
        // A node counts only if it has a scroll-by action, a scroll-axis range and a range maximum
        // above 0; a maximum of 0 makes it non-scrollable.
        if (scrollAction == null || range == null || ((Number) range.getMaxValue().invoke()).floatValue() <= 0.0f) {
            return false;
        }
        return true;
    }

    private static final List getChildren(SemanticsNode node) {
        // Children are fetched with all three flags false.
        return node.getChildren(false, false, false);
    }

    public static final Function2 getScrollAction(SemanticsNode node) {
        return (Function2) ResultUtils.collectWith(node.getConfig(), SemanticsActionKeys.INSTANCE.getScrollByKey());
    }

    private static final boolean isMergingDisabled(SemanticsNode node) {
        // True when the node is not transparent and lacks the invisible key; a node that fails
        // this is skipped together with its whole subtree.
        return !node.isTransparent() && !node.getConfig().contains(SemanticsKeys.INSTANCE.getInvisibleKey());
    }

    // Depth-first walk: scrollable nodes are reported and searched recursively, others are expanded in place.
    static final void findScrollableNodes(SemanticsNode node, int i, Function1 function1) {
        // Explicit stack with room for 16 nodes before it grows; the child pushed last is visited
        // first.
        ObjectVector stack = new ObjectVector(new SemanticsNode[16], 0);
        stack.addAll(stack.getSize(), getChildren(node));
        while (stack.isNotEmpty()) {
            SemanticsNode child = (SemanticsNode) stack.removeAt(stack.getSize() - 1);
            if (isMergingDisabled(child) && !child.getConfig().contains(SemanticsKeys.INSTANCE.getDisabledKey())) {
                NodeCoordinator coordinator = child.getCoordinator();
                if (coordinator == null) {
                    // A node without a coordinator is an error: ErrorUtils.throwIllegalState is
                    // called, and a KotlinNothingValueException follows if that call returns.
                    ErrorUtils.throwIllegalState("Expected semantics node to have a coordinator.");
                    throw new KotlinNothingValueException();
                }
                TimerEvent coordinates = coordinator.getCoordinates();
                IntRect intRectFromRect = IntRectKt.intRectFromRect(BoundsUtils.getBounds(coordinates));
                // Nodes with empty bounds are dropped together with their subtree.
                if (!intRectFromRect.isEmpty()) {
                    if (isScrollable(child)) {
                        // Only scrollable nodes add a level: under a root at depth 0, a list
                        // nested in plain boxes is reported at 1, and a scrollable inside that
                        // list at 2.
                        int childDepth = i + 1;
                        function1.invoke(new ScrollCandidate(child, childDepth, intRectFromRect, coordinates));
                        // The parent is reported before any scrollable nested inside it.
                        findScrollableNodes(child, childDepth, function1);
                    } else {
                        // Children of a non-scrollable node share the stack, so their descendants
                        // keep the current depth.
                        stack.addAll(stack.getSize(), getChildren(child));
                    }
                }
            }
        }
    }
}
