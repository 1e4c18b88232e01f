/*
 * Immutable value pair of a first and last id, with equality, hashing and a text form all based on
 * both fields.
 */
package unnamed;

public final class IdRange {

    private final int firstId;
    private final int lastId;
    
    public IdRange(final int firstId, final int lastId) {
        this.firstId = firstId;
        this.lastId = lastId;
    }
    
    public final int getFirstId() {
        return this.firstId;
    }
    
    public final int getLastId() {
        return this.lastId;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make
        // equality asymmetric.
        if (!(o instanceof IdRange)) {
            return false;
        }
        final IdRange idRange = (IdRange)o;
        return this.firstId == idRange.firstId && this.lastId == idRange.lastId;
    }
    
    @Override
    public int hashCode() {
        // Example: first 2, last 5 gives 2 * 31 + 5 = 67; larger values wrap in int arithmetic.
        return this.firstId * 31 + this.lastId;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The printed label is LocalSpinWinHistoryIds, not the class name.
        sb.append("LocalSpinWinHistoryIds(firstId=");
        sb.append(this.firstId);
        sb.append(", lastId=");
        sb.append(this.lastId);
        sb.append(')');
        return sb.toString();
    }
}
