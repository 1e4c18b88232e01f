/*
 * Provides a static method that returns its argument unchanged, as Object.
 */
package unnamed;

abstract class IdentityHelper {
    static Object identity(Object value) {
        return value;
    }
}
