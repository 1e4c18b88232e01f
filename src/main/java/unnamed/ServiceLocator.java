/*
 * Returns RequestOptionsFactory.Companion.create() passed through cp6.d, cast to
 * CoroutineScopeContext.
 */
package unnamed;

public abstract class ServiceLocator implements eu6 {
    public static CoroutineScopeContext getDefaultInstance() {
        return (CoroutineScopeContext) cp6.d(RequestOptionsFactory.Companion.create());
    }
}
