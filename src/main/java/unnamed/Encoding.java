/*
 * Value object around an encoding name that must not be null. Instances come only from the static
 * of factory, and equality, hashing and the string form all depend on that name alone.
 */
package unnamed;

public final class Encoding {
    private final String name;

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Equal names give equal string hashes, so equal Encodings hash alike as equals requires;
        // the XOR with a fixed constant does not change that.
        return 1000003 ^ this.name.hashCode();
    }

    private Encoding(String name) {
        // Rejecting null here lets equals and hashCode call methods on name without checking it
        // first.
        if (name != null) {
            this.name = name;
            return;
        }
        throw new NullPointerException("name is null");
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
