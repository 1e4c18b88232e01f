/*
 * Enum with three constants, whose entries field wraps values() through yf2.a into an xf2.
 */
package unnamed;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final xf2 entries = yf2.a(values());
}
