/*
 * Wraps a RefreshChannel in a coroutine. Channel operations such as send, receive, close and
 * iteration are passed straight to the wrapped delegate, while cancellation runs through the
 * coroutine. Cancelling builds a CancellationException from the cause, cancels the delegate with
 * it and then runs handleCancellation. getChannel returns the wrapper itself, so callers reach the
 * delegate only through these forwarding methods.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobCancellationException;

public abstract class DelegatingChannelCoroutine extends CoroutineBase implements RefreshChannel {
    private final RefreshChannel delegate;

    public DelegatingChannelCoroutine(CoroutineContext parentContext, RefreshChannel delegate, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        this.delegate = delegate;
    }

    @Override
    public void cancelInternal(Throwable cause) {
        // Builds a single CancellationException from the cause and gives that same instance to the
        // delegate and to handleCancellation, so both see the same exception.
        CancellationException exception = CoroutineUtils.makeCancellationException(this, cause, null, 1, null);
        this.delegate.cancel(exception);
        this.handleCancellation(exception);
    }

    public final RefreshChannel getChannel() {
        return this;
    }

    protected final RefreshChannel getDelegate() {
        return this.delegate;
    }

    @Override
    public Object receive(Continuation continuation) {
        Object value = this.delegate.receive(continuation);
        CoroutineIntrinsics.getCoroutineSuspended();
        return value;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Skipped when the coroutine is already cancelled. A null cause is replaced by a
        // JobCancellationException that names this coroutine and refers back to it.
        if (!this.isCancelled()) {
            this.cancelInternal(cause == null
                    ? new JobCancellationException(CoroutineUtils.describeName(this), null, this)
                    : cause);
        }

    }

    @Override
    public Object receiveOrNull(Continuation continuation) {
        return this.delegate.receiveOrNull(continuation);
    }

    @Override
    public void invokeOnClose(Function1 handler) {
        this.delegate.invokeOnClose(handler);
    }

    @Override
    public Object trySend(Object element) {
        return this.delegate.trySend(element);
    }

    @Override
    public RewardIterator iterator() {
        return this.delegate.iterator();
    }

    @Override
    public Object send(Object element, Continuation continuation) {
        return this.delegate.send(element, continuation);
    }

    @Override
    public Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public boolean close(Throwable cause) {
        return this.delegate.close(cause);
    }

    @Override
    public boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }
}
