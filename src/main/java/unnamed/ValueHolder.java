/*
 * Holds a mutable value together with its owning scope and a fixed index; matchesValue returns the
 * owner's isInvalidFor result for the current value.
 */
package unnamed;

final class ValueHolder {
    private final RecomposeScopeImpl owner;
    private final int index;
    private Object value;

    public ValueHolder(RecomposeScopeImpl owner, int index, Object value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int getIndex() {
        return this.index;
    }

    public final RecomposeScopeImpl getOwner() {
        return this.owner;
    }

    public final boolean matchesValue() {
        return this.owner.isInvalidFor(this.value);
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
