/*
 * Searches down the modifier chain below a listener's own node for the first node whose kind mask
 * shares a bit with mask, giving up with null at any node that has a bit of the target mask.
 */
package unnamed;

public abstract class NodeChainSearch {
    public static final Modifier.Node findNodeWithMask(BaseListener baseListener, int mask, int targetType) {
        return findFirstMatchingNode(baseListener, mask, targetType);
    }

    /**
     * Returns null at once when the first child's aggregate mask has no bit of mask; a node
     * carrying bits of both masks also yields null, because targetMask is tested first.
     */
    private static final Modifier.Node findFirstMatchingNode(BaseListener baseListener, int mask, int targetMask) {
        Modifier.Node node = baseListener.getNode().getChild();
        if (node == null) {
            return null;
        }
        if ((node.getAggregateMask() & mask) == 0) {
            return null;
        }
        while (node != null) {
            int nodeMask = node.getKindMask();
            if ((nodeMask & targetMask) != 0) {
                return null;
            }
            if ((nodeMask & mask) != 0) {
                return node;
            }
            node = node.getChild();
        }
        return null;
    }
}
