/*
 * Keeps a modifier node's focus state and reacts to reset and detach in one of three ways: it
 * re-reads focus properties, clears focus through the owner, or invalidates focus-event nodes.
 * findFocusProperties and notifyFocusChildren share one upward walk. It starts at this node's
 * parent and goes through its own chain, then continues from the tail of each parent layout node's
 * chain. It skips any layout whose chain head reports none of the wanted kinds. Both walks require
 * the node to be attached.
 */
package androidx.compose.ui.focus;

import unnamed.FocusEventNode;
import unnamed.FocusPropertiesNode;
import unnamed.FocusPropertiesUtils;
import unnamed.FocusStateType;
import unnamed.FocusStatus;
import unnamed.FocusTarget;
import unnamed.FocusTransactions;
import unnamed.LayoutTreeNode;
import unnamed.ModifierChain;
import unnamed.ModifierLocalKey;
import unnamed.ModifierLocalReader;
import unnamed.ModifierNodeFactory;
import unnamed.ModifierNodeKind;
import unnamed.ModifierNodeKinds;
import unnamed.NodeChainUtils;
import unnamed.NodeKindFlags;
import unnamed.ObjectHolder;
import unnamed.RotaryScrollParams;
import unnamed.RotaryScrollParamsKey;
import unnamed.RuntimeChecks;
import unnamed.UiModifier;

public final class FocusTargetModifierNode extends UiModifier.Node implements FocusTarget, ModifierLocalReader {
    /**
     * Starts Inactive; in this class only setFocusState and the ActiveParent branch of onDetach
     * assign it.
     */
    private FocusStatus focusState = FocusStatus.Inactive;

    /**
     * Stateless singleton factory: create builds a new node and update returns the given node
     * untouched. Identity equals with a fixed hashCode makes every use of INSTANCE compare equal.
     */
    public static final class FocusTargetModifierElement extends ModifierNodeFactory {
        public static final FocusTargetModifierElement INSTANCE = new FocusTargetModifierElement();

        private FocusTargetModifierElement() {
        }

        @Override
        public UiModifier.Node updateExisting(UiModifier.Node node) {
            return update((FocusTargetModifierNode) node);
        }

        @Override
        public FocusTargetModifierNode create() {
            return new FocusTargetModifierNode();
        }

        public FocusTargetModifierNode update(FocusTargetModifierNode node) {
            RuntimeChecks.checkNotNullParameter(node, "node");
            return node;
        }

        @Override
        public int hashCode() {
            return 1739042953;
        }

        @Override
        public boolean equals(Object other) {
            return other == this;
        }
    }

    @Override
    public Object getModifierLocal(ModifierLocalKey key) {
        return ModifierNodeKinds.getModifierLocal(this, key);
    }

    /**
     * Reads the value stored under RotaryScrollParamsKey; a stored value of another type makes the
     * cast throw.
     */
    public final RotaryScrollParams getRotaryScrollParams() {
        return (RotaryScrollParams) getModifierLocal(RotaryScrollParamsKey.get());
    }

    public final FocusStateType getFocusState() {
        return this.focusState;
    }

    public final void setFocusState(FocusStatus focusState) {
        RuntimeChecks.checkNotNullParameter(focusState, "<set-?>");
        this.focusState = focusState;
    }

    public final FocusStatus readFocusState() {
        return this.focusState;
    }

    @Override
    public ModifierNodeKind getKind() {
        return ModifierNodeKinds.getKind(this);
    }

    /**
     * Dispatches a focus change only if the state differs after updateFocusState. That method
     * never assigns focusState itself, so any difference comes from the calls it makes, such as
     * the owner's clearFocus.
     */
    @Override
    public void onReset() {
        FocusStateType previous = getFocusState();
        updateFocusState();
        if (!RuntimeChecks.areEqual(previous, getFocusState())) {
            FocusTransactions.dispatchFocusChange(this);
        }
    }

    @Override
    public void onDetach() {
        FocusStateType previous = getFocusState();
        // Active or Captured: the owner clears focus, called with true. Inactive only notifies the
        // focus-event nodes above; any other state is left unchanged.
        if (previous == FocusStatus.Active || previous == FocusStatus.Captured) {
            NodeChainUtils.requireOwner(this).getFocusOwner().clearFocus(true);
        } else if (previous == FocusStatus.ActiveParent) {
            notifyFocusChildren();
            this.focusState = FocusStatus.Inactive;
        } else if (previous != FocusStatus.Inactive) {
        } else {
            notifyFocusChildren();
        }
    }

