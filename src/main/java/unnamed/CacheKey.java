/*
 * Immutable composite key built from two KeyPart values and a CacheMode, for hash-based lookups.
 * equals and hashCode both cover primary, secondary and mode through the null-safe helpers. Any of
 * the three may be null, and two keys that are null in the same places compare equal.
 */
package unnamed;

final class CacheKey {
    private final KeyPart primary;
    private final KeyPart secondary;
    private final CacheMode mode;
    /**
     * Left out of equals, hashCode and toString, so keys that differ only in this flag count as
     * the same key.
     */
    private final boolean nullableFlag;

    CacheKey(KeyPart primary, KeyPart secondary, CacheMode mode, boolean nullable) {
        this.primary = primary;
        this.secondary = secondary;
        this.mode = mode;
        this.nullableFlag = nullable;
    }

    private static boolean equalsNullSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    private static int hashNullSafe(Object obj) {
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    CacheMode getMode() {
        return mode;
    }

    KeyPart getPrimary() {
        return primary;
    }

    KeyPart getSecondary() {
        return secondary;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) o;
        return equalsNullSafe(primary, other.primary)
                && equalsNullSafe(secondary, other.secondary)
                && equalsNullSafe(mode, other.mode);
    }

    public boolean isSecondaryNull() {
        return secondary == null;
    }

    @Override
    public int hashCode() {
        // XOR keeps the hash consistent with equals. Swapping primary and secondary gives the same
        // hash, which only makes a collision, because equals still tells the two keys apart.
        return hashNullSafe(primary) ^ hashNullSafe(secondary) ^ hashNullSafe(mode);
    }

    @Override
    public String toString() {
        // A null mode prints as "null" without calling getValue on it.
        return "[ " + primary + " , " + secondary + " : " + (mode == null ? "null" : mode.getValue()) + " ]";
    }
}
