/*
 * Wraps an upstream flow and forwards getValue and collect to it unchanged, while fusion with a
 * context, capacity and overflow setting goes to FlowUtils.fuseFlow with this wrapper.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

final class DelegatingFlow implements z88, uy2, gi3 {

    private final z88 upstream;

    private final Callback2 dispatcher;


    public DelegatingFlow(z88 upstream, Callback2 dispatcher) {
        this.upstream = upstream;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object getValue() {
        return this.upstream.getValue();
    }


    @Override
    public Object collect(FlowCollector2 collector, dd1 continuation) {
        return this.upstream.collect(collector, continuation);
    }


    @Override
    public uy2 fuse(CoroutineContext context, int capacity, ab0 overflow) {
        return FlowUtils.fuseFlow(this, context, capacity, overflow);
    }
}
