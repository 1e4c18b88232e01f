/*
 * resolve ignores all four of its arguments and always returns null.
 */
package unnamed;

public abstract class StubHelper {
    public static Object resolve(CoroutineContext2 coroutineContext2, Object obj, Object obj2, Object obj3) {
        return null;
    }
}
