package unnamed;

public abstract class DelegatableNodeUtils {
    /**
     * Null when there is no child or when a stop-kind node comes first.
     */
    public static final Modifier.Node findFirstDelegateNode(DelegatableNode node) {
        return findFirstNodeForKind(node);
    }

    // Walks the child chain; stops at the first node of the stop kind before a node of the target kind.
    private static final Modifier.Node findFirstNodeForKind(DelegatableNode node) {
        final int targetMask = NodeKinds.mask(4);
        final int stopMask = NodeKinds.mask(2);
		Modifier.Node child = node.getNode().getChild();
		if(child == null) {
			return null;
		}
		// The aggregate set covers this child and every later one, so a miss ends the search
		// early.
		if((child.getAggregateChildKindSet() & targetMask) == 0) {
			return null;
		}
		for(; child != null; child = child.getChild()){
			if((child.getKindSet() & stopMask) != 0) {
				return null;
			}
			if((child.getKindSet() & targetMask) != 0) {
				return child;
			}
		}
		return null;
    }
}
