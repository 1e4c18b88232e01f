/*
 * Reads and propagates focus state through a tree of modifier nodes. fetchFocusState looks for a
 * FocusTargetNode in the Active, ActiveParent or Captured state, first in the listener's own node
 * and its delegates, then depth-first among its descendants, and answers Inactive when it finds
 * none. invalidateFocusAncestors climbs from a focus target through its own layout node's chain
 * and then each parent's, giving every ResultListener it meets a fresh fetchFocusState result,
 * until it reaches another focus target. Both walks test kind bits from NodeKindKt.mask before
 * checking types, and both require the starting node to be attached.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;

public abstract class FocusTraversal {
    /**
     * The node's own delegates are walked before the attachment check, so a detached node that is
     * itself an active focus target still returns its state.
     */
    public static final FocusState fetchFocusState(ResultListener resultListener) {
        // Focus holds the kind bit tested against each node's kind mask; list stays null unless
        // some DelegatingNode has two or more delegates carrying that bit.
        int Focus = NodeKindKt.mask(1024);
        Modifier.Node cursor = resultListener.getNode();
        ActionList list = null;
        // first look at the node itself and its delegates
        while (cursor != null) {
            if (cursor instanceof FocusTargetNode) {
                // b2() supplies the target's FocusStateImpl; only Active, ActiveParent and
                // Captured end the search, and any other state lets the walk go on.
                FocusStateImpl focusState = ((FocusTargetNode) cursor).b2();
                switch (focusState) {
                    case Active:
                    case ActiveParent:
                    case Captured:
                        return focusState;
                    default:
                        break;
                }
            } else if ((cursor.getKindMask() & Focus) != 0 && cursor instanceof DelegatingNode) {
                // Walks the delegate chain through getChild and counts delegates carrying the
                // Focus bit. With one match the cursor moves straight to it; from the second match
                // on, the match held in cursor and each later match go onto the list and cursor is
                // cleared. Example: delegates A (Focus), B (not), C (Focus) leave A and C on the
                // list and cursor null.
                Modifier.Node delegateCursor = ((DelegatingNode) cursor).getDelegate();
                int size = 0;
                for (; delegateCursor != null; delegateCursor = delegateCursor.getChild()) {
                    if ((delegateCursor.getKindMask() & Focus) != 0) {
                        if (++size == 1) {
                            cursor = delegateCursor;
                        } else {
                            if (list == null) {
                                list = new ActionList(new Modifier.Node[16], 0);
                            }
                            if (cursor != null) {
                                list.add(cursor);
                                cursor = null;
                            }
                            list.add(delegateCursor);
                        }
                    }
                }
                // Exactly one match restarts the loop on that delegate; otherwise the next node
                // comes from NodeChainKt.pop on the pending list, and the loop ends once that
                // yields null.
                if (size == 1) {
                    continue;
                }
            }
            cursor = NodeChainKt.pop(list);
        }
        if (!resultListener.getNode().isAttached()) {
            throw new IllegalStateException("visitChildren called on an unattached node");
        }
        // then search the children for the first focus target with an active state
        ActionList branches = new ActionList(new Modifier.Node[16], 0);
        // The descendant search starts from the node's own child in its chain; when there is no
        // child, NodeChainKt.addChildren seeds the stack from the node instead.
        Modifier.Node child = resultListener.getNode().getChild();
        if (child == null) {
            NodeChainKt.addChildren(branches, resultListener.getNode());
        } else {
            branches.add(child);
        }
        while (branches.isNotEmpty()) {
            // Taking the last element each time makes this a stack, so branches are explored
            // depth-first.
            Modifier.Node branch = (Modifier.Node) branches.removeAt(branches.getSize() - 1);
            // When the aggregate mask lacks the Focus bit, the branch itself is not inspected and
            // only its children are queued.
            if ((branch.getAggregateMask() & Focus) == 0) {
                NodeChainKt.addChildren(branches, branch);
                continue;
            }
            // Slides down the chain to the first node with the Focus bit and checks it and its
            // delegates as above; the break then ends this chain, so nodes below that first match
            // are never visited.
            for (; branch != null; branch = branch.getChild()) {
                if ((branch.getKindMask() & Focus) != 0) {
                    ActionList stack = null;
                    while (branch != null) {
                        if (branch instanceof FocusTargetNode) {
                            FocusStateImpl focusState = ((FocusTargetNode) branch).b2();
                            switch (focusState) {
                                case Active:
                                case ActiveParent:
                                case Captured:
                                    return focusState;
                                default:
                                    break;
                            }
                        } else if ((branch.getKindMask() & Focus) != 0 && branch instanceof DelegatingNode) {
                            Modifier.Node delegate = ((DelegatingNode) branch).getDelegate();
                            int size = 0;
                            for (; delegate != null; delegate = delegate.getChild()) {
                                if ((delegate.getKindMask() & Focus) != 0) {
                                    if (++size == 1) {
                                        branch = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new ActionList(new Modifier.Node[16], 0);
                                        }
                                        if (branch != null) {
                                            stack.add(branch);
                                            branch = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            if (size == 1) {
                                continue;
                            }
                        }
                        branch = NodeChainKt.pop(stack);
                    }
                    break;
                }
            }
        }
        // Reached once the stack runs empty without any visited target in an active state.
        return FocusStateImpl.Inactive;
    }


    /**
     * Hands the listener to invalidate on the focus owner reached through
     * NodeChainKt.requireOwner; this method changes no focus state directly.
     */
    public static final void clearFocus(ResultListener resultListener) {
        NodeChainKt.requireOwner(resultListener).getFocusOwner().invalidate(resultListener);
    }

    public static final void invalidateFocusAncestors(FocusTargetNode focusTargetNode) {
        // resultListeners and focusTargetNodes hold the two kind bits, and mask combines them so a
        // chain is walked only when it carries at least one.
        int resultListeners = NodeKindKt.mask(4096);
        int focusTargetNodes = NodeKindKt.mask(1024);
        Modifier.Node self = focusTargetNode.getNode();
        int mask = resultListeners | focusTargetNodes;
        if (!self.isAttached()) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        Modifier.Node cursor = focusTargetNode.getNode();
        LayoutNode layoutNode = NodeChainKt.requireLayoutNode(focusTargetNode);
        // The outer loop climbs layout nodes and the inner loop climbs the current chain through
        // getParent, starting at the target's own node and, for each parent layout node, at its
        // tail.
        while (layoutNode != null) {
            // When the head's aggregate mask has neither bit, the chain is not walked and the
            // climb moves straight to the parent layout node.
            if ((layoutNode.getNodes().getHead().getAggregateMask() & mask) != 0) {
                while (cursor != null) {
                    if ((cursor.getKindMask() & mask) != 0) {
                        // stop at the next focus target above this one
                        if (cursor == self || (cursor.getKindMask() & focusTargetNodes) == 0) {
                            // Nodes carrying the listener bit, including the target's own node,
                            // are expanded through their delegates with the same single-match or
                            // stack scheme as in fetchFocusState.
                            if ((cursor.getKindMask() & resultListeners) != 0) {
                                ActionList descendants = null;
                                Modifier.Node subTree = cursor;
                                while (subTree != null) {
                                    if (subTree instanceof ResultListener) {
                                        ResultListener resultListener = (ResultListener) subTree;
                                        // Each listener gets fetchFocusState run from its own
                                        // node, so the state it receives reflects that node and
                                        // what lies below it.
                                        resultListener.onResult(fetchFocusState(resultListener));
                                    } else if ((subTree.getKindMask() & resultListeners) != 0 && subTree instanceof DelegatingNode) {
                                        Modifier.Node delegate = ((DelegatingNode) subTree).getDelegate();
                                        int n = 0;
                                        for (Modifier.Node focusSubtree = delegate; focusSubtree != null; focusSubtree = focusSubtree.getChild()) {
                                            if ((focusSubtree.getKindMask() & resultListeners) != 0) {
                                                if (++n == 1) {
                                                    subTree = focusSubtree;
                                                } else {
                                                    if (descendants == null) {
                                                        descendants = new ActionList(new Modifier.Node[16], 0);
                                                    }
                                                    if (subTree != null) {
                                                        descendants.add(subTree);
                                                        subTree = null;
                                                    }
                                                    descendants.add(focusSubtree);
                                                }
                                            }
                                        }
                                        if (n == 1) {
                                            continue;
                                        }
                                    }
                                    subTree = NodeChainKt.pop(descendants);
                                }
                            }
                        } else {
                            // Returning here means listeners above the next focus target are not
                            // reached by this call.
                            return;
                        }
                    }
                    cursor = cursor.getParent();
                }
            }
            // Once a chain is done, the climb moves to the parent layout node and restarts at its
            // tail, so each chain is read bottom-up; the loop ends at a layout node with no
            // parent.
            layoutNode = layoutNode.getParent();
            NodeCoordinator coordinator = (layoutNode != null) ? layoutNode.getNodes() : null;
            cursor = (coordinator != null) ? coordinator.getTail() : null;
        }
    }

}
