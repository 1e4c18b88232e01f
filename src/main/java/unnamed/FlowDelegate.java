/*
 * Wraps an upstream deferred flow. Collection is forwarded to the upstream unchanged. Fusing with
 * a context, capacity or overflow policy is handed to ChannelFactory.fuse, which receives this
 * wrapper and not the upstream, so the wrapper stays in the fused chain.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

final class FlowDelegate implements Deferred, Flow2, ChannelFlow {

  private final Deferred upstream;

  private final Callback2 consumerScope;

  public FlowDelegate(Deferred upstream, Callback2 consumerScope) {
    this.upstream = upstream;
    this.consumerScope = consumerScope;
  }

  @Override
  public Object collect(FlowCollector2 collector, Continuation continuation) {
    return upstream.collect(collector, continuation);
  }

  @Override
  public Flow2 fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
    return ChannelFactory.fuse(this, context, capacity, onBufferOverflow);
  }
}
