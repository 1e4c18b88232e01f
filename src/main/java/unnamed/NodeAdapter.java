/*
 * Applies tree edits to UiNode objects: removals, moves and bottom-up inserts act on the node the
 * base applier currently points at. Clearing empties the root, and ending a batch notifies the
 * root's owner when one is set.
 */
package unnamed;

public final class NodeAdapter extends BaseApplier {
	public NodeAdapter(UiNode root) {
		super(root);
	}

	@Override
	public void remove(int index, int count) {
		((UiNode) getCurrent()).removeAt(index, count);
	}

	@Override
	public void move(int from, int to, int count) {
		((UiNode) getCurrent()).move(from, to, count);
	}

	/**
	 * The Object overloads cast to UiNode, so any other node type throws ClassCastException.
	 */
	@Override
	public void insertTopDown(int index, Object instance) {
		insertTopDown(index, (UiNode) instance);
	}

	@Override
	public void onEndChanges() {
		super.onEndChanges();
		NodeOwner callback = ((UiNode) getRoot()).getOwner();
		if (callback != null) {
			callback.onEndApplyChanges();
		}
	}

	@Override
	public void insertBottomUp(int index, Object instance) {
		insertBottomUp(index, (UiNode) instance);
	}

	@Override
	protected void onClear() {
		((UiNode) getRoot()).removeAll();
	}

	public void insertBottomUp(int index, UiNode node) {
		((UiNode) getCurrent()).insertAt(index, node);
	}

	// Nodes are only attached bottom-up.
	public void insertTopDown(int index, UiNode node) {
	}
}
