/*
 * An ordering that inverts a non-null wrapped ordering by swapping the arguments of compare.
 * reverse hands back the wrapped ordering itself, and equality, hashing and text are all derived
 * from it.
 */
package unnamed;

import java.io.Serializable;

final class ReverseOrdering extends Ordering implements Serializable {
    final Ordering forward;

    ReverseOrdering(Ordering forward) {
        this.forward = (Ordering) Checks.checkNotNull(forward);
    }

    @Override
    public int compare(Object a, Object b) {
        return this.forward.compare(b, a);
    }

    @Override
    public Ordering reverse() {
        return this.forward;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseOrdering) {
            return this.forward.equals(((ReverseOrdering) object).forward);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Negation keeps the hash consistent with equals, because two reversals are equal exactly
        // when their wrapped orderings are equal.
        return -this.forward.hashCode();
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.forward);
        return new StringBuilder(String.valueOf(valueOf).length() + 10).append(valueOf).append(".reverse()").toString();
    }
}
