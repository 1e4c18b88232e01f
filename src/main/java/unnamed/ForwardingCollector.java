/*
 * A flow collector that passes each emitted value to a send channel, suspending whenever the send
 * suspends.
 */
package unnamed;

import kotlin.Unit;

public final class ForwardingCollector implements FlowCollector2 {
    private final SendChannel delegate;

    public ForwardingCollector(SendChannel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object emit(Object t, Continuation $completion) {
        // When send suspends, its marker is returned so the caller suspends too; otherwise the
        // value was sent and Unit is returned.
        Object send = this.delegate.send(t, $completion);
        if (send == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return send;
        }
        return Unit.INSTANCE;
    }
}
