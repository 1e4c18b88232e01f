/*
 * Pairs a delegate continuation with a replacement CoroutineContext: getContext reports the given
 * context, resumeWith forwards results unchanged to the delegate, and getCallerFrame exposes the
 * delegate only when it also implements bf1, otherwise null.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

final class DelegatingContinuation implements dd1, bf1 {
    private final dd1 delegate;
    private final CoroutineContext context;

    public DelegatingContinuation(dd1 delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public bf1 getCallerFrame() {
        dd1 continuation = this.delegate;
        return continuation instanceof bf1 ? (bf1) continuation : null;
    }
}
