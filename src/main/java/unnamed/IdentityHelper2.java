/*
 * Returns its argument unchanged, as the same reference.
 */
package unnamed;

abstract class IdentityHelper2 {
    public static Object identity(Object value) {
        return value;
    }
}
