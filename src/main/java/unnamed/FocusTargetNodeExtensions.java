/*
 * Reaches the focus owner of a focus target node. resolveFocusState walks from the node through
 * its coordinator, layout tree node and owner to the focus owner, and returns null at the first
 * missing link. releaseFocus and focusStateOf instead go through NodeLookup.requireNodeOwner and
 * do no null checks of their own.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.compose.ui.focus.FocusTargetNode;

/**
 * Helpers that reach the focus owner of a {@link FocusTargetNode}.
 */
public abstract class FocusTargetNodeExtensions {

    public static final FocusTransactions getFocusState(FocusTargetNode focusTargetNode) {
        return resolveFocusState(focusTargetNode);
    }

    @Nullable
    private static final FocusTransactions resolveFocusState(FocusTargetNode focusTargetNode) {
        FocusTargetNode focusTargetNode2 = focusTargetNode;
        // The coordinator obtained through g0().t1() may be null, in which case the walk ends with
        // null.
        LayoutCoordinator coordinator = focusTargetNode2.g0().t1();
        LayoutTreeNode layoutTreeNode = null;
        if (coordinator != null) {
            layoutTreeNode = coordinator.getLayoutTreeNode();
        }
        if (layoutTreeNode == null) {
            return null;
        }
        NodeOwner owner = layoutTreeNode.getNodeOwner();
        if (owner == null) {
            return null;
        }
        FocusController focusOwner = owner.getFocusOwner();
        if (focusOwner == null) {
            return null;
        }
        FocusTransactions focusTransactions = focusOwner.getFocusTransactions();
        return focusTransactions;
    }

    public static final void releaseFocus(FocusTargetNode focusTargetNode) {
        // Passes the node itself to the focus owner's update.
        NodeLookup.requireNodeOwner(focusTargetNode).getFocusOwner().update(focusTargetNode);
    }

    public static final FocusTransactions focusStateOf(FocusTargetNode focusTargetNode) {
        return NodeLookup.requireNodeOwner(focusTargetNode).getFocusOwner().getFocusTransactions();
    }
}
