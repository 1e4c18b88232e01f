/*
 * Exposes System.identityHashCode, which hashes by object identity and ignores any overridden
 * hashCode.
 */
package unnamed;

public abstract class ObjectIdentity {


    public static final int identityHash(Object any) {
        return System.identityHashCode(any);
    }
}
