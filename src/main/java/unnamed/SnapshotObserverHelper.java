/*
 * Runs function0 under the snapshot observer of the node's owner and records its reads against the
 * node's ObserverOwnerScope, which is created on first use and kept on the node; that first use
 * needs the node to be an ObserverNode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class SnapshotObserverHelper {
    public static final void observe(NodeModifier.Node node, Function0 function0) {
        ObserverOwnerScope scope = node.getOwnerScope();
        if (scope == null) {
            scope = new ObserverOwnerScope((ObserverNode) node);
            node.setOwnerScope(scope);
        }
        NodeOwnership.requireOwner(node).getSnapshotObserver().observeReads(scope, ObserverOwnerScope.Companion.getChangeHandler(), function0);
    }
}
