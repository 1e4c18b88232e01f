/*
 * Static shortcut that returns Dispatchers.getDefault() unchanged.
 */
package unnamed;

public abstract class Defaults2 {
    public static final CoroutineScopeContext getDefault() {
        return Dispatchers.getDefault();
    }
}
