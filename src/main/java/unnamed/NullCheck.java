/*
 * Returns normally for null and throws ClassCastException for any non-null argument.
 */
package unnamed;

public abstract class NullCheck {
    public static void checkNull(Object notini) {
        if (notini != null) {
            throw new ClassCastException();
        }
    }
}
