/*
 * Static forwarding layer in which each method passes its arguments unchanged to one rp7 method
 * and returns that method's result. No method adds logic, checks or state. All behaviour,
 * including how null arguments are handled, is whatever rp7 does.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class CompositionFactoryKt {

    public static final vh4 createProducer(
            jh4 keyId,
            List deps,
            Function0 factory) {
        return rp7.d(keyId, deps, factory);
    }

    public static final vh4 createSnapshot(jh4 keyId) {
        return rp7.e(keyId);
    }

    public static final vh4 createLazyState(
            sp7 serializersModule,
            wh4 deps) {
        return rp7.f(serializersModule, deps);
    }

    public static final vh4 createDispatcher(jh4 keyId) {
        return rp7.h(keyId);
    }

    public static final vh4 createRef(wh4 deps) {
        return rp7.i(deps);
    }

    public static final vh4 createFlow(
            sp7 serializersModule,
            wh4 deps) {
        return rp7.j(serializersModule, deps);
    }

    /**
     * The only method here that returns a List instead of a vh4. Its boolean argument is passed
     * through untouched.
     */
    public static final List createFlaggedList(
            sp7 serializersModule,
            List elements,
            boolean checkSuspendability) {
        return rp7.k(serializersModule, elements, checkSuspendability);
    }
}