    /**
     * Applies to a fresh FocusPropertiesImpl each FocusPropertiesNode met on the upward walk,
     * nearest first, until it reaches a node of kind 1024. Without one, the walk reaches the root.
     * A detached node throws IllegalStateException.
     */
    public final FocusProperties findFocusProperties() {
        FocusPropertiesImpl focusProperties = new FocusPropertiesImpl();
        int mask = NodeKindFlags.of(1024) | NodeKindFlags.of(2048);
        if (!getNode().isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // Walks up through the ancestor nodes of every enclosing layout node until a node of kind 1024 is reached.
        UiModifier.Node node = getNode().getParent();
        LayoutTreeNode layoutNode = NodeChainUtils.requireLayoutNode(this);
        while (layoutNode != null) {
            // A chain whose head's aggregate child kind set has neither kind is skipped without
            // visiting its nodes.
            if ((layoutNode.getModifierChain().getHead().getAggregateChildKindSet() & mask) != 0) {
                while (node != null) {
                    if ((node.getKindSet() & mask) != 0) {
                        // A node with kind 1024 ends the walk before its own properties apply,
                        // even if it also has kind 2048.
                        if ((NodeKindFlags.of(1024) & node.getKindSet()) != 0) {
                            return focusProperties;
                        }
                        // Any other node of kind 2048 must be a FocusPropertiesNode, otherwise the
                        // check fails.
                        if (!(node instanceof FocusPropertiesNode)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        FocusPropertiesNode focusPropertiesNode = (FocusPropertiesNode) node;
                        focusPropertiesNode.modifyFocusProperties(focusProperties);
                    }
                    node = node.getParent();
                }
            }
            // Continue from the tail of the parent layout's chain; after the root the properties
            // gathered so far are returned.
            layoutNode = layoutNode.getParentNode();
            ModifierChain chain = layoutNode != null ? layoutNode.getModifierChain() : null;
            node = chain != null ? chain.getTail() : null;
        }
        return focusProperties;
    }

    /**
     * Only Active or Captured nodes are checked: if their current properties forbid focus, the
     * owner clears focus with true. Every other state returns with nothing changed.
     */
    public final void updateFocusState() {
        FocusStateType previousState = this.focusState;
        if (previousState == FocusStatus.Active || previousState == FocusStatus.Captured) {
            ObjectHolder ref = new ObjectHolder();
            // observe runs the lambda, which fills ref; if ref is still empty afterwards, an
            // uninitialized-property exception is thrown.
            FocusPropertiesUtils.observe(this, new FocusPropertiesLambda(ref, this));
            Object tmp0 = ref.value;
            FocusProperties focusProperties = null;
            if (tmp0 == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("focusProperties");
            } else {
                focusProperties = (FocusProperties) tmp0;
            }
            if (!focusProperties.getCanFocus()) {
                NodeChainUtils.requireOwner(this).getFocusOwner().clearFocus(true);
                return;
            }
            return;
        } else if (previousState != FocusStatus.ActiveParent) {
            FocusStatus newState = FocusStatus.Active;
        }
    }

    /**
     * Calls the owner's invalidateFocusEvent for each ancestor node of kind 4096 up to the root,
     * and each of those must be a FocusEventNode. Unlike in findFocusProperties, a node of kind
     * 1024 never ends this walk.
     */
    public final void notifyFocusChildren() {
        int mask = NodeKindFlags.of(1024) | NodeKindFlags.of(4096);
        if (!getNode().isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // Walks up through the ancestor nodes of every enclosing layout node, skipping nodes of kind 1024.
        UiModifier.Node node = getNode().getParent();
        LayoutTreeNode layoutNode = NodeChainUtils.requireLayoutNode(this);
        while (layoutNode != null) {
            if ((layoutNode.getModifierChain().getHead().getAggregateChildKindSet() & mask) != 0) {
                while (node != null) {
                    if ((node.getKindSet() & mask) != 0 && (NodeKindFlags.of(1024) & node.getKindSet()) == 0) {
                        if (!(node instanceof FocusEventNode)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        NodeChainUtils.requireOwner(this).getFocusOwner().invalidateFocusEvent((FocusEventNode) node);
                    }
                    node = node.getParent();
                }
            }
            layoutNode = layoutNode.getParentNode();
            ModifierChain chain = layoutNode != null ? layoutNode.getModifierChain() : null;
            node = chain != null ? chain.getTail() : null;
        }
    }
}
