/*
 * Holds one helper that throws IllegalArgumentException carrying the given message.
 */
package unnamed;

/**
 * Argument checks.
 */
public abstract class Checks2 {

    public static final void fail(String string) {
        throw new IllegalArgumentException(string);
    }
}
